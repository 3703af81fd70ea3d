package pushnotifications

interface PushNotificationActionHandler {
    
    /**
     * @param action is a action type that requires to be handle
     */

    fun handlePushAction(action: Int)
    
}
