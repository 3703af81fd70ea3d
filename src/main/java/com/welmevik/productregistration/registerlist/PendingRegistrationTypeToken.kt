/*
 * Captures the generic type List<ProductRegistrationResponse> in a subclass so Gson can
 * deserialize a JSON array into it.
 */
package com.welmevik.productregistration.registerlist

import com.google.gson.reflect.TypeToken
import com.welmevik.network.model.response.ProductRegistrationResponse

class PendingRegistrationTypeToken : TypeToken<List<ProductRegistrationResponse>>()
