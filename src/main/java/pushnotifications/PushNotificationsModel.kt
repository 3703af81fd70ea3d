/*
 * Parcelable pair of a message string and an integer list, via Parcelize.
 */
package pushnotifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushNotificationsModel(
        val message: String,
        val list: List<Int>
) : Parcelable
