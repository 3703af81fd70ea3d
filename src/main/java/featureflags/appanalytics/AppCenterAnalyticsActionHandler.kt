/*
 * Callback contract for handling a named analytics event together with its untyped property map.
 */
package featureflags.appanalytics

import java.util.HashMap

interface AppCenterAnalyticsActionHandler {
    fun handleAppCenterEvent(eventName: String, properties: HashMap<*, *>)
}
