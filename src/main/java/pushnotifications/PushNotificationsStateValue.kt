/*
 * Recognised strings of a state push's "value" field, compared as raw text.
 */
package pushnotifications

enum class PushNotificationsStateValue(val value: String) {
    ONLINE("online"),
    OFFLINE("offline")
}
