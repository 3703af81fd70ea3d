/*
 * Registers a push token by building a request from the phone's unique id, the fixed platform
 * string android, the token and the phone's name. It then sends that request on the IO dispatcher
 * without waiting.
 */
package com.welmevik.authorization.utils.pushnotification

import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.PushNotificationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PushNotificationRegisterService(
    private val networkService: INetworkService,
    private val phoneManager: IPhoneManager
) : IPushNotificationRegisterService {
    override fun registerPushNotification(token: String?) {
        // Launched in GlobalScope, so the call returns at once, is not tied to any lifecycle, and
        // gives the caller no result or error.
        GlobalScope.launch(Dispatchers.IO) {
            // A null token is sent as an empty string through orEmpty.
            networkService.registerPushAsync(
                PushNotificationRequest(phoneManager.fetchUniquePhoneId(), "android", token.orEmpty(), phoneManager.getPhoneName())
            )
        }
    }
}
