/*
 * Builds NavDirections for the three actions leaving the sign-in fragment, each tied to an action
 * id from the app's navigation resources. Callers use the companion factories, and the two data
 * classes turn their fields into a Bundle whose keys must match the argument names the target
 * destinations read.
 */
package com.welmevik.authorization.signin

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welmevik.pro.R

/**
 * The private constructor leaves the companion functions and the nested classes as the only entry
 * points.
 */
class SignInFragmentDirections private constructor() {
    /**
     * Every argument defaults to a single space rather than an empty string, so a call with no
     * values still puts four non-empty strings in the Bundle.
     */
    data class ActionSignInFragmentToVerifyEmailFragment(
        val username: String = " ", val password: String = " ", val userId: String = " ", val token: String = " "
    ) : NavDirections {
        override val actionId: Int = R.id.action_signInFragment_to_verifyEmailFragment
        
        /**
         * Built anew on each access, so changing a returned Bundle does not affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("username", this.username)
                result.putString("password", this.password)
                result.putString("userId", this.userId)
                result.putString("token", this.token)
                return result
            }
    }
    
    data class ActionSignInFragmentToAboutFragment(
        val isInLoginFlow: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_signInFragment_to_aboutFragment
        
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isInLoginFlow", this.isInLoginFlow)
                return result
            }
    }

    companion object {
        fun actionSignInFragmentToVerifyEmailFragment(
            username: String = " ",
            password: String = " ",
            userId: String = " ",
            token: String = " "
        ): NavDirections = ActionSignInFragmentToVerifyEmailFragment(username, password, userId, token)

        fun actionSignInFragmentToAboutFragment(isInLoginFlow: Boolean = true): NavDirections =
            ActionSignInFragmentToAboutFragment(isInLoginFlow)

        /**
         * This action carries no arguments, so the plain ActionOnlyNavDirections holder is enough.
         */
        fun actionSignInFragmentToRecoveryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signInFragment_to_recoveryFragment)
    }
}
