/*
 * Stores four values from an authorization response in a private SharedPreferences file under
 * fixed keys. saveAccess writes them, the getters read the two tokens back, and
 * isResourceOwnerGrant checks that all four are set. clearAll resets them to empty or zero, so
 * that check fails again.
 */
package com.welmevik.network.impl

import android.content.Context
import android.content.SharedPreferences
import com.welmevik.network.api.IResourceOwnerGrant
import com.welmevik.network.model.response.AuthorizationResponse

class ResourceOwnerGrant(context: Context) : IResourceOwnerGrant {

    private val prefName = "TokenPreferences"
    private val tokenKey = "TokenKey"
    private val refreshTokenKey = "RefreshTokenKey"
    private val expiresInKey = "ExpiresInKey"
    private val tokenTypeKey = "TokenTypeKey"

    private val sharedPref: SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    /**
     * Falls back to an empty string when the key has never been written.
     */
    override fun getAccessToken(): String? {
        return sharedPref.getString(tokenKey, "")
    }

    override fun getRefreshToken(): String? {
        return sharedPref.getString(refreshTokenKey, "")
    }

    override fun saveAccess(authorizationResponse: AuthorizationResponse) {
        // Each key is committed in its own synchronous edit, so the four values are not written as
        // one unit.
        sharedPref.edit().putString(tokenKey, authorizationResponse.accessToken).commit()
        sharedPref.edit().putString(refreshTokenKey, authorizationResponse.refreshToken).commit()
        sharedPref.edit().putLong(expiresInKey, authorizationResponse.expiresIn).commit()
        sharedPref.edit().putString(tokenTypeKey, authorizationResponse.tokenType).commit()
    }

    /**
     * Returns true only if both tokens are non-empty, the expiry is non-zero and the token type is
     * non-empty; after clearAll, for example, the first check fails and it returns false.
     */
    override fun isResourceOwnerGrant(): Boolean {
        return if (getAccessToken().isNullOrEmpty().or(getRefreshToken().isNullOrEmpty())
                .or(sharedPref.getLong(expiresInKey, 0) == 0.toLong())
        ) {
            false
        } else {
            !sharedPref.getString(tokenTypeKey, "").isNullOrEmpty()
        }
    }

    /**
     * Overwrites the keys instead of removing them; the empty and zero values are what
     * isResourceOwnerGrant treats as unset.
     */
    override fun clearAll() {
        sharedPref.edit().putString(tokenKey, "").commit()
        sharedPref.edit().putString(refreshTokenKey, "").commit()
        sharedPref.edit().putLong(expiresInKey, 0).commit()
        sharedPref.edit().putString(tokenTypeKey, "").commit()
    }
}
