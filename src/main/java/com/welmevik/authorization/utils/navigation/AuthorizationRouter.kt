/*
 * Turns authorization-flow requests into moves on one NavController. Most methods navigate by a
 * generated action id or a Safe Args directions object. The two main-activity methods leave the
 * graph and start an activity through startNewTaskActivity. Some targets take credentials in a
 * hand-built Bundle whose keys must match the destination's argument names. The router keeps no
 * state beyond the controller, so each call acts on the current destination, and navigate throws
 * if that destination cannot resolve the given action id.
 */
package com.welmevik.authorization.utils.navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.welmevik.authorization.AuthorizationGraphDirections
import com.welmevik.authorization.signin.SignInFragmentDirections
import com.welmevik.authorization.signin.migration.MigrationFragmentDirections
import com.welmevik.pro.R
import com.welmevik.core.utils.ui.startNewTaskActivity

/**
 * Routes the authorization screens through the given NavController; activity launches go through
 * startNewTaskActivity instead.
 */
class AuthorizationRouter (private val navController: NavController) :
    IAuthorizationRouter {
    override fun navigateUp() {
        navController.navigateUp()
    }

    override fun navigateToSignUp() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_signInFragment_to_signUpFragment))
    }

    override fun navigateToSignUpSecondStep() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_signUpFragment_to_signUpSecondFragment))
    }

    override fun navigateVerifyEmailToSignIn() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_verifyEmailFragment_to_signInFragment))
    }

    /**
     * Builds the arguments by hand rather than through Directions. The keys username, password and
     * userId must match the verify-email destination's arguments, and null values are stored as
     * they are.
     */
    override fun navigateToVerifyEmail(username: String?, password: String?, userId: String?) {
        navController.navigate(R.id.action_signUpSecondFragment_to_verifyEmailFragment, Bundle().apply {
            putString("username", username)
            putString("password", password)
            putString("userId", userId)
            // The token is a single space, not empty. VerifyEmailFragment's isNotBlank check
            // therefore treats it as absent and does not start token verification.
            putString("token", " ")
        })
    }

    override fun navigateToEmailVerification(username: String, password: String, userId: String) {
        // Passes the same single-space token through the generated directions, so the verify-email
        // screen uses the credential branch when all three values are non-blank.
        navController.navigate(SignInFragmentDirections.actionSignInFragmentToVerifyEmailFragment(username, password, userId, " "))
    }

    override fun navigateMigrationToEmailVerification(username: String, password: String, userId: String) {
        navController.navigate(MigrationFragmentDirections.actionMigrationFragmentToVerifyEmailFragment(username, password, userId, " "))
    }

    override fun navigateToMainActivity(context: Context?, destination: Class<out Activity>, bundle: Bundle?) {
        startNewTaskActivity(context, destination, bundle)
    }

    /**
     * Same launch as navigateToMainActivity, but with no extras bundle.
     */
    override fun navigateToRedesignMainActivity(context: Context?, destination: Class<out Activity>) {
        startNewTaskActivity(context, destination, null)
    }

    override fun popBackStack(id: Int?) {}

    override fun navigateToFaq() {
        // A global action from the graph's directions, so it works from any destination in the
        // authorization graph, unlike the sign-in-specific actions around it.
        navController.navigate(AuthorizationGraphDirections.actionGlobalFaqGraph(isInLoginFlow = true))
    }

    override fun navigateToAbout() {
        navController.navigate(SignInFragmentDirections.actionSignInFragmentToAboutFragment(isInLoginFlow = true))
    }

    /**
     * oldUserId is stored as a Long under its own key. username and userPassword may be null and
     * are put in unchanged.
     */
    override fun navigateToMigration(username: String?, userPassword: String?, oldUserId: Long) {
        navController.navigate(R.id.action_signInFragment_to_migrationFragment, Bundle().apply {
            putLong("oldUserId", oldUserId)
            putString("username", username)
            putString("userPassword", userPassword)
        })
    }

    override fun navigateToRecovery() {
        navController.navigate(SignInFragmentDirections.actionSignInFragmentToRecoveryFragment())
    }
}
