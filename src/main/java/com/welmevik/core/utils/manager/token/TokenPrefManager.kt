/*
 * Keeps an access token and a refresh token in the context's preferences DataStore and reads each
 * back as the first value its flow emits. setTokens blocks its caller until both writes end, but
 * setAzureAccessToken and clearTokens launch their writes on a background scope and return at
 * once, so a read made straight after them may still see the old values. The user counts as logged
 * in only when both tokens are non-empty.
 */
package com.welmevik.core.utils.manager.token

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.welmevik.core.utils.DatastorePrefUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class TokenPrefManager(private val context: Context) :
    ITokenPrefManager {

    /**
     * SupervisorJob keeps one failed launched write from cancelling the scope for later launches.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // Keys for storing the tokens in the DataStore
    companion object {
        @JvmField
        val ACCESS_TOKEN = stringPreferencesKey("TokenKey")
        @JvmField
        val REFRESH_TOKEN = stringPreferencesKey("RefreshTokenKey")
    }


    override suspend fun getAccessToken(): String {
      return  DatastorePrefUtil.getPreference(context.dataStore,ACCESS_TOKEN).first().toString()
    }

    override suspend fun getRefreshToken(): String {
        return DatastorePrefUtil.getPreference(context.dataStore, REFRESH_TOKEN).first().toString()
    }

    /**
     * Returns when the writes have finished: the callers' next request reads the new access token.
     */
    override fun setTokens(accessToken: String?, refreshToken: String?): Unit? {
        runBlocking {
            DatastorePrefUtil.setPreference(context.dataStore,ACCESS_TOKEN,accessToken)
            DatastorePrefUtil.setPreference(context.dataStore,REFRESH_TOKEN,refreshToken)
        }
        return Unit
    }

    override fun setAzureAccessToken(accessToken: String?): Unit? {
        coroutineScope.launch {
            DatastorePrefUtil.setPreference(context.dataStore, ACCESS_TOKEN, accessToken)
            // A fixed non-empty refresh token lets isUserLoggedIn return true for an Azure access
            // token alone.
            DatastorePrefUtil.setPreference(context.dataStore, REFRESH_TOKEN, "AZURE_MOCK_REFRESH_TOKEN") // Mock refresh token for Azure tokens
        }
        return Unit
    }

    override fun clearTokens() {
        coroutineScope.launch {
            // Clears every key in this DataStore, not only the two token keys.
            context.dataStore.edit { preferences ->
                preferences.clear()
            }
        }
    }

    override fun isUserLoggedIn(): Boolean = runBlocking {
        val token = getAccessToken()
        // Example: access "abc" with refresh "" gives false; the refresh token is read only when
        // the access token is present.
        if (!token.isNullOrEmpty()) {
            // Token is present, now check if refresh token is available
            val refreshToken = getRefreshToken()
            return@runBlocking !refreshToken.isNullOrEmpty()
        }
        return@runBlocking false
    }


}
