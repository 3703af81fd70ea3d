/*
 * One carousel page made of text from a string resource and an optional drawable icon.
 */
package com.welmevik.authorization.redesign_authorization

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LandingCarouselProps(@StringRes val title:Int, @DrawableRes var iconId:Int? = null)
