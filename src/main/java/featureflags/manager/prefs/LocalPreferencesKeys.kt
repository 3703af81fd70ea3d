package featureflags.manager.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Preferences keys used for local feature flags.
 */
object LocalPreferencesKeys {
    /**
     * Also migrated from the default shared preferences, so the key name must stay the same.
     */
    val LOCAL_IP = booleanPreferencesKey("local_ip")
}
