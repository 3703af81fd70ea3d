package com.welmevik.network.impl.api

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * This interface is defined to get app version from server
 */
interface IAppVersionApi {

    /**
     * define the way to call API
     */
    @GET
    fun getAppVersionAsync(
        @Url url: String
    ): Deferred<Response<ResponseBody>>

}
