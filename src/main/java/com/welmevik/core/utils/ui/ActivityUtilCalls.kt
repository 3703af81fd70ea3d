/*
 * Top-level wrappers that take the receiver (a context, activity or fragment) as an ordinary
 * parameter and return whatever the matching extension returns, so these helpers can be called
 * without extension syntax. Any default declared here applies only to calls made through these
 * wrappers.
 */
package com.welmevik.core.utils.ui

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welmevik.core.utils.manager.user.IUserManager

/*
 * Plain-function forms of the helpers in ActivityUtil.kt, for callers that pass the receiver as
 * the first argument. Each one only forwards to the extension of the same name.
 */

fun getStringFromSelectedLocale(stringResId: Int, context: Context): String =
    context.getStringFromSelectedLocale(stringResId)

/**
 * The same call as the one above with its parameters swapped; both exist so that callers may pass
 * them in either order.
 */
fun getStringFromSelectedLocale(context: Context, stringResId: Int): String =
    context.getStringFromSelectedLocale(stringResId)

fun setThemeMode(activity: Activity, userManager: IUserManager) =
    activity.setThemeMode(userManager)

/**
 * The empty default click command lets callers leave out the click handler.
 */
fun showAlert(context: Context, mTitle: String?, mMessage: String?, clickCommand: () -> Unit = {}) =
    context.showAlert(mTitle, mMessage, clickCommand)

fun showInfo(context: Context, mMessage: String?, clickCommand: () -> Unit = {}) =
    context.showInfo(mMessage, clickCommand)

fun showError(context: Context, mMessage: String?, clickCommand: () -> Unit = {}) =
    context.showError(mMessage, clickCommand)

fun showSensitiveErrorPlaceholder(context: Context, errorCode: String?, clickCommand: () -> Unit = {}) =
    context.showSensitiveErrorPlaceholder(errorCode, clickCommand)

/**
 * Only the title, message, button texts and positive command are required. The negative command
 * defaults to doing nothing, and both dismiss flags are false unless a caller sets them.
 */
fun showDialog(
    context: Context,
    mTitle: String?,
    mMessage: String,
    mPositiveButtonText: String?,
    mNegativeButtonText: String?,
    positiveButtonClickCommand: () -> Unit,
    negativeButtonClickCommand: () -> Unit = {},
    dismissOnPositive: Boolean = false,
    dismissOnNegative: Boolean = false
) = context.showDialog(
    mTitle, mMessage, mPositiveButtonText, mNegativeButtonText, positiveButtonClickCommand,
    negativeButtonClickCommand, dismissOnPositive, dismissOnNegative
)

/**
 * Separate overloads for fragment and context callers, each calling the extension on its own
 * receiver.
 */
fun showToast(fragment: Fragment, message: String?) = fragment.showToast(message)

fun showToast(context: Context, message: String?) = context.showToast(message)

fun getThemedColor(themedColor: Int, context: Context): Int = context.getThemedColor(themedColor)

fun getCurrentFragment(activity: FragmentActivity, containerId: Int): Fragment =
    activity.getCurrentFragment(containerId)
