package com.welmevik.core.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

/**
 * Datastore Pref Util class
 */
object DatastorePrefUtil {

    /**
     * Get preference from datastore
     * @param context dataStore
     * @param key preference key
     * @return Flow of the stored value, or an empty string when it is not set
     */
    @JvmStatic
    fun <T> getPreference(
        context: DataStore<Preferences>,
        key: Preferences.Key<T>
    ): Flow<Any> {
        // The flow keeps emitting on every later write, so collectors see each change to the key,
        // not just the first value.
        return context.data
            .catch { exception ->
                // Read failures fall back to empty preferences
                if (exception is IOException) {
                    // Emitting empty preferences keeps the flow alive after a read error, so the
                    // map below yields the empty string.
                    emit(emptyPreferences())
                } else {
                    // Only IOException is absorbed; any other failure still reaches the collector
                    // and ends the flow.
                    throw exception
                }
            }.map { preferences ->
                preferences[key] ?: ""
            }
    }

    /**
     * Set preference from datastore
     * @param context dataStore
     * @param key preference key
     * @param value value; null removes the key
     */
    @JvmStatic
    suspend fun <T> setPreference(
        context: DataStore<Preferences>,
        key: Preferences.Key<T>,
        value: Any?
    ) {
        // The edit runs as one atomic read-modify-write and suspends until the new value is
        // written.
        context.edit { preferences ->
            if (value == null) preferences.remove(key)
            else preferences[key as Preferences.Key<Any>] = value
        }
    }
}
