/*
 * Push notification actions, each paired with the string value that identifies that action.
 */
package pushnotifications

enum class PushNotificationsAction(val value: String) {
    ACTION_NOTIFICATION_RECEIVED("notificationReceived"),
    ACTION_ALARM_DETAIL("alarmDetail"),
    ACTION_FIRMWARE_UPDATE("firmwareUpdate"),
    ACTION_VIEW_SYSTEM("viewSystem"),
    ACTION_OPEN_APP("openApp"),
    ACTION_SERVICE_PARTNER_APPROVAL("servicePartnerApproval")
}
