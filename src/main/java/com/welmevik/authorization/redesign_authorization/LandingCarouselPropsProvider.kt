/*
 * A fixed list of three landing carousel pages, all text-only because none of them sets an icon.
 */
package com.welmevik.authorization.redesign_authorization

import com.welmevik.pro.R

object LandingCarouselPropsProvider{
    val propsList: List<LandingCarouselProps> = listOf(
        LandingCarouselProps(R.string.landing_screen_description_1),
        LandingCarouselProps(R.string.landing_screen_description_2),
        LandingCarouselProps(R.string.landing_screen_description_3)
    )
}
