/*
 * Pairs each analytics mode with its integer index and stored preference string.
 */
package featureflags.appanalytics

enum class AppAnalyticsType(val index: Int, val analyticsType: String) {
    AUTOMATIC(0, "Automatic"),
    ENABLE(1, "Enabled"),
    DISABLE(2,"Disabled")
}
