package com.welmevik.authorization.introduction

import androidx.annotation.DrawableRes

/**
 * One introduction slide: its picture, title and description.
 */
data class IntroductionSliderProps(
    @DrawableRes val imageIcon: Int,
    val title: String,
    val description: String
)
