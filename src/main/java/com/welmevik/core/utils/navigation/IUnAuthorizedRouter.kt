package com.welmevik.core.utils.navigation

import com.welmevik.core.utils.permissions.BaseActivity

/** Routes an un-authorized user to the authorization screens */
interface IUnAuthorizedRouter {
    /**
     * Both methods start a fresh task and discard the caller's back stack.
     */
    fun navigateToAuthorizationActivity(activity: BaseActivity)

    /**
     * Used when the cleared user was a demo user, as BaseActivity chooses.
     */
    fun navigateToRedesignedAuthorizationActivity(activity: BaseActivity)
}
