/*
 * Permission flow keyed by request code; BaseActivity requires subscribing before checking.
 */
package com.welmevik.core.utils.permissions

interface IPermissionsGuarantee {
    fun subscribeForPermissions(requestCode: Int, callback: IPermissionsCallback)
    fun unsubscribeForPermissions(requestCode: Int)
    fun checkPermissions(permissions: Array<String>, requestCode: Int)
}
