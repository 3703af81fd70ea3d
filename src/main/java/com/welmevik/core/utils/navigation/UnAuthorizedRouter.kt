/*
 * Sends the user to a login-type screen in a fresh task: both routes add clear-top, new-task and
 * clear-task flags, so the current back stack is dropped and the target becomes the only activity.
 * The classic route opens AuthorizationActivity and the redesigned route opens
 * RedesignMainActivity, each started from the given BaseActivity.
 */
package com.welmevik.core.utils.navigation

import android.content.Intent

import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.pro.representation.RedesignMainActivity

class UnAuthorizedRouter(private val externalActivityNavigation: IExternalActivityNavigation) :
    IUnAuthorizedRouter {
    override fun navigateToAuthorizationActivity(activity: BaseActivity) {
        val intent =
            Intent(
                activity,
                AuthorizationActivity::class.java
            )
        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are needed to empty
        // the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    override fun navigateToRedesignedAuthorizationActivity(activity: BaseActivity) {
        val intent =
            Intent(
                activity,
                RedesignMainActivity::class.java
            )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
