/*
 * Keeps the country-names string in a Preferences DataStore named service_partner_preferences. On
 * first access, it moves in any values from the shared-preferences file of the same name. Reads
 * suspend until the first stored value arrives. Writes are launched on the IO scope and return
 * right away, before the write finishes.
 */
package com.welmevik.core.utils.manager.servicepartner

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.welmevik.core.utils.DatastorePrefUtil.getPreference
import com.welmevik.core.utils.DatastorePrefUtil.setPreference
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Declared as a top-level delegate so each process has only one DataStore for this file name,
 * however many managers are created.
 */
private val Context.dataStore by preferencesDataStore(
    name = "service_partner_preferences",
    produceMigrations = { context ->
        listOf(
            SharedPreferencesMigration(
                context, "service_partner_preferences"
            )
        )
    },
)
class ServicePartnerPrefManager(context: Context, private val coroutineScope: ICustomCoroutineScope) : IServicePartnerPrefManager {

    private val dataStore: DataStore<Preferences> = context.dataStore

    override suspend fun getServicePartnerCountryNames(): String {
        // If the first value is null, toString turns it into the text "null".
        return getPreference(
            dataStore, COUNTRY_KEY
        ).first().toString()
    }

    override fun setServicePartnerCountryNames(countryName: String?): Unit? {
        coroutineScope.IOScope.launch {
            setPreference(
                dataStore, COUNTRY_KEY, countryName
            )
        }
        // Always returns Unit at once, whether the launched write later succeeds or fails.
        return Unit
    }

    private companion object {
        val COUNTRY_KEY = stringPreferencesKey("COUNTRY_CODE_NAME")
    }

}
