/*
 * Declares the navigation calls of the authorization flow on top of INavControllerRouter.
 * VerifyEmailFragment gets it by injection and calls navigateUp and navigateVerifyEmailToSignIn
 * through it.
 */
package com.welmevik.authorization.utils.navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import navigation.INavControllerRouter

interface IAuthorizationRouter : INavControllerRouter {
    fun navigateToSignUp()
    fun navigateToSignUpSecondStep()
    fun navigateVerifyEmailToSignIn()
    /**
     * Unlike the two methods after it, this one accepts null credentials. AuthorizationRouter puts
     * them into a Bundle unchanged.
     */
    fun navigateToVerifyEmail(username: String?, password: String?, userId: String?)
    fun navigateToEmailVerification(username: String, password: String, userId: String)
    fun navigateMigrationToEmailVerification(username: String, password: String, userId: String)
    fun navigateToMainActivity(context: Context?, destination: Class<out Activity>, bundle: Bundle?)
    fun navigateToRedesignMainActivity(
        context: Context?,
        destination: Class<out Activity>,
    )
    fun navigateToFaq()
    fun navigateToAbout()
    fun navigateToMigration(username: String?, userPassword: String?, oldUserId: Long)
    fun navigateToRecovery()
}
