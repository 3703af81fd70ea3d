/*
 * Checks that the texts users see are real words. It covers the push dialog's buttons for two push
 * types, every string resource against its own name, and the sign-in screen reached from the
 * splash. The push checks feed a data message to the messaging service, take the posted
 * notification's content intent, build MainActivity from it and collect the dialog's visible
 * buttons. The resource check reflects over R.string and flags a string whose words appear in a
 * row inside its resource name. The sign-in check runs the splash on the main looper and builds
 * the activity the splash starts.
 */
package com.welmevik.layouts

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.welmevik.authorization.AuthTestSupport
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.authorization.signin.SignInFragment
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.splash.SplashActivity
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.signIn
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.findText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pushnotifications.PushNotificationsFragment
import pushnotifications.PushNotificationsMessagingService
import java.time.Duration

/** The written layouts show the words meant for their controls, not placeholders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class PlaceholderWordsTest {

    /**
     * A getter, so each use fetches the application context of the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ProfessionalApplication>()

    /** The words of the push dialog's buttons shown when the app is opened from this push. */
    private fun dialogButtonWords(type: String): List<String> {
        // Each call feeds one data message to a newly created service. The text "Push $type" lets
        // the posted notification be found again below.
        Robolectric.buildService(PushNotificationsMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("messageText", "Push $type").addData("type", type)
                .addData("groupId", "sys-1").addData("deviceId", "dev-1").addData("alarmGuid", "al-1")
                .build()
        )
        // Takes the last match because each call in the same test posts another notification. The
        // second call in the push test finds "Push firmwareUpdate" and not the alarm one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .last { it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString() == "Push $type" }
        // savedIntent is the intent wrapped by the notification's PendingIntent, so the activity
        // opens as a tap on the notification would open it.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        val activity = controller.get()
        waitUntil("message dialog") {
            activity.supportFragmentManager.fragments.any { it is PushNotificationsFragment && it.view != null }
        }
        val dialog = activity.supportFragmentManager.fragments.first { it is PushNotificationsFragment }.requireView()
        // Collects buttons depth first in child order, so the list follows the layout order, which
        // the assertions compare exactly.
        fun buttons(view: View): List<Button> = when {
            view is Button -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Only a button's own visibility is checked; a button that is hidden by GONE or INVISIBLE
        // drops out of the list.
        val words = buttons(dialog).filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        // The user leaves the app before the next push opens it again.
        controller.pause().stop().destroy()
        return words
    }

    /** The push dialog's alarm, system, update and close buttons each say what they do. */
    @Test
    fun pushDialogButtonsSayWhatTheyDo() {
        // Reads the test cloud only to bring it up before signing in; the value itself is not
        // used.
        ShellTestSupport.cloud
        signIn(501)
        // Order matters, and each list is compared with the visible buttons in layout order, for
        // example alert, system, close for an alarm push.
        assertEquals(listOf(R.string.alert, R.string.system, R.string.close).map(app::getString), dialogButtonWords("alarm"))
        assertEquals(listOf(R.string.update_firmware, R.string.system, R.string.close).map(app::getString), dialogButtonWords("firmwareUpdate"))
    }

    /**
     * No message, warning, error, alert, note, dialog or button text reads as its own resource
     * name (as "Delete alert" for sp_group_delete_alert did).
     */
    @Test
    fun messagesAreWordsNotTheirNames() {
        // Words that mark a text as a message or control label; only texts containing one of them
        // are checked.
        val marks = setOf("message", "warning", "error", "alert", "info", "description", "conditions",
            "confirmation", "dialog", "button", "toast", "failure", "rationale")
        // A tile's and a heading's label, which read as what they are; the material library's path names.
        val labels = setOf("manufacturer_info", "systems_server_error")
        // Lowercases the text, splits it on anything not a letter or digit and drops empty pieces,
        // so "Delete alert!" gives [delete, alert].
        fun words(text: String) = text.lowercase().split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }
        // Field names starting with "mtrl_" are skipped along with the two labels above.
        val namesRead = R.string::class.java.fields.filter { it.name !in labels && !it.name.startsWith("mtrl_") }.mapNotNull { field ->
            val name = words(field.name.replace('_', ' '))
            // getInt(null) reads the static id of the resource, and getString turns that id into
            // the shown text.
            val shown = words(app.getString(field.getInt(null)))
            // Flags the name when the shown text has two or more words, holds a mark, and its
            // words form a run inside the name's words. The spaces padded on both sides keep the
            // match to whole words. For sp_group_delete_alert, " sp group delete alert " contains
            // " delete alert ", so the name is flagged. A one-word text such as "Error" never is.
            field.name.takeIf { shown.size > 1 && shown.any { it in marks } &&
                " ${name.joinToString(" ")} ".contains(" ${shown.joinToString(" ")} ") }
        }
        // Compared with an empty list, so a failure prints every flagged name.
        assertEquals(emptyList<String>(), namesRead)
    }

    /** The sign-in screen, reached from the splash, shows no "Title" placeholder. */
    @Test
    fun signInShowsNoPlaceholder() {
        AuthTestSupport.startCloud()
        AuthTestSupport.chooseRegularSignIn(app)
        // The user manager is set up before the splash is built, so the splash finds this state
        // when it starts.
        app.kodein.direct.instance<IUserManager>().apply {
            setLoginStatus()
            azureAdB2cStatus = false
        }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Advances the main looper by 1500 ms, so work the splash posted with a delay runs before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // nextStartedActivity consumes the intent the splash started, and that intent is used to
        // build the next screen.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AuthorizationActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java, next).setup().get()
        waitUntil("sign-in screen") { AuthTestSupport.currentFragment(activity, R.id.welcomeFragment) is SignInFragment }
        val root = AuthTestSupport.currentFragment(activity, R.id.welcomeFragment)!!.requireView()
        // findText returns null when no view under the root shows "Title".
        assertNull(findText(root, "Title"))
        assertEquals(app.getString(R.string.landing_screen_sign_in), root.findViewById<Button>(R.id.loginButton).text.toString())
    }
}
