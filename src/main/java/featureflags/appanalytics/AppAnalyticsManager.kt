/*
 * Stores the analytics mode as a string in the app's default shared preferences and converts
 * between that string and the integer index defined in AppAnalyticsType. Reading falls back to
 * AUTOMATIC when the key is missing or holds an unknown string, and writing also maps an unknown
 * index to AUTOMATIC.
 */
package featureflags.appanalytics

import android.content.Context
import androidx.preference.PreferenceManager
import featureflags.appanalytics.AppAnalyticsType.AUTOMATIC
import featureflags.appanalytics.AppAnalyticsType.DISABLE
import featureflags.appanalytics.AppAnalyticsType.ENABLE
import kotlin.properties.Delegates

private const val ANALYTICS_TYPE_KEY = "analytics_type_key"

class AppAnalyticsManager(private val context: Context): IAppAnalyticsManager {

    /**
     * Seeded from preferences during construction; every later assignment is persisted through
     * updateAnalyticType with the new index.
     */
    private var mAnalyticsTypeIndex: Int by Delegates.observable(getAnalyticType()) { _, _, newIndex ->
        updateAnalyticType(newIndex)
    }

    override fun getAnalyticType(): Int {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return when (sharedPreferences.getString(ANALYTICS_TYPE_KEY, AUTOMATIC.analyticsType)) {
            AUTOMATIC.analyticsType -> AUTOMATIC.index
            DISABLE.analyticsType -> DISABLE.index
            ENABLE.analyticsType -> ENABLE.index
            else -> AUTOMATIC.index
        }
    }

    override fun updateAnalyticType(newIndex: Int) {
        val analyticsType: String = when(newIndex) {
            AUTOMATIC.index -> AUTOMATIC.analyticsType
            DISABLE.index -> DISABLE.analyticsType
            ENABLE.index -> ENABLE.analyticsType
            else -> AUTOMATIC.analyticsType
        }

        // apply() commits in memory at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString(ANALYTICS_TYPE_KEY, analyticsType)
            .apply()
    }
}
