/*
 * Contract for reading and persisting the analytics mode as an integer index.
 */
package featureflags.appanalytics

interface IAppAnalyticsManager {
    fun getAnalyticType(): Int

    fun updateAnalyticType(newIndex: Int)
}
