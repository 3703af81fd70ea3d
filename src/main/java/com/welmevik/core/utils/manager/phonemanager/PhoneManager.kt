/*
 * Gives a random UUID that is created on the first request and stored in default shared
 * preferences, so later calls return the same id until app data is cleared. It also gives a device
 * name, taken from the Bluetooth adapter or built from Build fields. Both public methods delegate
 * to private helpers.
 */
package com.welmevik.core.utils.manager.phonemanager

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Build
import androidx.preference.PreferenceManager
import java.util.UUID

class PhoneManager(private val context: Context) :
    IPhoneManager {

    private fun getUniquePhoneId(): String {
        val sharPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        val alreadyGeneratedUniquePhoneId =
            sharPrefs.getString("pref_push_notification_unique_phone_id", null)
        val uniquePhoneId: String
        if (alreadyGeneratedUniquePhoneId == null) {
            uniquePhoneId = UUID.randomUUID().toString()
            sharPrefs.edit().putString(
                "pref_push_notification_unique_phone_id",
                uniquePhoneId
            ).apply()
        } else {
            uniquePhoneId = alreadyGeneratedUniquePhoneId
        }
        return uniquePhoneId
    }

    @SuppressLint("MissingPermission")
    private fun fetchPhoneName(): String {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // On a device without Bluetooth, getDefaultAdapter returns null and the name is built from
        // Build values instead.
        if (null != bluetoothAdapter) {
            return bluetoothAdapter.name
        }
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive: manufacturer Foo with model Foo X1 gives Foo X1, and model
        // X1 also gives Foo X1.
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    override fun fetchUniquePhoneId(): String {
        return getUniquePhoneId()
    }

    override fun getPhoneName(): String {
        return fetchPhoneName()
    }
}
