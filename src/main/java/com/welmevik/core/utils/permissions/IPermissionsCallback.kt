/*
 * Outcomes BaseActivity reports for a permission check, one per status.
 */
package com.welmevik.core.utils.permissions

interface IPermissionsCallback {
    fun showPermissionsRationale()
    fun launchPermissionsManually()
    fun allPermissionsGranted()
}
