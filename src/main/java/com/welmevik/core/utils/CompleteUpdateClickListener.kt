/*
 * Button listener that finishes a downloaded update through the shared Play manager.
 */
package com.welmevik.core.utils

import android.view.View

class CompleteUpdateClickListener(private val manager: AppUpdateManager) : View.OnClickListener {
    override fun onClick(view: View?) {
        manager.appUpdateManager.let {
            it.completeUpdate()
        }
    }
}
