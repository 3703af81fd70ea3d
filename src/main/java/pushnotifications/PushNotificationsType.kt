/*
 * Raw strings of a push's "type" field, compared in onMessageReceived.
 */
package pushnotifications

enum class PushNotificationsType(val value : String){
    ALARM("alarm"),
    INFO("info"),
    STATE("state"),
    FIRMWARE_UPDATE("firmwareUpdate"),
    SERVICE_PARTNER_INVITATION("spInvitation");
}
