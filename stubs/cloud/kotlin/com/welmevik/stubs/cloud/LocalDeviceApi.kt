/*
 * Part of the cloud stand-in of this build (stubs/cloud): a plain stand-in of the heat pumps' LAN
 * API (network/impl/api/ILocalDeviceApi.kt), not a device. Served on its own port; it shares the
 * devices with the cloud side, so tokens issued here validate there.
 */
package com.welmevik.stubs.cloud

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal class LocalDeviceApi(private val state: CloudState, private val views: Views, private val cloud: CloudApi) {
    val router = Router()

    /** Devices reachable on the LAN: by device index, serial number or id. */
    private fun device(id: String): DeviceState {
        val d = state.devices.values.firstOrNull { d ->
            d.local != null && (d.local.str("deviceIndex") == id || d.serialNumber == id || d.id == id)
        }
        return d ?: throw HttpError(404, "device_not_found", "no device $id on this network")
    }

    private fun token(call: Call): String? =
        call.header("Authorization")?.removePrefix("Token")?.trim()?.takeIf { it.isNotEmpty() }

    /** A device whose endpoint needs a paired token. */
    private fun paired(call: Call): DeviceState {
        val d = device(call.path("deviceId"))
        val t = token(call) ?: throw HttpError(401, "unauthorized", "no token")
        if (t !in d.pairedTokens) throw HttpError(401, "unauthorized", "the token is not paired")
        return d
    }

    /** Pairing state as this caller sees it: success for a paired token; a pending one counts its polls. */
    private fun pairingState(d: DeviceState, t: String?): String {
        if (t == null) return "none"
        if (t in d.pairedTokens) return "success"
        val polls = d.pendingPairings[t] ?: return "invalid"
        if (polls >= state.pairingAutoConfirmAfterPolls) {
            d.pendingPairings.remove(t)
            d.pairedTokens.add(t)
            return "success"
        }
        d.pendingPairings[t] = polls + 1
        return "pending"
    }

    private fun deviceResponse(d: DeviceState, t: String?): JsonObject {
        val l = d.local ?: JsonObject()
        return obj("deviceIndex" to (l.int("deviceIndex") ?: 0), "product" to views.product(d),
            "pairingState" to pairingState(d, t), "aidMode" to d.json.str("aidMode"), "smartMode" to d.json.str("smartMode"),
            "cellularState" to l.str("cellularState"), "wifiState" to l.str("wifiState"), "onlineState" to l.str("onlineState"),
            "cloudState" to l.str("cloudState"), "features" to l.obj("features"), "cloudEnvironment" to l.str("cloudEnvironment"))
    }

    private val localFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    private fun zone(l: JsonObject): ZoneId =
        runCatching { ZoneId.of(l.obj("dateTime")?.str("timezone") ?: "UTC") }.getOrDefault(ZoneOffset.UTC)

    init {
        with(router) {
            route("GET", "/devices") { call ->
                val t = token(call)
                ok(obj("devices" to state.devices.values.filter { it.local != null }.map { deviceResponse(it, t) }))
            }
            route("GET", "/devices/{deviceId}") { call -> ok(deviceResponse(device(call.path("deviceId")), token(call))) }
            route("POST", "/devices/{deviceId}") { call ->
                val d = device(call.path("deviceId"))
                val b = call.jsonObject()
                val identifier = b.str("identifier") ?: throw HttpError(400, "invalid_request", "identifier is required")
                val t = state.newToken("lan")
                d.pendingPairings[t] = 0
                ok(obj("state" to (call.query("state") ?: ""), "clientIdentifier" to identifier, "token" to t,
                    "requestContentType" to "application/json"))
            }
            route("PATCH", "/devices/{deviceId}") { call ->
                val d = paired(call)
                val l = d.local ?: throw HttpError(404, "device_not_found", "no LAN access")
                val b = call.jsonObject()
                when (b.str("auth")) {
                    "cellular" -> {
                        if (l.obj("features")?.bool("cellular") != true) throw HttpError(400, "not_supported", "no cellular modem")
                        l.addProperty("cellularState", "connected")
                    }
                    "open", "psk", "IEEE8021X" -> {
                        val ssid = b.str("ssid") ?: throw HttpError(400, "invalid_request", "ssid is required")
                        val network = l.arr("wifiNetworks").objects().firstOrNull { it.str("ssid") == ssid }
                            ?: throw HttpError(400, "network_not_found", "no network $ssid in range")
                        if (network.str("auth") != b.str("auth")) throw HttpError(400, "wrong_security", "$ssid uses ${network.str("auth")}")
                        if (b.str("auth") == "psk" && (b.str("passphrase") ?: "").length < 8) {
                            throw HttpError(400, "invalid_passphrase", "a WPA passphrase has at least 8 characters")
                        }
                        l.add("wifiConfig", b.deepCopy())
                        l.addProperty("wifiState", "connected")
                    }
                    else -> throw HttpError(400, "invalid_request", "unknown auth ${b.str("auth")}")
                }
                l.addProperty("onlineState", "connected")
                l.addProperty("cloudState", "connected")
                d.json.addProperty("connectionState", "Connected")
                okEmpty()
            }
            route("GET", "/devices/{deviceId}/wifi-networks") { call ->
                val d = paired(call)
                ok(obj("networks" to d.local?.arr("wifiNetworks")))
            }
            route("GET", "/devices/{deviceId}/timezones") { call -> ok(paired(call).local?.obj("timezones") ?: JsonObject()) }
            route("GET", "/devices/{deviceId}/datetime") { call ->
                val d = paired(call)
                val l = d.local ?: JsonObject()
                val dt = l.obj("dateTime") ?: JsonObject()
                val now = LocalDateTime.now(ZoneOffset.UTC).plusSeconds(dt.long("offsetSeconds") ?: 0L)
                ok(obj("automaticUpdate" to (dt.int("automaticUpdate") ?: 1),
                    "dateTimeLocal" to now.atOffset(ZoneOffset.UTC).atZoneSameInstant(zone(l)).toLocalDateTime().format(localFormat),
                    "dateTimeUTC" to now.format(localFormat), "region" to dt.strOr("region", ""),
                    "timeFormat" to dt.strOr("timeFormat", "24hr"), "timezone" to dt.strOr("timezone", "UTC")))
            }
            route("PATCH", "/devices/{deviceId}/datetime") { call ->
                val d = paired(call)
                val l = d.local ?: JsonObject()
                val b = call.jsonObject()
                val dt = l.obj("dateTime") ?: JsonObject().also { l.add("dateTime", it) }
                b.str("timezone")?.let { z ->
                    if (runCatching { ZoneId.of(z) }.isFailure) throw HttpError(400, "invalid_timezone", "unknown time zone $z")
                    dt.addProperty("timezone", z)
                }
                b.str("region")?.let { dt.addProperty("region", it) }
                b.str("timeFormat")?.let { dt.addProperty("timeFormat", it) }
                b.int("automaticUpdate")?.let { dt.addProperty("automaticUpdate", it) }
                val manual = b.str("dateTime")
                if (b.int("automaticUpdate") == 0 && !manual.isNullOrEmpty()) {
                    val set = runCatching { LocalDateTime.parse(manual.take(19), localFormat) }.getOrNull()
                        ?: throw HttpError(400, "invalid_date", "'$manual' is not a date")
                    val utc = set.atZone(zone(l)).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
                    // The device clock is only imitated: a manual time is stored as its offset in
                    // seconds from the host's current UTC time, and the GET route adds that offset
                    // back. A real device would set its own clock instead.
                    dt.addProperty("offsetSeconds", java.time.Duration.between(LocalDateTime.now(ZoneOffset.UTC), utc).seconds)
                } else if (b.int("automaticUpdate") == 1) {
                    dt.addProperty("offsetSeconds", 0)
                }
                okEmpty()
            }
            route("GET", "/devices/{deviceId}/token") { call ->
                val d = paired(call)
                ok(obj("token" to (d.connectionToken ?: throw HttpError(404, "no_token", "no connection string was requested"))))
            }
            route("POST", "/devices/{deviceId}/token") { call ->
                val d = paired(call)
                // The connection string carries a fixed host name in a reserved example domain and
                // a freshly made key from `newToken`, so nothing can connect with it, whereas a
                // real device hands out the connection string of the hub it is registered with.
                d.connectionToken = "HostName=hub.welmevik.example;DeviceId=${d.serialNumber};SharedAccessKey=" + state.newToken("key")
                ok(obj("success" to "true"))
            }
            route("GET", "/devices/{deviceId}/offlinetoken") { call ->
                val d = paired(call)
                if (d.local?.obj("features")?.bool("offlineToken") == false) throw HttpError(400, "not_supported", "no offline token")
                ok(obj("token" to (d.offlineToken ?: throw HttpError(404, "no_token", "no offline token was requested"))))
            }
            route("POST", "/devices/{deviceId}/offlinetoken") { call ->
                val d = paired(call)
                if (d.local?.obj("features")?.bool("offlineToken") == false) throw HttpError(400, "not_supported", "no offline token")
                d.offlineToken = state.newToken("offline")
                okEmpty()
            }
            route("GET", "/devices/{deviceId}/menu/{menuId}") { call ->
                val d = paired(call)
                ok(views.menu(d, call.path("menuId")) ?: throw HttpError(404, "menu_not_found", "no menu ${call.path("menuId")}"))
            }
            route("GET", "/devices/{deviceId}/menuchain/{menuchainId}") { call ->
                val d = paired(call)
                ok(d.menuChains.obj(call.path("menuchainId")) ?: throw HttpError(404, "menu_not_found", "no menu chain"))
            }
            route("DELETE", "/devices/{deviceId}/menuchain/{menuchainId}") { call ->
                val d = paired(call)
                if (d.menuChains.obj(call.path("menuchainId")) == null) throw HttpError(404, "menu_not_found", "no menu chain")
                okEmpty()
            }
            route("GET", "/devices/{deviceId}/points/{pointId}") { call ->
                val d = paired(call)
                val out = JsonObject()
                for (id in call.path("pointId").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
                    val p = d.parameters[id] ?: throw HttpError(404, "parameter_not_found", "no point $id")
                    out.addProperty(id, if (p.str("kind") == "string") p.strOr("stringValue", "") else views.scaled(p, (p.long("value") ?: 0L).toDouble()))
                }
                ok(out)
            }
            route("PATCH", "/devices/{deviceId}/points") { call ->
                val d = paired(call)
                val b = call.jsonObject()
                if (b.size() == 0) throw HttpError(400, "invalid_request", "no values")
                for ((pid, value) in b.entrySet()) cloud.setParameter(d, pid, value.asString)
                okEmpty()
            }
            route("GET", "/devices/{deviceId}/notifications") { call ->
                val d = paired(call)
                ok(obj("alarms" to views.activeAlerts(d).map { a ->
                    obj("alarmId" to a.long("alarmId"), "description" to a.strOr("description", ""), "header" to a.strOr("header", ""),
                        "severity" to (a.int("severity") ?: 0), "time" to isoTime((a.long("datetime") ?: 0L) * 1000),
                        "equipName" to a.str("equipName"))
                }))
            }
            route("DELETE", "/devices/{deviceId}/notifications") { call ->
                val d = paired(call)
                views.activeAlerts(d).forEach { cloud.resetAlert(it, "resetByUserOnDevice") }
                okEmpty()
            }
            route("POST", "/devices/{deviceId}/events/{eventId}") { call ->
                cloud.triggerEvent(paired(call), call.path("eventId"))
                okEmpty()
            }
            route("POST", "/devices/{deviceId}/aidmode") { call ->
                val d = paired(call)
                val mode = call.jsonObject().str("aidMode")?.lowercase()
                if (mode !in setOf("on", "off")) throw HttpError(400, "invalid_aid_mode", "aid mode $mode")
                d.json.addProperty("aidMode", mode)
                okEmpty()
            }
            route("GET", "/devices/{deviceId}/systemFlow") { call ->
                val d = paired(call)
                val f = d.systemFlow
                if (f.size() == 0) throw HttpError(404, "not_found", "no system flow")
                val params = f.arr("haystackParams").objects()
                ok(obj("deviceId" to d.id, "brandId" to (call.query("brandId") ?: d.json.strOr("brandId", "")),
                    "parameterId" to (call.query("paramId") ?: ""), "controlUnit" to f.strOr("controlUnit", ""),
                    "controlUnitType" to f.str("controlUnitType"), "controlUnitName" to f.strOr("controlUnitName", ""),
                    "rv2" to (f.int("rv2") ?: 0), "rv1" to (f.int("rv1") ?: 0), "operatingMode" to f.str("operatingMode"),
                    "imageFilename" to f.strOr("imageFilename", ""), "imageUri" to f.strOr("imageUri", ""),
                    "parameterList" to params.joinToString(",") { it.strOr("parameterId", "") }, "haystackParams" to params))
            }
            route("GET", "/devices/{deviceId}/haystack") { call ->
                val d = paired(call)
                val text = d.local?.str("haystack") ?: throw HttpError(404, "not_found", "no haystack file")
                okText(text)
            }
            route("POST", "/devices/{deviceId}/firmware") { call ->
                val d = paired(call)
                if (d.local?.obj("features")?.bool("fwUpdate") != true) throw HttpError(400, "not_supported", "no firmware upload")
                if (call.raw.bodySize <= 0) throw HttpError(400, "empty_body", "no firmware file")
                // The upload is only recorded by its body size and is never applied, so the
                // firmware versions that the other routes report stay the same. On a real device
                // an upload would update the firmware.
                d.uploads.add(call.raw.bodySize)
                okEmpty()
            }
        }
    }
}
