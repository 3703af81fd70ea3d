/*
 * Top-level Android UI helpers shared by activities and fragments. They look up strings in the
 * language saved in default shared preferences, hide the soft keyboard, apply the user's theme as
 * the app-wide night mode, and show toasts. They also build several AlertDialog variants with the
 * same shape: not cancelable, with button clicks forwarded to caller lambdas. startNewTaskActivity
 * restarts navigation from a fresh task.
 */
package com.welmevik.core.utils.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.locale.Language
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.theme.ThemeModes
import com.welmevik.pro.R
import java.util.Locale

fun Context.getStringFromSelectedLocale(stringResId: Int): String {
    // A saved language code wins. When none is saved, the default is the device language if it
    // matches a Language code, otherwise English, so a device set to an unlisted language gets
    // English strings.
    val prefsLocaleIso639Id = this.let { PreferenceManager.getDefaultSharedPreferences(it) }.getString(
        "language_preferences",
        Language.values().firstOrNull {
            it.code == Locale.getDefault().language
        }?.code ?: Language.ENGLISH.code
    )!!

    // The resources configuration is copied so that setting the locale here leaves this context's
    // own resources untouched. createConfigurationContext then yields a separate context whose
    // resources resolve the string in the chosen language.
    val configuration = Configuration(resources.configuration).apply {
        setLocale(Locale(prefsLocaleIso639Id))
    }

    return this.createConfigurationContext(configuration).resources.getString(stringResId)
}

/**
 * Hide keyboard from any activity
 */
fun hideKeyboard(activity: FragmentActivity) {
    val imm = (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    // The window token of the activity's decor root view is used, so no particular focused view
    // has to be found; flag 0 sets no hide conditions.
    imm.hideSoftInputFromWindow(activity.window.decorView.rootView.windowToken, 0)
}

fun Activity.setThemeMode(userManager: IUserManager) {
    // Only the three ThemeModes values change the night mode; any other stored value leaves the
    // current default night mode as it is.
    when (userManager.getUserThemeMode()) {
        ThemeModes.LIGHT.value -> {
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
            )
        }

        ThemeModes.DARK.value -> {
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_YES
            )
        }

        ThemeModes.AUTOMATIC.value -> {
            // Automatic reads the system's night bit once, at call time, and pins the app to a
            // fixed yes or no mode, so a later system theme change takes effect only when this
            // runs again.
            if ((Resources.getSystem().configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            ) {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
            } else {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
            }
        }
    }
}

fun Context.showAlert(
    mTitle: String?,
    mMessage: String?,
    clickCommand: () -> Unit = {}
) {
    // The dialog is not cancelable, so it closes only through its OK button, which then runs
    // clickCommand.
    AlertDialog.Builder(this).also {
        it.setTitle(mTitle)
        it.setMessage(mMessage)
        it.setCancelable(false)
        it.setPositiveButton(
            R.string.ok
        ) { _, _ ->
            clickCommand()
        }
        it.create().show()
    }
}

fun Context.showInfo(
    mMessage: String?,
    clickCommand: () -> Unit = {}
) {
    AlertDialog.Builder(this).also {
        it.setMessage(mMessage)
        it.setCancelable(false)
        it.setPositiveButton(
            R.string.ok
        ) { _, _ ->
            clickCommand()
        }
        it.create().show()
    }
}

fun Context.showDialog(
    mTitle: String?,
    mMessage: String,
    mPositiveButtonText: String?,
    mNegativeButtonText: String?,
    positiveButtonClickCommand: () -> Unit,
    negativeButtonClickCommand: () -> Unit = {},
    dismissOnPositive: Boolean = false,
    dismissOnNegative: Boolean = false
) {

    AlertDialog.Builder(this).also {
        it.setTitle(mTitle)
        it.setMessage(mMessage)
        it.setCancelable(false)
        it.setPositiveButton(
            mPositiveButtonText
        ) { dialog, _ ->
            if (dismissOnPositive) dialog.dismiss()
            positiveButtonClickCommand()
        }
        it.setNegativeButton(
            mNegativeButtonText
        ) { dialog, _ ->
            if (dismissOnNegative) dialog.dismiss()
            negativeButtonClickCommand()
        }
        val dialog: AlertDialog = it.create()
        // Dialog buttons are only available after show(), so the button lookups and layout changes
        // below must follow it.
        dialog.show()
        val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        // Both buttons share one params object with wrap_content size and equal weight 2, so they
        // share the spare space in the button bar equally; the end margin of 20 is in pixels, not
        // dp.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            2f
        )
        layoutParams.marginEnd = 20
        positive.layoutParams = layoutParams
        negative.layoutParams = layoutParams
    }
}

fun Context.showError(
    mMessage: String?,
    clickCommand: () -> Unit = {}
) {
    AlertDialog.Builder(this).also {
        it.setTitle(R.string.common_error_title)
        it.setMessage(mMessage)
        it.setCancelable(false)
        it.setPositiveButton(
            R.string.ok
        ) { _, _ ->
            clickCommand()
        }
        it.create().show()
    }
}

fun Context.showSensitiveErrorPlaceholder(
    errorCode: String?,
    clickCommand: () -> Unit = {}
) {
    AlertDialog.Builder(this).also {
        it.setTitle(R.string.common_error_title)
        // Only the error code reaches the user, formatted into the common placeholder text, rather
        // than any raw error message.
        it.setMessage(getString(R.string.common_error_placeholder, errorCode))
        it.setCancelable(false)
        it.setPositiveButton(
            R.string.ok
        ) { _, _ ->
            clickCommand()
        }
        it.create().show()
    }
}


fun Fragment.showToast(message: String?) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT)
        .show()
}

/**
 * Starts the destination activity as the root of a new task, clearing the current one; the bundle
 * becomes the started activity's extras. Nothing happens without a context.
 */
fun startNewTaskActivity(context: Context?, destination: Class<out Activity>, bundle: Bundle?) {
    context ?: return
    val intent = Intent(context, destination).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        bundle?.let { putExtras(it) }
    }
    context.startActivity(intent)
}

/**
 * Like [showAlert], with an icon next to the title.
 */
fun Context.showAlertDialog(
    iconId: Int,
    title: String?,
    alertMessage: String?,
    clickCommand: () -> Unit = {}
) {
    AlertDialog.Builder(this).also {
        it.setIcon(iconId)
        it.setTitle(title)
        it.setMessage(alertMessage)
        it.setCancelable(false)
        it.setPositiveButton(
            R.string.ok
        ) { _, _ ->
            clickCommand()
        }
        it.create().show()
    }
}

fun Context.showToast(textMessage: String?, isShortDuration: Boolean = true) {
    // isShortDuration picks between the short and long toast lengths.
    Toast.makeText(this, textMessage, if (isShortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
        .show()
}
