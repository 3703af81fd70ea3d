/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into a system notification;
 * tapping it opens MainActivity with an action and extras chosen from the payload's type, groupId
 * and value. Refreshed push tokens are sent to the backend. Dependencies come from a Kodein
 * container that lazily extends the closest parent container, so the injected fields resolve only
 * when a callback first reads them. Messages that arrive while no user id is stored are dropped.
 */
package pushnotifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.navigation.IExternalActivityNavigation
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.PushNotificationRequest
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.kodein.di.AnyKodeinContext
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class PushNotificationsMessagingService : FirebaseMessagingService(), KodeinAware {
    /**
     * Each injected field is a Kodein delegate resolved from kodein below on first read, so a
     * missing binding shows up only inside a callback, not when the service is created.
     */
    private val networkService by instance<INetworkService>()
    private val tokenManager by instance<ITokenPrefManager>()

    private val activityNavigation by instance<IExternalActivityNavigation>()
    private val phoneManager by instance<IPhoneManager>()
    private val userManager by instance<IUserManager>()
    /**
     * Parent container found through the service's context chain; it is read only when kodein is
     * first built.
     */
    private val parentKodein by closestKodein()
    /**
     * Built lazily so parentKodein is read only once the service has a context and a dependency is
     * first needed.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)
    }
    /**
     * Bindings are looked up without a scoped context.
     */
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    override fun onMessageReceived(message: RemoteMessage) {
        // An empty user id means nobody is signed in; the push is then discarded and no
        // notification is shown.
        if (userManager.getUserId().isNotEmpty()) {
            // A payload without messageText gives an empty body rather than null.
            val messageString: String = message.data["messageText"].orEmpty()
            val notificationManager: NotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // On API 26+ a notification posted without a registered channel is not shown, so the
            // channel is created before every notification.
            val channelId: String = Build.VERSION.SDK_INT.let {
                if (it >= Build.VERSION_CODES.O) {
                    createChannel(notificationManager)
                } else {
                    // Channels are not required in earlier versions; the id is
                    // still handed to the builder.
                    "channelId"
                }
            }

            // The app's drawable id is looked up in the system resources, where it does not
            // exist: on a device BitmapFactory swallows that and gives null (no large icon); the
            // same null is kept where the lookup throws instead (e.g. under Robolectric).
            val icon: Bitmap? = runCatching {
                BitmapFactory.decodeResource(Resources.getSystem(), R.drawable.ic_notification)
            }.getOrNull()
            val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(this, channelId)
            // The small icon is taken from the app's own resources, unlike the large icon above.
            notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            notificationBuilder.setContentTitle(getString(R.string.notification_title))
            notificationBuilder.setContentText(messageString)
            notificationBuilder.setLargeIcon(icon)
            //setup notification style
            val notificationStyle = NotificationCompat.BigTextStyle()
            // BigTextStyle lets the expanded notification show the whole message instead of one
            // truncated line.
            notificationStyle.bigText(messageString)

            notificationBuilder.setStyle(notificationStyle)


            val messageText = message.data["messageText"].orEmpty()
            val groupId = message.data["groupId"]
            val deviceId = message.data["deviceId"]
            val alarmGuid = message.data["alarmGuid"]
            val notificationType = message.data["type"]
            val value = message.data["value"]
            // Service-partner invitation token, forwarded only for spInvitation pushes.
            val sptoken: String? = message.data["token"]

            
            //when user clicks on notification to open app
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK finishes any activities already in the app's task,
            // so MainActivity starts as its new root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            // Set the action to the pending intent; this makes Intent.filterEquals fail when checking
            // equivalence for two pending intents with different action strings

            var action = PushNotificationsAction.ACTION_OPEN_APP.value
            intent.putExtra(PushNotificationsAction.ACTION_NOTIFICATION_RECEIVED.value, true)
            intent.putExtra("messageText", messageText)
            // Branches are tried in order and only the first true one runs. Example: type "state",
            // value "online", groupId "12" skips the third branch, reaches STATE and gives
            // ACTION_VIEW_SYSTEM with groupId; a missing type with groupId "5" is caught by the
            // third branch.
            when {
                notificationType == PushNotificationsType.ALARM.value -> {
                    intent.putExtra("groupId", groupId)
                    intent.putExtra("deviceId", deviceId)
                    intent.putExtra("alarmGuid", alarmGuid)
                    action = PushNotificationsAction.ACTION_ALARM_DETAIL.value
                }
                notificationType == PushNotificationsType.FIRMWARE_UPDATE.value -> {
                    intent.putExtra("groupId", groupId)
                    intent.putExtra("deviceId", deviceId)
                    action = PushNotificationsAction.ACTION_FIRMWARE_UPDATE.value
                }
                // Reached only when type is not ALARM or FIRMWARE_UPDATE; STATE and
                // SERVICE_PARTNER_INVITATION are left to their own branches, so an INFO message
                // with a real groupId opens the system view here and never reaches its branch below.
                groupId != null && groupId != "-1" &&
                        notificationType != PushNotificationsType.STATE.value &&
                        notificationType != PushNotificationsType.SERVICE_PARTNER_INVITATION.value -> {
                    intent.putExtra("groupId", groupId)
                    action = PushNotificationsAction.ACTION_VIEW_SYSTEM.value
                }
                notificationType == PushNotificationsType.INFO.value -> {
                    action = PushNotificationsAction.ACTION_OPEN_APP.value
                }
                notificationType == PushNotificationsType.STATE.value -> {
                    if (value == PushNotificationsStateValue.ONLINE.value ||
                            value == PushNotificationsStateValue.OFFLINE.value) {
                        // A groupId of "-1" is treated like a missing one, as in the third branch.
                        if (groupId != null && groupId != "-1") {
                            intent.putExtra("groupId", groupId)
                            action = PushNotificationsAction.ACTION_VIEW_SYSTEM.value
                        } else {
                            action = PushNotificationsAction.ACTION_OPEN_APP.value
                        }
                    } else {
                        // Any state value other than online or offline just opens the app.
                        action = PushNotificationsAction.ACTION_OPEN_APP.value
                    }
                }
                notificationType == PushNotificationsType.SERVICE_PARTNER_INVITATION.value -> {
                    // Puts a null token when the payload has none.
                    intent.putExtra("token", sptoken)
                    action = PushNotificationsAction.ACTION_SERVICE_PARTNER_APPROVAL.value
                }
            }
            intent.action = action

            // The Long-to-Int conversion keeps only the low 32 bits of the epoch millis, so the
            // value can be negative. It serves as both the request code and the notification id,
            // so pushes at different milliseconds get separate pending intents and separate
            // notifications.
            val notificationTime = System.currentTimeMillis().toInt()
            // FLAG_IMMUTABLE is required when targeting API 31+. FLAG_UPDATE_CURRENT replaces the
            // extras if an equal pending intent with this request code already exists.
            val pendingIntent = PendingIntent.getActivity(this, notificationTime, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            notificationBuilder.setContentIntent(pendingIntent)
            // Sound, vibration and lights defaults; on API 26+ the channel's settings decide these
            // instead.
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
            // Tapping the notification also dismisses it.
            notificationBuilder.setAutoCancel(true)
            val mNotification: Notification = notificationBuilder.build()

            notificationManager.notify(notificationTime, mNotification)
        }
    }

    override fun onNewToken(token: String) {
        // Runs on the IO dispatcher outside any lifecycle scope, so the work is not tied to the
        // service's lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            // A token refreshed while logged out is not sent from here.
            if (tokenManager.isUserLoggedIn()) {
                // Arguments are the phone id, the platform string, the new token and the phone
                // name, in that order.
                networkService.registerPushAsync(PushNotificationRequest(
                    phoneManager.fetchUniquePhoneId(),
                    "android",
                    token,
                    phoneManager.getPhoneName()))
            }
        }
    }

    /**
     * Called only behind the SDK_INT check in onMessageReceived.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(
            mNotificationManager: NotificationManager): String {
        // Must equal the literal used below API 26 in onMessageReceived. Creating a channel whose
        // id already exists keeps the user's settings and only updates its name.
        val channelId = "channelId"
        val channelName = getString(R.string.welmevik_application_name)

        // Default importance plays sound but does not pop up over the screen.
        val importance: Int = NotificationManager.IMPORTANCE_DEFAULT

        val mChannel = NotificationChannel(channelId, channelName, importance)


        mNotificationManager.createNotificationChannel(mChannel)

        return channelId
    }

}
