package com.welmevik.menu.utils.navigation

/**
 * Adds the consumer-app destinations to the shared settings and FAQ routes.
 */
interface IConsumerMenuRouter : ICommonMenuRouter {
    fun navigateToProductRegistration()
    fun navigateToDeviceMenuSystemCommon()
    fun navigateToNotificationsCommon()
    fun navigateToHistoryCommon()
    fun navigateToSystemProfileCommon()
}
