/*
 * Part of the cloud stand-in of this build (stubs/cloud): a plain stand-in of the cloud API that
 * the app talks to, not the service. The in-memory state, seeded from cloud-seed.json.
 */
package com.welmevik.stubs.cloud

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Duration
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/** A device: its seed entry, parameter values, menus, schedule, alerts, firmware and LAN state. */
class DeviceState(val json: JsonObject, template: JsonObject) {
    val id: String get() = json.strOr("id", "")
    val serialNumber: String get() = json.strOr("serialNumber", "")
    var groupId: String? get() = json.str("groupId")
        set(value) = json.addProperty("groupId", value)

    /** Parameters by id; "value" is the raw integer value (scaled by "divisor"). */
    val parameters = LinkedHashMap<String, JsonObject>().apply {
        template.arr("parameters").objects().forEach { put(it.strOr("parameterId", ""), it.copyObj()) }
    }

    /** Changes of parameter values: parameter id to (epoch millis, raw value) in time order. */
    val valueLog = HashMap<String, MutableList<Pair<Long, Long>>>()
    val menus: JsonObject = template.obj("menus")?.copyObj() ?: JsonObject()
    val menuChains: JsonObject = template.obj("menuChains")?.copyObj() ?: JsonObject()
    val events: JsonObject = template.obj("events")?.copyObj() ?: JsonObject()
    val schedule: JsonObject = template.obj("schedule")?.copyObj() ?: JsonObject()
    val availableFeatures: JsonObject = template.obj("availableFeatures")?.copyObj() ?: JsonObject()
    val systemFlow: JsonObject = template.obj("systemFlow")?.copyObj() ?: JsonObject()
    val alerts = ArrayList<JsonObject>()
    val triggeredEvents = ArrayList<String>()

    /** Firmware update state of the device and its slaves (slave id 0 = the device itself). */
    val firmwareUpdates = HashMap<Int, JsonObject>()

    // LAN state
    val local: JsonObject? = json.obj("local")
    val pairedTokens = HashSet<String>()
    val pendingPairings = HashMap<String, Int>()
    var connectionToken: String? = null
    var offlineToken: String? = null
    val uploads = ArrayList<Long>()
}

/** A signed-in session (an access token). */
class Session(
    val accessToken: String,
    val refreshToken: String?,
    val userId: String?,
    val clientId: String?,
    var servicePartnerId: Int?,
    var expiresAt: Long,
    val kind: String
)

/** The cloud's data. All access goes through [lock]. */
class CloudState(seed: JsonObject) {
    val lock = Any()
    /** Starts above every number in the seed's ids, so a new id never meets a seeded one. */
    private val counter = AtomicLong(Regex("\"id\":\"?[A-Za-z.-]*(\\d+)").findAll(seed.toString()).maxOf { it.groupValues[1].toLong() })
    var tokenLifetimeSeconds: Long = seed.long("tokenLifetimeSeconds") ?: 3600

    val clients = seed.arr("clients").objects()
    val countries: JsonArray = seed.arr("countries")
    val addresses = LinkedHashMap<String, JsonObject>().apply {
        seed.arr("addresses").objects().forEach { put(it.strOr("id", ""), it) }
    }
    val latestAgreements: JsonObject = seed.obj("latestAgreements") ?: JsonObject()
    val agreementVersions: JsonObject = seed.obj("agreementVersions") ?: JsonObject()
    val users = seed.arr("users").objects().toMutableList()
    val oldUsers = seed.arr("oldUsers").objects().toMutableList()
    val brands: JsonArray = seed.arr("brands")
    val languages: JsonArray = seed.arr("languages")
    val servicePartners = LinkedHashMap<Int, JsonObject>().apply {
        seed.arr("servicePartners").objects().forEach { put(it.int("id") ?: 0, it) }
    }
    val spGroups = LinkedHashMap<String, JsonObject>().apply {
        seed.arr("spGroups").objects().forEach { put(it.strOr("id", ""), it) }
    }
    val systems = LinkedHashMap<String, JsonObject>().apply {
        seed.arr("systems").objects().forEach { put(it.strOr("id", ""), it) }
    }
    val templates: JsonObject = seed.obj("templates") ?: JsonObject()
    val devices = LinkedHashMap<String, DeviceState>()
    val firmwares: JsonArray = seed.arr("firmwares")
    val firmwareTexts: JsonObject = seed.obj("firmwareTexts") ?: JsonObject()
    val faq: JsonArray = seed.arr("faq")
    val serverStatus: JsonObject = seed.obj("serverStatus") ?: JsonObject()
    val invitations = seed.arr("invitations").objects().toMutableList()
    val appVersions: JsonObject = seed.obj("appVersions") ?: JsonObject()
    val pairingAutoConfirmAfterPolls: Int = seed.obj("pairing")?.int("autoConfirmAfterPolls") ?: 1

    val sessions = HashMap<String, Session>()
    val refreshTokens = HashMap<String, Session>()

    /** The service partner each user last chose with a token of the sign-in service (B2C). */
    val b2cServicePartner = HashMap<String, Int>()
    val pushRegistrations = LinkedHashMap<String, JsonObject>()
    val supportTickets = ArrayList<JsonObject>()
    val sentEmails = ArrayList<JsonObject>()

    /** One-time tokens sent by e-mail (confirm e-mail, delete account, leave SP): token to purpose. */
    val emailTokens = HashMap<String, JsonObject>()

    init {
        val now = System.currentTimeMillis()
        seed.arr("devices").objects().forEach { addDevice(it, now) }
        seed.arr("unregisteredDevices").objects().forEach { entry ->
            val json = entry.copyObj()
            json.addProperty("id", "dev-" + entry.strOr("serialNumber", nextId("x")))
            json.add("groupId", null)
            json.addProperty("name", entry.strOr("productName", "Heat pump"))
            json.add("product", obj("serialNumber" to entry.str("serialNumber"), "name" to entry.str("productName"),
                "manufacturer" to "WelmeVik", "type" to "heatpump", "firmwareId" to null))
            json.addProperty("connectionState", "Disconnected")
            addDevice(json, now)
        }
    }

    private fun addDevice(entry: JsonObject, now: Long) {
        val template = templates.obj(entry.strOr("template", "")) ?: JsonObject()
        val device = DeviceState(entry, template)
        entry.arr("alerts").objects().forEach { a ->
            val created = now + (a.str("created")?.let { runCatching { Duration.parse(it).toMillis() }.getOrNull() } ?: 0L)
            val status = a.strOr("status", "active")
            val history = JsonArray()
            history.add(obj("status" to "1", "datetime" to created / 1000))
            if (status != "active") history.add(obj("status" to statusCode(status), "datetime" to created / 1000 + 600))
            device.alerts.add(obj(
                "id" to a.str("id"), "alarmId" to a.long("alarmId"), "deviceId" to device.id,
                "severity" to a.int("severity"), "status" to status, "createdDatetime" to created / 1000,
                "datetime" to (if (status == "active") created / 1000 else created / 1000 + 600),
                "statusHistory" to history, "header" to a.str("header"), "description" to a.str("description"),
                "equipName" to a.str("equipName")
            ))
        }
        devices[device.id] = device
    }

    fun nextId(prefix: String): String = prefix + "-" + counter.incrementAndGet()

    fun nextNumber(): Long = counter.incrementAndGet()

    fun newToken(prefix: String): String = prefix + "." + UUID.randomUUID().toString().replace("-", "")

    // ---- look-ups ----

    fun user(id: String?): JsonObject? = users.firstOrNull { it.str("id") == id }

    fun userByEmail(email: String?): JsonObject? =
        users.firstOrNull { it.str("email")?.equals(email?.trim(), ignoreCase = true) == true }

    fun userByB2cAccount(account: String): JsonObject? = users.firstOrNull { it.str("b2cAccount") == account }

    fun countryByCode(code: String?): JsonObject? = countries.objects().firstOrNull {
        code != null && (it.str("countryCode2Alpha").equals(code, true) || it.str("countryCode").equals(code, true) ||
            it.str("countryCode3Alpha").equals(code, true) || it.str("name").equals(code, true))
    }

    fun membership(sp: JsonObject, userId: String?): JsonObject? =
        sp.arr("members").objects().firstOrNull { it.str("userId") == userId }

    fun devicesOfSystem(systemId: String): List<DeviceState> = devices.values.filter { it.groupId == systemId }

    /**
     * The devices an id names: a device by id or serial number, else every device of a system with
     * that id. Device endpoints are called with either.
     */
    fun resolveDevices(id: String): List<DeviceState> {
        devices[id]?.let { return listOf(it) }
        devices.values.firstOrNull { it.serialNumber == id }?.let { return listOf(it) }
        return devicesOfSystem(id)
    }

    fun device(id: String): DeviceState =
        resolveDevices(id).firstOrNull() ?: throw HttpError(404, "device_not_found", "no device $id")

    fun statusCode(status: String): String = when (status) {
        "active" -> "1"
        "dismissedByDevice" -> "2"
        "resetByUserOnDevice" -> "3"
        "resetByUserFromCloud" -> "4"
        else -> "2"
    }

    companion object {
        fun parse(text: String): CloudState = CloudState(JsonParser.parseString(text).asJsonObject)
    }
}
