/*
 * Keeps the manager and, on each click, calls completeUpdate on its inner update client; the
 * clicked view is ignored.
 */
package com.welmevik.core.utils.manager

import android.view.View

/**
 * Installs an already downloaded flexible update when the view is clicked.
 */
class AppUpdateManagerInstallClickListener(private val manager: AppUpdateManager) : View.OnClickListener {
    override fun onClick(view: View?) {
        manager.appUpdateManager.completeUpdate()
    }
}
