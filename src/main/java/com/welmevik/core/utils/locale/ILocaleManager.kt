package com.welmevik.core.utils.locale

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * An interface for locale manager.
 */
interface ILocaleManager {

    /**
     * Save new locale to shared preferences.
     *
     * @param activity  activity.
     * @param locale    updated locale language code, for example ‘en’, ‘de’ etc.
     */
    fun saveLocale(activity: FragmentActivity, locale: String)

    /**
     * Get current locale.
     *
     * @param context   context.
     * @return          current locale language code.
     */
    fun getCurrentLocale(context: Context): String

    /**
     * Update app locale with stored language.
     *
     * @param context   activity.
     */
    fun updateBaseContextLocale(context: Activity)
}
