/*
 * Callback contract for a host that can show the feature flags dialog.
 */
package com.welmevik.appsettings.aboutapp.utils

interface IAboutAppListener {

    fun showFeatureFlagsDialog()
}
