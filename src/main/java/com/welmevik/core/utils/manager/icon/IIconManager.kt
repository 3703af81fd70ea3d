/*
 * Contract that maps an integer icon identifier, with a Context, to an integer result.
 */
package com.welmevik.core.utils.manager.icon

import android.content.Context

interface IIconManager {
    fun fetchIcon(iconId: Int, context: Context): Int
}
