/*
 * Declares two Retrofit GET calls for subscription data, each returning a Deferred Response that
 * callers await and check for success before reading the body.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.response.PartnerSubscription
import com.welmevik.network.model.response.ServicePartnerSubscription

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET

interface ISubscriptionsApi {
    @GET("/v2/e-commerce/subscriptions")
    fun fetchRecurringPaymentGiveawayAsync(): Deferred<Response<List<PartnerSubscription>>>

    @GET("/v2/recurring-payments/me/validate")
    fun fetchServicePartnerSubscriptionAsync(): Deferred<Response<ServicePartnerSubscription>>
}
