/*
 * Helpers that look up a drawable resource id by name in the app's package and build a
 * top-to-bottom gradient from the theme's colorTileStart and colorTileEnd attributes, with square
 * corners.
 */
package com.welmevik.core.utils.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

import com.welmevik.pro.R

/**
 * getIdentifier returns 0 when no drawable of that name exists.
 */
fun Context.getDrawableId(name: String): Int = this.resources.getIdentifier(
    name,
    "drawable",
    this.packageName
)

fun getGradientDrawableForCurrentTheme(context: Context): GradientDrawable {
    var drawable: GradientDrawable

    val colors = mutableListOf<Int>()

    val typedValueStart = TypedValue()
    val typedValueEnd = TypedValue()
    val theme = context.theme
    // The start colour is added first, so it paints the top edge of the TOP_BOTTOM gradient.
    theme.resolveAttribute(R.attr.colorTileStart, typedValueStart, true)
    colors.add(typedValueStart.data)
    theme.resolveAttribute(R.attr.colorTileEnd, typedValueEnd, true)
    colors.add(typedValueEnd.data)

    drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors.toIntArray())

    val cornerRadiusInPixels = 0.0f

    drawable.cornerRadius = cornerRadiusInPixels
    return drawable
}

/**
 * Receiver form of [getGradientDrawableForCurrentTheme].
 */
@JvmName("gradientDrawableForCurrentTheme")
fun Context.getGradientDrawableForCurrentTheme(): GradientDrawable = getGradientDrawableForCurrentTheme(this)
