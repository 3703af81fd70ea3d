/*
 * Sets the contract for Azure B2C authorization. Callers configure the B2C application with a
 * client id, then run an interactive sign-up or sign-in, a password change or a sign-out.
 * Refreshing tokens is meant for background use.
 */
package com.welmevik.network.azure

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

interface IAzureAuthorizationManager {
    // For background processing -  refresh token
    suspend fun refreshToken(): String?

    fun signOut()

    fun setupB2CApplication(context: Context, clientId: String)

    suspend fun startAzureAuthenticationActivity(activity: Activity, authenticationType: AzureAuthenticationType): Boolean

    suspend fun changePassword(activity: FragmentActivity): Any
}
