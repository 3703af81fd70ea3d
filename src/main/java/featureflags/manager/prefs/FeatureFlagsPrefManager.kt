/*
 * Persists local feature flags as JSON strings in a Preferences DataStore, keyed by feature name,
 * and reads them back with a default for each feature. On first access the store imports a few
 * legacy values from the default shared preferences. When no JSON is stored for a feature, the
 * read falls back to those migrated keys, so older settings become its starting value. Writes
 * store JSON under the feature's own name, which is the same key a later read looks up by name.
 */
package featureflags.manager.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.network.model.AuthorizationType
import com.welmevik.network.model.EnvironmentType
import featureflags.appanalytics.AppAnalyticsType
import featureflags.props.FeatureData.LocalFeature
import featureflags.props.FeatureData.LocalFeature.AppCenterAnalytics
import featureflags.props.FeatureData.LocalFeature.AppVersion
import featureflags.props.FeatureData.LocalFeature.Authentication
import featureflags.props.FeatureData.LocalFeature.Environment
import featureflags.props.FeatureData.LocalFeature.LocalIpScan
import featureflags.props.FeatureData.LocalFeature.ProductionLogs
import featureflags.props.FeatureData.LocalFeature.SparePartsBarcodeScanning
import featureflags.props.FeatureData.LocalFeature.Theme
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.getFeatureName
import jsonconverter.IJSONConverter
import kotlinx.coroutines.flow.first

/**
 * These keys are also listed in keysToMigrate and are read only as fallbacks, so renaming one
 * drops the legacy value it carries.
 */
private const val ENVIRONMENT_TYPE_KEY = "environment_type_key"
private const val ANALYTICS_TYPE_KEY = "analytics_type_key"
private const val KEY_CURRENT_THEME = "key_current_theme"
private const val PRODUCTION_LOGS_KEY = "production_logs"

// Migrates the legacy values from the default shared preferences on first access.
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "FEATURE_FLAGS_STORAGE",
    produceMigrations = { context ->
        listOf(
            SharedPreferencesMigration(
                produceSharedPreferences = { PreferenceManager.getDefaultSharedPreferences(context) },
                keysToMigrate = setOf(
                    LocalPreferencesKeys.LOCAL_IP.name,
                    ENVIRONMENT_TYPE_KEY,
                    ANALYTICS_TYPE_KEY,
                    KEY_CURRENT_THEME,
                    PRODUCTION_LOGS_KEY,
                )
            ),
        )
    }
)

class FeatureFlagsPrefManager(
    private val context: Context,
    private val jsonConverter: IJSONConverter
) : IFeatureFlagsPrefManager {

    // The shared migration runs on the first read or edit of this store, not when the manager is
    // built.
    val dataStore: DataStore<Preferences> by lazy {
        context.dataStore
    }

    // The cast to T is unchecked, so clazz must match the feature that name maps to; a mismatch
    // fails where the caller uses the result.
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : LocalFeature> fetchLocalFeatureData(
        name: String,
        clazz: Class<T>
    ): T? {
        val savedLocalFeatureData =
            dataStore.data.first()[stringPreferencesKey(name)]
                ?.let { jsonConverter.fromJson(it, clazz) }

        // AppCenterAnalytics uses its legacy fallback only when nothing is stored; stored JSON for
        // it is returned at the end of the first branch. An unknown name with nothing stored
        // returns null.
        if (savedLocalFeatureData != null || name != getFeatureName(LocalFeatureName.AppCenterAnalytics)) {
            if (savedLocalFeatureData == null && name == getFeatureName(LocalFeatureName.ThemeProps)) {
                // If no theme id was migrated, the automatic theme id is used.
                val theme = dataStore.data.first()[intPreferencesKey(KEY_CURRENT_THEME)]
                    ?: AppThemes.AUTOMATIC.themeId
                return Theme(theme) as T
            } else if (savedLocalFeatureData == null && name == getFeatureName(LocalFeatureName.Environment)) {
                val environment = dataStore.data.first()[stringPreferencesKey(ENVIRONMENT_TYPE_KEY)]
                // The stored environment name is matched against each EnvironmentType's name to
                // get its index; a missing or unmatched name gives 0.
                return Environment(EnvironmentType.entries.firstOrNull { it.environmentName == environment }?.index
                    ?: 0) as T
            } else if (savedLocalFeatureData == null && name == getFeatureName(LocalFeatureName.AppVersion)) {
                return AppVersion(0) as T
            } else if (savedLocalFeatureData == null && name == getFeatureName(LocalFeatureName.LocalIpScan)) {
                val localIpScanStatus = dataStore.data.first()[LocalPreferencesKeys.LOCAL_IP]
                // A missing key counts as enabled, since null is not false, so only an explicit
                // false gives 0.
                return LocalIpScan(if (localIpScanStatus != false) 1 else 0) as T
            } else if (savedLocalFeatureData == null && name == getFeatureName(LocalFeatureName.ProductionLogs)) {
                val showLogsStatus = dataStore.data.first()[booleanPreferencesKey(PRODUCTION_LOGS_KEY)]
                // Unlike the scan flag, only an explicit true gives 1, so a missing key gives 0.
                return ProductionLogs(if (showLogsStatus == true) 1 else 0) as T
            } else if (savedLocalFeatureData == null && name == getFeatureName(LocalFeatureName.Authentication)) {
                return Authentication(AuthorizationType.AZUREADB2C.ordinal) as T
            } else if (savedLocalFeatureData == null && name == getFeatureName(LocalFeatureName.SparePartsBarcodeScanning)) {
                return SparePartsBarcodeScanning(
                    isEnabled = false
                ) as T
            }
            return savedLocalFeatureData
        } else {
            val analyticsTypes = AppAnalyticsType.entries.map { it.analyticsType }
            val appAnalyticsTypeString =
                dataStore.data.first()[stringPreferencesKey(ANALYTICS_TYPE_KEY)]
                    ?: AppAnalyticsType.AUTOMATIC.analyticsType

            // With no stored string, the automatic type's position in the entries is used; a
            // string that matches no type gives -1 from indexOf.
            return AppCenterAnalytics(analyticsTypes.indexOf(appAnalyticsTypeString)) as T
        }
    }

    override suspend fun storeLocalFeatureData(feature: LocalFeature) {
        dataStore.edit { preferences ->
            jsonConverter.toJson(feature)?.also {
                // If toJson returns null, nothing is written and any earlier value stays.
                preferences[stringPreferencesKey(feature.getFeatureName())] = it
            }
        }
    }
}
