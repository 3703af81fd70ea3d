/*
 * Each getLocalApi call assembles an OkHttp client with two application interceptors and wraps it
 * in a Retrofit instance that yields ILocalDeviceApi, with Gson bodies and Deferred results.
 */
package com.welmevik.network.impl

import android.content.Context

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.locale.Language
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.impl.api.ILocalDeviceApi

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client for a device on the local network. Each call to getLocalApi gives a
 * new client bound to the given device address; the request carries the app language, and bodies
 * are logged only when the user has enabled logging.
 */
class LocalApiProvider(
    private val context: Context,
    private val localeManager: ILocaleManager,
    private val userManager: IUserManager
) : ILocalApiProvider {

    override fun getLocalApi(ipAddress: String): ILocalDeviceApi {
        val client = OkHttpClient.Builder().run {
            val logging = HttpLoggingInterceptor()
            // Read once per client, so a change to the logging setting affects only clients built
            // by later calls.
            logging.level = if (userManager.isLogsEnabled) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
            addInterceptor(logging)
            // Added after the logger, which therefore logs each request before this header is set.
            addInterceptor { chain ->
                val locale = localeManager.getCurrentLocale(context)
                // Looked up on every request: a locale with no matching Language code falls back
                // to English, and the header sends countryCode, not code.
                val language = Language.entries.firstOrNull { it.code == locale } ?: Language.ENGLISH
                chain.proceed(
                    chain.request().newBuilder().header("Accept-Language", language.countryCode).build()
                )
            }
            connectTimeout(45, TimeUnit.SECONDS)
            readTimeout(45, TimeUnit.SECONDS)
            build()
        }
        // Retrofit rejects a base URL that has no scheme, or whose path does not end in "/", so
        // ipAddress must be a full URL.
        return Retrofit.Builder()
            .baseUrl(ipAddress)
            .callFactory(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(ILocalDeviceApi::class.java)
    }
}
