@file:JvmName("TokenPrefManagerKt")

package com.welmevik.core.utils.manager.token

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.preferencesDataStore

/**
 * The property delegate keeps one DataStore per file name, so every call shares the same instance.
 */
val Context.dataStore by preferencesDataStore(
    name = "TokenPreferences",
    produceMigrations = { context ->
        // Since we're migrating from SharedPreferences, add a migration based on the
        // SharedPreferences name
        listOf(SharedPreferencesMigration(context, "TokenPreferences"))
    }
)
