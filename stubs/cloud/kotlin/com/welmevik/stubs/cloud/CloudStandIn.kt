/*
 * The cloud stand-in of this build (stubs/cloud): a plain stand-in of the cloud API and of the heat
 * pumps' LAN API that the app talks to, not the service. Two servers on 127.0.0.1 (free ports; the
 * LAN API speaks HTTPS, as the devices do), their state in memory, seeded from cloud-seed.json.
 * Used by the launcher and the tests; the app reaches it through the system property
 * welmevik.cloud.url.
 */
package com.welmevik.stubs.cloud

import com.google.gson.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import java.util.Collections

/**
 * Starts with [start] (the cloud base URL, e.g. "http://127.0.0.1:PORT/"); the LAN API of the
 * devices answers at [localUrl]. Every request is kept in [requests].
 */
class CloudStandIn(seedJson: String? = null) {
    val state: CloudState = CloudState.parse(seedJson ?: readSeed())
    private val cloudServer = MockWebServer()
    private val lanServer = MockWebServer()
    private val recorded: MutableList<RecordedCall> = Collections.synchronizedList(ArrayList())
    private var started = false

    private val views = Views(state, { baseUrl }, { lanServer.port })
    private val cloudApi = CloudApi(state, views)
    private val localApi = LocalDeviceApi(state, views, cloudApi)

    /** The cloud base URL (after [start]). */
    val baseUrl: String get() = "http://127.0.0.1:${cloudServer.port}/"

    /** The base URL of the devices' LAN API (after [start]): the address the heat pumps are found at on the LAN. */
    val localUrl: String get() = "https://127.0.0.1:${lanServer.port}/"

    /** The URL the app's version check reads (NetworkSettingsModel.appVersionUrl). */
    val appVersionUrl: String get() = baseUrl + "app-versions"

    /** The requests seen so far, in order: server ("cloud"/"lan"), method, path, query, body, status. */
    val requests: List<RecordedCall> get() = synchronized(recorded) { ArrayList(recorded) }

    /** Starts both servers and returns the cloud base URL. */
    @Synchronized
    fun start(): String {
        if (!started) {
            cloudServer.dispatcher = dispatcher("cloud", cloudApi.router)
            lanServer.dispatcher = dispatcher("lan", localApi.router)
            lanServer.useHttps(lanCertificates().sslSocketFactory(), false)
            val loopback = InetAddress.getByName("127.0.0.1")
            cloudServer.start(loopback, 0)
            lanServer.start(loopback, 0)
            started = true
        }
        return baseUrl
    }

    @Synchronized
    fun shutdown() {
        if (started) {
            runCatching { cloudServer.shutdown() }
            runCatching { lanServer.shutdown() }
            started = false
        }
    }

    private fun dispatcher(server: String, router: Router) = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val body = request.body.readUtf8()
            val reply = synchronized(state.lock) {
                try {
                    router.handle(request, body)
                } catch (e: HttpError) {
                    errorReply(e.status, e.code, e.description)
                } catch (e: Exception) {
                    errorReply(500, "internal_error", e.toString())
                }
            }
            val url = request.requestUrl
            recorded.add(RecordedCall(server, request.method ?: "", url?.encodedPath ?: (request.path ?: ""), url?.encodedQuery,
                body, request.headers.associateTo(java.util.TreeMap(String.CASE_INSENSITIVE_ORDER)) { it.first to it.second }, reply.status))
            return reply.toMockResponse(request.method ?: "GET")
        }
    }

    // ---------------------------------------------------------------- accessors for tests

    /** Requests to the cloud whose path starts with the prefix (and of the method, if given). */
    fun requestsTo(pathPrefix: String, method: String? = null): List<RecordedCall> =
        requests.filter { it.path.startsWith(pathPrefix) && (method == null || it.method == method) }

    fun clearRequests() = recorded.clear()

    fun user(email: String): JsonObject? = synchronized(state.lock) { state.userByEmail(email)?.deepCopy() }

    fun device(id: String): DeviceState = synchronized(state.lock) { state.device(id) }

    fun system(id: String): JsonObject? = synchronized(state.lock) { state.systems[id]?.deepCopy() }

    /** The raw value of a device parameter (scaled by its divisor, as the menu sends it). */
    fun parameterValue(deviceId: String, parameterId: String): Long? =
        synchronized(state.lock) { state.device(deviceId).parameters[parameterId]?.long("value") }

    /** Sets a parameter as the heat pump itself would (no write check). */
    fun setParameterValue(deviceId: String, parameterId: String, raw: Long) = synchronized(state.lock) {
        val d = state.device(deviceId)
        d.parameters[parameterId]?.addProperty("value", raw) ?: error("no parameter $parameterId")
        d.valueLog.getOrPut(parameterId) { ArrayList() }.add(System.currentTimeMillis() to raw)
    }

    /** The alerts of a device (Alert JSON), newest state included. */
    fun alerts(deviceId: String): List<JsonObject> = synchronized(state.lock) { state.device(deviceId).alerts.map { it.deepCopy() } }

    /** Makes the heat pump raise an alarm, as the device would report it. */
    fun raiseAlarm(deviceId: String, alarmId: Long, header: String, description: String = "", severity: Int = 1): String =
        synchronized(state.lock) {
            val d = state.device(deviceId)
            val now = System.currentTimeMillis() / 1000
            val id = state.nextId("al")
            d.alerts.add(obj("id" to id, "alarmId" to alarmId, "deviceId" to d.id, "severity" to severity, "status" to "active",
                "createdDatetime" to now, "datetime" to now, "statusHistory" to listOf(obj("status" to "1", "datetime" to now)),
                "header" to header, "description" to description, "equipName" to null))
            id
        }

    /** Connects or disconnects a heat pump from the cloud. */
    fun setConnected(deviceId: String, connected: Boolean) = synchronized(state.lock) {
        state.device(deviceId).json.addProperty("connectionState", if (connected) "Connected" else "Disconnected")
    }

    /** The e-mails the cloud has sent (to, kind, token). */
    fun sentEmails(): List<JsonObject> = synchronized(state.lock) { state.sentEmails.map { it.deepCopy() } }

    /** The token of the last e-mail of a kind sent to an address, e.g. ("confirm-email", "a@b.example"). */
    fun lastEmailToken(kind: String, to: String): String? =
        sentEmails().lastOrNull { it.str("kind") == kind && it.str("to").equals(to, ignoreCase = true) }?.str("token")

    /** Lets every access token expire, so the app's next call gets a 401 and refreshes. */
    fun expireAccessTokens() = synchronized(state.lock) { state.sessions.values.forEach { it.expiresAt = 0L } }

    /** Ends every session, as signing out everywhere does: access and refresh tokens stop working. */
    fun revokeSessions() = synchronized(state.lock) { state.sessions.clear(); state.refreshTokens.clear() }

    /** Publishes a terms-of-use version (GET v2/agreements/latest), as new terms do; returns the one before. */
    fun publishTermsOfService(version: Int): Int = synchronized(state.lock) {
        val before = state.latestAgreements.int("termsOfService") ?: 0
        state.latestAgreements.addProperty("termsOfService", version)
        before
    }

    /**
     * Gives a service partner a subscription ("active" or "trial", valid until [validUntil]), as a purchase in
     * the web shop would. The seed holds none, so a partner is unpaid until a test calls this.
     */
    fun giveSubscription(servicePartnerId: Int, status: String = "active", validUntil: String = "2031-12-31T23:59:59+0000") =
        synchronized(state.lock) {
            val sp = state.servicePartners[servicePartnerId] ?: error("no service partner $servicePartnerId")
            val subscriptions = sp.arr("subscriptions").also { if (!sp.has("subscriptions")) sp.add("subscriptions", it) }
            subscriptions.add(obj("id" to state.nextId("sub"), "parentSubscriptionId" to "plan-pro",
                "servicePartnerId" to servicePartnerId.toString(), "status" to status, "validUntil" to validUntil, "usageBased" to false))
        }

    /** The service partner a bearer token is bound to. */
    fun servicePartnerOf(accessToken: String): Int? = synchronized(state.lock) { state.sessions[accessToken]?.servicePartnerId }

    /** Push registrations by phone id. */
    fun pushRegistrations(): Map<String, JsonObject> = synchronized(state.lock) { LinkedHashMap(state.pushRegistrations) }

    /** Support tickets received. */
    fun supportTickets(): List<JsonObject> = synchronized(state.lock) { state.supportTickets.map { it.deepCopy() } }

    /** Confirms a pending LAN pairing at once, as pressing the button on the heat pump does. */
    fun pressPairingButton(deviceId: String) = synchronized(state.lock) {
        val d = state.device(deviceId)
        d.pairedTokens.addAll(d.pendingPairings.keys)
        d.pendingPairings.clear()
    }

    companion object {
        const val SEED_RESOURCE = "cloud-seed.json"

        /**
         * The LAN API's certificate (for 127.0.0.1), issued by a CA that this JVM trusts by default: the
         * CA is the only entry of the trust store named by javax.net.ssl.trustStore, which the default
         * trust managers read (the JDK's, and Conscrypt's, which Robolectric puts first and which takes
         * the JDK's accepted issuers). So the app's client, with its default trust, accepts the device.
         * One CA per JVM, kept in a system property: each Robolectric sandbox loads this class anew.
         */
        private fun lanCertificates(): HandshakeCertificates = synchronized(System.getProperties()) {
            val ca = System.getProperty("welmevik.lan.ca")?.let { HeldCertificate.decode(it) }
                ?: HeldCertificate.Builder().certificateAuthority(0).commonName("Welmevik LAN stand-in CA").build().also { ca ->
                    val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("lan-ca", ca.certificate) }
                    val file = File.createTempFile("welmevik-lan-trust", ".p12").apply { deleteOnExit() }
                    file.outputStream().use { store.store(it, "stand-in".toCharArray()) }
                    System.setProperty("javax.net.ssl.trustStore", file.path)
                    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
                    System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
                    System.setProperty("welmevik.lan.ca", ca.certificatePem() + ca.privateKeyPkcs8Pem())
                }
            val device = HeldCertificate.Builder().commonName("127.0.0.1").addSubjectAlternativeName("127.0.0.1")
                .addSubjectAlternativeName("localhost").signedBy(ca).build()
            HandshakeCertificates.Builder().heldCertificate(device, ca.certificate).build()
        }

        /** The seed from the classpath (stubs/cloud/resources is a test resource folder). */
        fun readSeed(): String {
            val stream = CloudStandIn::class.java.classLoader.getResourceAsStream(SEED_RESOURCE)
                ?: error("$SEED_RESOURCE is not on the classpath")
            return stream.use { it.readBytes().toString(Charsets.UTF_8) }
        }
    }
}
