/*
 * Runs the OAuth API interface against a MockWebServer. Each test queues one canned reply, makes
 * the call through performSafeApiCallResult and compares the NetworkRequestResult it gets. A new
 * server is started before each test and shut down after it, so queued replies and recorded
 * requests never carry over between tests. The first test also reads the recorded request back to
 * check its method, path, content type and form body.
 */
package com.welmevik.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.welmevik.network.impl.api.IOAuthApi
import com.welmevik.network.impl.performSafeApiCallResult
import com.welmevik.network.model.response.AuthorizationResponse
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The sign-in job rests on two rules of the network layer: the OAuth grant goes out as a
 * form-encoded POST to the token endpoint, and performSafeApiCallResult turns the reply into
 * Success, Unauthorized (401) or Error(code, the cloud's description) for the screen to show.
 */
class OAuthResultMappingTest {

    private lateinit var server: MockWebServer
    private lateinit var oauthApi: IOAuthApi

    @Before
    fun setUp() {
        server = MockWebServer().apply { start() }
        // Retrofit is pointed at the root of the mock server. The Gson converter parses reply
        // bodies, and the coroutine call adapter lets the Async methods return Deferred values.
        oauthApi = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(IOAuthApi::class.java)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * A HashMap does not fix the order of the form fields, so the body is checked with contains
     * instead of equals.
     */
    private fun passwordGrant() = hashMapOf(
        "grant_type" to "password",
        "username" to "installer@example.com",
        "password" to "secret",
        "client_id" to "client",
        "scopes" to "READSYSTEM WRITESYSTEM"
    )

    @Test
    fun grantIsPostedAsFormAndTokensAreReturned() = runBlocking {
        server.enqueue(
            MockResponse().setResponseCode(200).setBody(
                """{"access_token":"A1","expires_in":3600,"token_type":"Bearer","refresh_token":"R1"}"""
            )
        )

        // The Deferred from authorizeAsync is passed in, and performSafeApiCallResult awaits it
        // and maps the reply.
        val result = performSafeApiCallResult(oauthApi.authorizeAsync(passwordGrant()))

        // takeRequest blocks until the server has recorded the request the call sent.
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/oauth/token", request.path)
        assertTrue(request.getHeader("Content-Type")!!.startsWith("application/x-www-form-urlencoded"))
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("grant_type=password"))
        // Form encoding writes the "@" of the username as %40.
        assertTrue(body, body.contains("username=installer%40example.com"))
        assertEquals(
            NetworkRequestResult.Success(AuthorizationResponse("A1", 3600, "Bearer", "R1")),
            result
        )
    }

    @Test
    fun rejectedGrantCarriesTheCloudDescription() = runBlocking {
        server.enqueue(
            MockResponse().setResponseCode(400).setBody(
                """{"code":"invalid_grant","description":"Wrong email or password","timestamp":"now"}"""
            )
        )

        val result = performSafeApiCallResult(oauthApi.authorizeAsync(passwordGrant()))

        // The status 400 and the description field of the body end up in Error. The code and
        // timestamp fields do not appear in the result.
        assertEquals(NetworkRequestResult.Error(400, "Wrong email or password"), result)
    }

    @Test
    fun unauthorizedIsReportedAsSuch() = runBlocking {
        // A 401 with no body: Unauthorized needs nothing from the reply.
        server.enqueue(MockResponse().setResponseCode(401))

        // The refresh call is checked with the same grant map, because only the status matters
        // here.
        val result = performSafeApiCallResult(oauthApi.refreshTokenAsync(passwordGrant()))

        assertEquals(NetworkRequestResult.Unauthorized, result)
    }
}
