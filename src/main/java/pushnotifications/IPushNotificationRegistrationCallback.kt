package pushnotifications

interface IPushNotificationRegistrationCallback {
    /**
     * Implementations register for push notifications when asked.
     */
    fun registerPushNotificationForSP()
}
