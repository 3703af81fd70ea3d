/*
 * Contract for saving, reading, checking and clearing the token values taken from an authorization
 * response.
 */
package com.welmevik.network.api

import com.welmevik.network.model.response.AuthorizationResponse

interface IResourceOwnerGrant {
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    fun isResourceOwnerGrant(): Boolean
    fun clearAll()
    fun saveAccess(authorizationResponse: AuthorizationResponse)
}
