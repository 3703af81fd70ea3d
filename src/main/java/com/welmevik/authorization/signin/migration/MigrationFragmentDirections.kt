/*
 * Builds the navigation action from the migration screen to email verification: the factory wraps
 * four strings, each defaulting to a single space, in a NavDirections object that pairs the
 * action's resource id with a Bundle holding those strings under their own keys.
 */
package com.welmevik.authorization.signin.migration

import android.os.Bundle

import androidx.navigation.NavDirections

import com.welmevik.pro.R

object MigrationFragmentDirections {
    fun actionMigrationFragmentToVerifyEmailFragment(
       username: String = " ",
       password: String = " ",
       userId: String = " ",
       token: String = " "
    ) : NavDirections = ActionMigrationFragmentToVerifyEmailFragment(username, password, userId, token)

    data class ActionMigrationFragmentToVerifyEmailFragment(
        val username: String = " ",
        val password: String = " ",
        val userId: String = " ",
        val token: String = " "
    ) : NavDirections {
        override val actionId: Int = R.id.action_migrationFragment_to_verifyEmailFragment

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments.
                val result = Bundle()
                result.putString("username", this.username)
                result.putString("password", this.password)
                result.putString("userId", this.userId)
                result.putString("token", this.token)
                return result
            }
    }
}
