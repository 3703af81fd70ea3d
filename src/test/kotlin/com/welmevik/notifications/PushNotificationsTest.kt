/*
 * Calls the FCM messaging service directly, as the platform would: it is built with Robolectric
 * and given onNewToken or onMessageReceived. J41 checks the registration the test cloud stored for
 * the new token. J40 follows the posted notification's content intent into MainActivity and the
 * push dialog, then taps the dialog's alarm button through its data binding. Before each test the
 * cloud is brought up and an ANDROID_ID is set.
 */
package com.welmevik.notifications

import android.app.Notification
import android.app.NotificationManager
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.welmevik.common.features.databinding.DialogPushNotificationsBindingImpl
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragment
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.signIn
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.findText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pushnotifications.PushNotificationsFragment
import pushnotifications.PushNotificationsMessagingService

/** J40 a push notification opens the app on its subject, J41 a new push token registers the phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class PushNotificationsTest {

    @Before
    fun startCloud() {
        // Reads the test cloud only to bring it up; the value is not used.
        ShellTestSupport.cloud
        // A phone has an ANDROID_ID (the push registration's phone id); Robolectric's has none.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<ProfessionalApplication>().contentResolver,
            Settings.Secure.ANDROID_ID, "android-id-misc")
    }

    /**
     * Each call creates a new service instance, so its onCreate has run before the callback is
     * used.
     */
    private fun messagingService() =
        Robolectric.buildService(PushNotificationsMessagingService::class.java).create().get()

    /** J41: a new FCM token of a signed-in user is registered in the cloud for this phone. */
    @Test
    fun j41_newTokenRegistersThePhone() {
        // The user signs in first, because only a signed-in user's token is registered.
        signIn(501)
        messagingService().onNewToken("fcm-token-j41")
        // The registration arrives asynchronously and is matched by its token among all those
        // stored.
        waitUntil("registration stored") { cloud.pushRegistrations().values.any { it.get("token").asString == "fcm-token-j41" } }
        val registration = cloud.pushRegistrations().values.first { it.get("token").asString == "fcm-token-j41" }
        assertEquals("android", registration.get("platformType").asString)
        // The user id the cloud holds for the account signed in above.
        assertEquals("u-1001", registration.get("userId").asString)
    }

    /** J40: an alarm push shows a notification; opening it shows the message dialog, whose alarm button opens the system. */
    @Test
    fun j40_alarmPushOpensTheSystem() {
        signIn(501)
        val text = "High condenser out temperature on Villa Solberg"
        messagingService().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("messageText", text).addData("type", "alarm")
                .addData("groupId", "sys-1").addData("deviceId", "dev-1").addData("alarmGuid", "al-1")
                .build()
        )
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        // single fails unless exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The intent wrapped by the notification's PendingIntent, used as the launch intent of
        // MainActivity.
        val intent = shadowOf(notification.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil("message dialog") {
            activity.supportFragmentManager.fragments.any { it is PushNotificationsFragment && it.view != null }
        }
        val dialog = activity.supportFragmentManager.fragments.first { it is PushNotificationsFragment }
        assertNotNull(findText(dialog.requireView(), text))
        // The binding's mboundView2 is the alarm button, going by the test's own description;
        // clicking it should open the system.
        DataBindingUtil.getBinding<DialogPushNotificationsBindingImpl>(dialog.requireView())!!.mboundView2.performClick()
        waitUntil("system details") { currentFragment(activity) is SystemDetailsFragment }
    }
}
