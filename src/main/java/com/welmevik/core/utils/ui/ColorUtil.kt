/*
 * Context extensions that resolve a theme attribute, following references, and return the
 * TypedValue's raw data as a colour int.
 */
package com.welmevik.core.utils.ui

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue()
): Int {
    // The boolean result is ignored, so an attribute that does not resolve returns whatever data
    // the TypedValue already held.
    theme.resolveAttribute(attrColor, typedValue, true)
    return typedValue.data
}

fun Context.getThemedColor(
    @AttrRes themedColor: Int
): Int {
    @ColorInt val color: Int
    val typedValue = TypedValue()
    theme.resolveAttribute(themedColor, typedValue, true)
    color = typedValue.data
    return color
}
