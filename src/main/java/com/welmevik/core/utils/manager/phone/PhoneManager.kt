/*
 * Supplies a device identifier and a display name for the phone. fetchUniquePhoneId reads the
 * Android ID once and stores it in default shared preferences, so later calls return the stored
 * value. getPhoneName uses the Bluetooth name setting below Android 12 and a manufacturer/model
 * string from Build otherwise.
 */
package com.welmevik.core.utils.manager.phone

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.preference.PreferenceManager

class PhoneManager(private val context: Context) : IPhoneManager {

    /**
     * This will compare the given name provided as [model] with manufacturer,
     * if it contains manufacturer then we will only set model else we will set manufacturer-model
     * @return phone name
     */
    companion object {
        private const val PREF_PUSH_NOTIFICATION_UNIQUE_PHONE_ID = "pref_push_notification_unique_phone_id"

        fun getManufacturePhoneName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The check is case-sensitive. MANUFACTURER "Acme" with MODEL "Acme X1" gives "Acme
            // X1", and MODEL "X1" gives "Acme X1" too. MANUFACTURER "acme" with MODEL "Acme X1"
            // gives "acme Acme X1".
            return if (model.startsWith(manufacturer))
                model
            else
                "$manufacturer $model"
        }
    }

    @SuppressLint("HardwareIds")
    override fun fetchUniquePhoneId(): String {
        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(context)

        var uniqueDeviceId =
            sharedPreference.getString(PREF_PUSH_NOTIFICATION_UNIQUE_PHONE_ID, null)

        // Only a missing entry triggers the lookup. A stored value, even an empty one, is returned
        // as is.
        if (uniqueDeviceId == null) {
            uniqueDeviceId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

            sharedPreference.edit()
                .putString(PREF_PUSH_NOTIFICATION_UNIQUE_PHONE_ID, uniqueDeviceId)
                .apply()
        }

        return uniqueDeviceId!!
    }

    override fun getPhoneName(): String {
        // From Android 12 (S) on, the Build-based name is used directly.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getManufacturePhoneName()
        } else {
            // When the bluetooth_name setting returns null, the result falls back to the
            // Build-based name.
            Settings.Secure.getString(
                context.contentResolver,
                "bluetooth_name"
            ) ?: getManufacturePhoneName()
        }
    }

}
