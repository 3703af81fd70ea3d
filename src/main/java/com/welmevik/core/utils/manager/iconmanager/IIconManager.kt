package com.welmevik.core.utils.manager.iconmanager

import android.content.Context

/**
 * Maps an icon id to a drawable resource.
 */
interface IIconManager {
    /**
     * API method needed to fetch Icon from Icon Id
     * @param iconId iconId required to retrive Icon
     * @param context from Class which it is called
     * @return drawable Resorce Id
     */
    fun fetchIcon(context: Context, iconId: Int): Int
}
