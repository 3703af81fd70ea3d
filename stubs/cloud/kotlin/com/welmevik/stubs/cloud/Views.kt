/*
 * Part of the cloud stand-in of this build (stubs/cloud): a plain stand-in of the cloud API that
 * the app talks to, not the service. Builds the JSON shapes of the app's response models (their
 * @SerializedName keys) from the state.
 */
package com.welmevik.stubs.cloud

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToLong

/** JSON views of the state, in the shapes the app deserializes. */
internal class Views(private val state: CloudState, private val baseUrl: () -> String, private val localPort: () -> Int) {

    fun text(value: String?): JsonObject = obj("isStatic" to true, "panelNbr" to 0, "text" to (value ?: ""), "type" to "")

    fun country(code: String?): JsonObject? = state.countryByCode(code)?.copyObj()

    /** Address (common.Address); null when the id is unknown. */
    fun address(id: String?): JsonObject? {
        val a = state.addresses[id ?: return null] ?: return null
        val empty = listOf("lineOne", "city", "postalCode").all { a.str(it).isNullOrEmpty() }
        return obj("id" to a.str("id"), "city" to a.str("city"), "lineOne" to a.str("lineOne"),
            "lineTwo" to a.str("lineTwo"), "postalCode" to a.str("postalCode"), "region" to a.str("region"),
            "country" to country(a.str("countryCode")), "isEmpty" to empty)
    }

    /** AddressRequest (its country is required). */
    fun addressRequest(id: String?): JsonObject {
        val a = id?.let { state.addresses[it] }
        return obj("id" to a?.str("id"), "city" to (a?.str("city") ?: ""), "lineOne" to (a?.str("lineOne") ?: ""),
            "lineTwo" to (a?.str("lineTwo") ?: ""), "postalCode" to (a?.str("postalCode") ?: ""),
            "region" to (a?.str("region") ?: ""),
            "country" to (country(a?.str("countryCode")) ?: state.countries.objects().firstOrNull()?.copyObj()))
    }

    /** UserAddress (all strings required). */
    fun userAddress(id: String?): JsonObject? {
        val a = state.addresses[id ?: return null] ?: return null
        return obj("lineOne" to a.strOr("lineOne", ""), "lineTwo" to a.strOr("lineTwo", ""),
            "postalCode" to a.strOr("postalCode", ""), "city" to a.strOr("city", ""),
            "region" to a.strOr("region", ""), "country" to country(a.str("countryCode")))
    }

    fun user(u: JsonObject): JsonObject = obj(
        "id" to u.str("id"), "email" to u.str("email"), "isCompany" to (u.bool("isCompany") ?: false),
        "fullName" to u.str("fullName"), "addressId" to u.str("addressId"), "tzId" to (u.int("tzId") ?: 0),
        "emailNotifications" to (u.bool("emailNotifications") ?: false), "vatNumber" to u.str("vatNumber"),
        "acceptedAgreement" to (u.int("acceptedAgreement") ?: 0),
        "acceptedPrivacyPolicy" to (u.int("acceptedPrivacyPolicy") ?: 0),
        "preferredLanguage" to u.str("preferredLanguage"), "isDemo" to (u.bool("isDemo") ?: false),
        "address" to address(u.str("addressId")), "spRoles" to u.arr("spRoles"),
        "pushNotifications" to (u.bool("pushNotifications") ?: false), "unitSystem" to u.str("unitSystem"),
        "canMigrateUplinkAccount" to (u.bool("canMigrateUplinkAccount") ?: false),
        "informAboutMigration" to (u.bool("informAboutMigration") ?: false), "userSite" to u.str("userSite")
    )

    fun userProfile(u: JsonObject): JsonObject = obj(
        "userId" to u.str("id"), "fullName" to u.strOr("fullName", ""), "addressId" to u.strOr("addressId", ""),
        "acceptedAgreement" to (u.int("acceptedAgreement") ?: 0),
        "acceptedPrivacyPolicy" to (u.int("acceptedPrivacyPolicy") ?: 0),
        "preferredLanguage" to u.str("preferredLanguage"), "isDemo" to (u.bool("isDemo") ?: false),
        "emailNotifications" to (u.bool("emailNotifications") ?: false),
        "pushNotifications" to (u.bool("pushNotifications") ?: false),
        "unitSystem" to u.strOr("unitSystem", "metric"), "vatNumber" to u.str("vatNumber"), "tzId" to (u.int("tzId") ?: 0)
    )

    fun servicePartnerResponse(sp: JsonObject, member: JsonObject): JsonObject = obj(
        "organizationId" to sp.int("id"), "role" to (member.int("role") ?: 0), "roles" to member.arr("roles"),
        "servicePartnerId" to sp.int("id"), "servicePartnerName" to sp.str("name"),
        "toSAcceptedMyUptech" to (sp.int("toSAcceptedMyUptech") ?: 0), "toSAcceptedNibe" to (sp.int("toSAcceptedNibe") ?: 0),
        "userId" to member.str("userId"), "brands" to sp.arr("brands"),
        "emailNotifications" to (member.bool("emailNotifications") ?: false),
        "pushNotifications" to (member.bool("pushNotifications") ?: false),
        "regularNotifications" to (member.int("regularNotifications") ?: 0)
    )

    fun servicePartnerDetail(sp: JsonObject): JsonObject = obj(
        "organizationId" to sp.int("id"), "name" to sp.strOr("name", ""), "address" to addressRequest(sp.str("addressId")),
        "vatNumber" to sp.strOr("vatNumber", ""), "contactName" to sp.strOr("contactName", ""),
        "contactPhone" to sp.strOr("contactPhone", ""), "contactEmail" to sp.strOr("contactEmail", ""),
        "site" to (sp.int("site") ?: 0), "creationDate" to sp.strOr("creationDate", isoNow()), "brands" to sp.arr("brands"),
        "toSAcceptedNibe" to (sp.int("toSAcceptedNibe") ?: 0), "toSAcceptedMyUptech" to (sp.int("toSAcceptedMyUptech") ?: 0)
    )

    // ---- devices ----

    fun activeAlerts(device: DeviceState): List<JsonObject> = device.alerts.filter { it.str("status") == "active" }

    fun isOnline(device: DeviceState) = device.json.str("connectionState") == "Connected"

    /** Firmware state of the device (slave 0) or a slave: firmwareId, current, pending, desired. */
    fun firmwareOf(device: DeviceState, slaveId: Int): JsonObject {
        val fw = if (slaveId == 0) device.json.obj("firmware")
        else device.json.arr("slaves").objects().firstOrNull { it.int("slaveDeviceId") == slaveId }?.obj("firmware")
        return fw ?: JsonObject()
    }

    fun updateOf(device: DeviceState, slaveId: Int): JsonObject? = device.firmwareUpdates[slaveId]

    fun deviceFirmware(device: DeviceState, slaveId: Int): JsonObject {
        val fw = firmwareOf(device, slaveId)
        val update = updateOf(device, slaveId)
        // with no update running, the pending version is the desired one when the device is behind it
        val desired = fw.str("desiredFwVersion")?.takeIf { it != fw.str("currentFwVersion") }
        return obj("firmwareId" to fw.str("firmwareId"), "currentFwVersion" to fw.str("currentFwVersion"),
            "pendingFwVersion" to (update?.str("pending") ?: desired), "fwUpdateStatus" to (update?.str("status") ?: "idle"),
            "fwUpdateSubStatus" to (update?.str("subStatus") ?: ""),
            "lastFwUpdateStartTime" to update?.str("start"), "lastFwUpdateEndTime" to update?.str("end"))
    }

    fun updateAvailable(device: DeviceState): Boolean {
        val all = listOf(0) + device.json.arr("slaves").objects().mapNotNull { it.int("slaveDeviceId") }
        return all.any { id ->
            val fw = firmwareOf(device, id)
            fw.str("desiredFwVersion") != null && fw.str("desiredFwVersion") != fw.str("currentFwVersion")
        }
    }

    fun slave(device: DeviceState, s: JsonObject): JsonObject = obj(
        "slaveDeviceId" to s.int("slaveDeviceId"), "productName" to s.strOr("productName", ""),
        "brand" to s.strOr("brand", ""), "serialId" to s.strOr("serialId", ""),
        "connectionState" to s.str("connectionState"), "firmware" to deviceFirmware(device, s.int("slaveDeviceId") ?: 0)
    )

    fun cloudDevice(d: DeviceState): JsonObject {
        val fw = firmwareOf(d, 0)
        return obj(
            "id" to d.id, "name" to d.json.str("name"), "serialNumber" to d.serialNumber,
            "description" to d.json.strOr("description", ""), "deviceType" to d.json.str("deviceType"),
            "connectionState" to d.json.str("connectionState"), "lastActivityTime" to d.json.strOr("lastActivityTime", isoNow()),
            "currentFwVersion" to fw.str("currentFwVersion"), "desiredFwVersion" to fw.str("desiredFwVersion"),
            "firmwareId" to fw.str("firmwareId"), "battery" to d.json.str("battery"),
            "alarm" to activeAlerts(d).isNotEmpty().toString(), "online" to isOnline(d).toString(),
            "role" to d.json.strOr("role", "master"), "brandId" to d.json.strOr("brandId", ""),
            "accessories" to JsonArray(), "slaves" to jsonArrayOf(d.json.arr("slaves").objects().map { slave(d, it) })
        )
    }

    fun product(d: DeviceState): JsonObject = d.json.obj("product")?.copyObj() ?: obj(
        "serialNumber" to d.serialNumber, "name" to d.json.strOr("name", ""), "manufacturer" to "", "type" to "",
        "firmwareId" to null)

    fun userDevice(d: DeviceState, access: String): JsonObject {
        val system = d.groupId?.let { state.systems[it] }
        return obj("id" to d.id, "name" to d.json.strOr("name", ""), "status" to (if (isOnline(d)) "online" else "offline"),
            "access" to access, "connectionState" to d.json.strOr("connectionState", "Undefined"),
            "firmware" to deviceFirmware(d, 0), "product" to product(d),
            "address" to (address(system?.str("addressId")) ?: obj("id" to null, "city" to null, "lineOne" to null,
                "lineTwo" to null, "postalCode" to null, "region" to null, "country" to null, "isEmpty" to true)),
            "alarm" to activeAlerts(d).isNotEmpty().toString(), "online" to isOnline(d).toString(),
            "role" to d.json.strOr("role", "master"))
    }

    // ---- systems and SP groups (common.Group) ----

    fun systemFirmware(systemId: String): JsonObject? {
        val d = state.devicesOfSystem(systemId).firstOrNull() ?: return null
        val fw = firmwareOf(d, 0)
        return obj("deviceId" to d.id, "firmwareId" to fw.str("firmwareId"), "currentFwVersion" to fw.str("currentFwVersion"),
            "pendingFwVersion" to updateOf(d, 0)?.str("pending"), "desiredFwVersion" to fw.str("desiredFwVersion"),
            "isFirmwareUpdateAvailable" to updateAvailable(d))
    }

    /** The chain of SP groups from a group up to its top-level group (the group first). */
    fun ancestry(groupId: String): List<JsonObject> {
        val chain = ArrayList<JsonObject>()
        var current = state.spGroups[groupId]
        while (current != null && chain.size < 50) {
            chain.add(current)
            current = current.str("parentId")?.let { state.spGroups[it] }
        }
        return chain
    }

    fun topLevelOf(groupId: String): String = ancestry(groupId).lastOrNull()?.str("id") ?: groupId

    /** Level of an SP group below its top-level group (the top level is 0). */
    fun levelOf(groupId: String): Int = ancestry(groupId).size - 1

    fun systemParents(system: JsonObject): JsonArray = jsonArrayOf(system.arr("spGroupIds").strings()
        .filter { state.spGroups.containsKey(it) }
        .map { obj("topLevelGroupId" to topLevelOf(it), "parentGroupId" to it, "groupLevel" to levelOf(it) + 1) })

    fun systemGroup(system: JsonObject, userId: String?): JsonObject {
        val id = system.strOr("id", "")
        val devices = state.devicesOfSystem(id)
        val alerts = devices.flatMap { activeAlerts(it) }
        val owner = system.str("ownerUserId")?.let { state.user(it) }
        val prefs = system.obj("userPrefs")?.obj(userId ?: "")
        return obj(
            "id" to id, "name" to system.strOr("name", ""), "serialNumber" to devices.firstOrNull()?.serialNumber,
            "userRole" to system.str("userRole"), "description" to system.str("description"),
            "addressId" to system.str("addressId"), "address" to address(system.str("addressId")),
            "latitude" to system.str("latitude"), "longitude" to system.str("longitude"),
            "alarms" to jsonArrayOf(alerts.map { it.copyObj() }), "alarm" to alerts.isNotEmpty(),
            "online" to devices.any { isOnline(it) },
            "devices" to jsonArrayOf(devices.map { d ->
                obj("id" to d.id, "name" to d.json.strOr("name", ""), "description" to d.json.strOr("description", ""),
                    "type" to d.json.strOr("deviceType", ""), "role" to d.json.str("role"), "tags" to system.arr("tags"),
                    "serialNumber" to d.serialNumber, "deviceAccess" to "full")
            }),
            "userId" to owner?.str("id"), "invitationUserId" to null, "invitationUserName" to null,
            "role" to system.strOr("userRole", "servicePartner"), "tags" to system.arr("tags"),
            "isFirmwareUpdateAvailable" to devices.any { updateAvailable(it) }, "firmware" to systemFirmware(id),
            "brandId" to system.str("brandId"),
            "notifyByEmail" to (prefs?.bool("notifyByEmail") ?: system.bool("notifyByEmail") ?: false),
            "notifyByPush" to (prefs?.bool("notifyByPush") ?: system.bool("notifyByPush") ?: false),
            "isFound" to true, "hasAddress" to (system.str("addressId") != null), "vertexType" to "group",
            "parentGroups" to systemParents(system), "childGroups" to null, "users" to null,
            "allChildSystemGroupIdsFlat" to null
        )
    }

    fun childSpGroups(groupId: String): List<JsonObject> = state.spGroups.values.filter { it.str("parentId") == groupId }

    fun directSystems(groupId: String): List<JsonObject> =
        state.systems.values.filter { groupId in it.arr("spGroupIds").strings() }

    fun descendantGroupIds(groupId: String): Set<String> {
        val out = LinkedHashSet<String>()
        fun walk(id: String) {
            if (!out.add(id)) return
            childSpGroups(id).forEach { walk(it.strOr("id", "")) }
        }
        walk(groupId)
        return out
    }

    fun systemsUnder(groupId: String): List<JsonObject> {
        val groups = descendantGroupIds(groupId)
        return state.systems.values.filter { s -> s.arr("spGroupIds").strings().any { it in groups } }
    }

    /** An SP group with its children (SP groups and systems) down to the given depth. */
    fun spGroup(group: JsonObject, depth: Int, userId: String?): JsonObject {
        val id = group.strOr("id", "")
        val systems = systemsUnder(id)
        val devices = systems.flatMap { state.devicesOfSystem(it.strOr("id", "")) }
        val parent = group.str("parentId")
        val children: JsonArray? = if (depth > 0) jsonArrayOf(
            childSpGroups(id).map { spGroup(it, depth - 1, userId) } + directSystems(id).map { systemGroup(it, userId) }
        ) else null
        return obj(
            "id" to id, "name" to group.strOr("name", ""), "serialNumber" to null, "userRole" to null,
            "description" to null, "addressId" to null, "address" to null, "latitude" to null, "longitude" to null,
            "alarms" to JsonArray(), "alarm" to devices.any { activeAlerts(it).isNotEmpty() },
            "online" to devices.any { isOnline(it) }, "devices" to null, "userId" to null, "invitationUserId" to null,
            "invitationUserName" to null, "role" to null, "tags" to null,
            "isFirmwareUpdateAvailable" to devices.any { updateAvailable(it) }, "firmware" to null, "brandId" to null,
            "notifyByEmail" to false, "notifyByPush" to false, "isFound" to true, "hasAddress" to false,
            "vertexType" to "spGroup",
            "parentGroups" to (if (parent == null) JsonArray() else jsonArrayOf(listOf(
                obj("topLevelGroupId" to topLevelOf(id), "parentGroupId" to parent, "groupLevel" to levelOf(id))))),
            "childGroups" to children, "users" to null,
            "allChildSystemGroupIdsFlat" to jsonStrings(systems.map { it.strOr("id", "") })
        )
    }

    fun customerInfo(system: JsonObject): JsonObject = obj(
        "id" to system.str("id"), "name" to system.strOr("name", ""), "address" to address(system.str("addressId")),
        "longitude" to system.strOr("longitude", ""), "latitude" to system.strOr("latitude", ""),
        "customerName" to system.str("customerName"), "customerEmail" to system.strOr("customerEmail", ""),
        "customerPhone" to system.strOr("customerPhone", ""), "customerAddress" to address(system.str("customerAddressId"))
    )

    // ---- parameters, points and menus ----

    fun divisor(p: JsonObject): Int = (p.int("divisor") ?: 1).coerceAtLeast(1)

    fun scaled(p: JsonObject, raw: Double): String {
        val value = raw / divisor(p)
        val decimals = p.int("decimal") ?: 0
        return if (decimals <= 0) value.roundToLong().toString() else String.format(java.util.Locale.ROOT, "%.${decimals}f", value)
    }

    fun deviceParameter(d: DeviceState, p: JsonObject): JsonObject = obj(
        "parameterId" to p.str("parameterId"), "parameterName" to p.strOr("name", ""), "parameterUnit" to p.strOr("unit", ""),
        "category" to p.strOr("category", ""), "categoryType" to p.arr("categoryType"), "deviceName" to d.json.strOr("name", ""),
        "deviceId" to d.id, "accessLevel" to p.strOr("accessLevel", "user"), "presentation" to p.strOr("presentation", "number"),
        "curveStyle" to p.str("curveStyle"), "prio" to p.strOr("prio", "1"), "enumValues" to p.get("enumValues")
    )

    fun point(p: JsonObject, timeMillis: Long, raw: Double): JsonObject = obj(
        "timestamp" to isoTime(timeMillis), "value" to scaled(p, raw), "rawValue" to raw.roundToLong().toString(),
        "parameterId" to p.str("parameterId"), "unit" to p.strOr("unit", "")
    )

    fun currentPoint(p: JsonObject): JsonObject =
        if (p.str("kind") == "string") obj("timestamp" to isoNow(), "value" to p.strOr("stringValue", ""),
            "rawValue" to p.strOr("stringValue", ""), "parameterId" to p.str("parameterId"), "unit" to p.strOr("unit", ""))
        else point(p, System.currentTimeMillis(), (p.long("value") ?: 0L).toDouble())

    private fun emptyText() = text("")

    fun row(d: DeviceState, seedRow: JsonObject): JsonObject {
        val r = obj(
            "data" to JsonObject(), "enabled" to true, "enabledId" to 0, "enabledInvert" to false, "filters" to JsonArray(),
            "metadata" to null, "options" to null, "parameterId" to 0, "text" to emptyText(), "type" to null,
            "value" to obj("integerValue" to null, "isOk" to true, "stringValue" to "", "type" to "", "variableId" to 0),
            "visible" to true, "visibleId" to 0, "visibleInvert" to false, "warnHeader" to emptyText(), "warnIcon" to "",
            "isNumeric" to null, "regex" to null, "inputHelper" to null, "warnText" to emptyText(), "id" to null,
            "timeIsRelative" to null, "timeValue" to null, "dateValue" to null, "eventId" to null, "number" to "",
            "hideCloud" to false, "hideLocal" to false, "hideNonPro" to false, "menuPrio" to "", "haystackRefresh" to false
        )
        for ((key, value) in seedRow.entrySet()) r.add(key, value.deepCopy())
        r.add("text", text(seedRow.obj("text")?.str("text")))
        val pid = seedRow.str("parameterId") ?: return r
        val p = d.parameters[pid] ?: return r
        val isString = p.str("kind") == "string"
        r.add("metadata", obj(
            "change" to (p.int("change") ?: 1), "decimal" to (p.int("decimal") ?: 0), "divisor" to divisor(p),
            "intDefaultValue" to (p.long("default") ?: 0L), "isWritable" to (p.bool("writable") ?: false),
            "maxValue" to (p.int("maxValue") ?: 0), "minValue" to (p.int("minValue") ?: 0),
            "modbusRegisterID" to (pid.toLongOrNull() ?: 0L),
            "modbusRegisterType" to (if (p.bool("writable") == true) "MODBUS_HOLDING_REGISTER" else "MODBUS_INPUT_REGISTER"),
            "shortUnit" to p.strOr("unit", ""), "stringDefaultValue" to "", "type" to (if (isString) "string" else "number"),
            "unit" to p.strOr("unit", ""), "variableId" to (pid.toLongOrNull() ?: 0L),
            "variableSize" to p.strOr("variableSize", ""), "variableType" to (if (isString) "string" else "integer"),
            "enumValues" to p.get("enumValues")
        ))
        r.add("value", obj(
            "integerValue" to (if (isString) null else (p.long("value") ?: 0L)), "isOk" to true,
            "stringValue" to (if (isString) p.strOr("stringValue", "") else scaled(p, (p.long("value") ?: 0L).toDouble())),
            "type" to (if (isString) "string" else "number"), "variableId" to (pid.toLongOrNull() ?: 0L)
        ))
        if (seedRow.str("type") in setOf("uinumerical", "uislider", "uioptiongroup", "uidropdown", "uiboolean",
                "uitimesetting", "uitextsetting", "uitime")) {
            r.addProperty("enabled", p.bool("writable") ?: false)
        }
        if (seedRow.str("type") in setOf("uioptiongroup", "uidropdown")) {
            r.add("options", jsonArrayOf(p.arr("enumValues").objects().map { e ->
                obj("compareType" to "COMPARE_EQUALS", "data" to JsonObject(), "enabled" to true, "enabledId" to 0,
                    "enabledInvert" to false, "filters" to JsonArray(), "text" to text(e.str("text")), "type" to "uioption",
                    "value" to (e.str("value")?.toIntOrNull() ?: 0), "visible" to true, "visibleId" to 0,
                    "visibleInvert" to false, "warnHeader" to emptyText(), "warnIcon" to "", "warnText" to emptyText())
            }))
        }
        r.addProperty("parameterId", pid.toLongOrNull() ?: 0L)
        return r
    }

    /** MenuItemResponse of a device menu. */
    fun menu(d: DeviceState, menuId: String): JsonObject? {
        val m = d.menus.obj(menuId) ?: return null
        return obj(
            "data" to JsonObject(), "filters" to JsonArray(), "help" to text(m.obj("help")?.str("text")),
            "id" to (m.int("id") ?: menuId.toIntOrNull() ?: 0), "menuType" to m.strOr("menuType", "MENU_TYPE_LIST"),
            "name" to text(m.obj("name")?.str("text")), "number" to m.strOr("number", ""),
            "rows" to jsonArrayOf(m.arr("rows").objects().map { row(d, it) }), "type" to m.strOr("type", "uimenu"),
            "menuTypeId" to (m.long("menuTypeId") ?: 0L)
        )
    }

    // ---- schedules ----

    private val localTime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    private fun parseLocal(value: String?): LocalDateTime? =
        value?.let { runCatching { LocalDateTime.parse(it.take(19), localTime) }.getOrNull() }

    private fun minuteOfWeek(day: String?, time: String?): Int? {
        val days = listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun")
        val index = days.indexOf(day?.lowercase()?.take(3) ?: return null)
        if (index < 0) return null
        val parts = (time ?: return null).split(":")
        val h = parts.getOrNull(0)?.toIntOrNull() ?: return null
        val m = parts.getOrNull(1)?.toIntOrNull() ?: 0
        return index * 1440 + h * 60 + m
    }

    /** ScheduleModeStatusResponse: override, then a running vacation, then the weekly event now, else fallback. */
    fun scheduleStatus(d: DeviceState, now: LocalDateTime = LocalDateTime.now()): JsonObject {
        val s = d.schedule
        val override = s.obj("override")
        if (override?.bool("active") == true) {
            return obj("scheduleMode" to listOf(override.int("modeId")), "scheduleStatus" to "override")
        }
        s.arr("vacations").objects().firstOrNull { v ->
            val start = parseLocal(v.str("start"))
            val end = parseLocal(v.str("end"))
            v.bool("isEnabled") == true && start != null && end != null && !now.isBefore(start) && now.isBefore(end)
        }?.let { v -> return obj("scheduleMode" to listOf(v.str("modeId")?.toIntOrNull()), "scheduleStatus" to "vacation") }
        val nowMinute = (now.dayOfWeek.value - DayOfWeek.MONDAY.value) * 1440 + now.hour * 60 + now.minute
        for (weekly in s.arr("weekly").objects()) {
            for (e in weekly.arr("events").objects()) {
                if (e.bool("enabled") == false) continue
                val start = minuteOfWeek(e.str("startDay"), e.str("startTime")) ?: continue
                val stop = minuteOfWeek(e.str("stopDay"), e.str("stopTime")) ?: continue
                val inside = if (stop > start) nowMinute in start until stop else nowMinute >= start || nowMinute < stop
                if (inside) return obj("scheduleMode" to listOf(e.int("modeId")), "scheduleStatus" to "weekly")
            }
        }
        return obj("scheduleMode" to listOf(s.int("fallbackModeId") ?: 1), "scheduleStatus" to "fallback")
    }

    // ---- firmware catalogue ----

    fun firmwareVersions(fw: JsonObject, latestOnly: Boolean): JsonArray {
        val versions = fw.arr("versions").objects().map { v ->
            val copy = v.copyObj()
            copy.addProperty("uri", baseUrl() + "firmware-files/" + v.strOr("fileName", "firmware.bin"))
            copy
        }
        val chosen = if (latestOnly) listOfNotNull(versions.firstOrNull { it.bool("isDesired") == true } ?: versions.lastOrNull())
        else versions
        return jsonArrayOf(chosen)
    }

    fun localPort(): Int = localPort.invoke()

    /** Where the cloud serves an image file of stubs/cloud/resources/images (empty without a name). */
    fun imageUri(name: String): String = if (name.isEmpty()) "" else baseUrl() + "images/" + name
}
