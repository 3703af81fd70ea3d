/*
 * Part of the cloud stand-in of this build (stubs/cloud): a plain stand-in of the cloud API that
 * the app talks to, not the service. The endpoints of the app's Retrofit interfaces
 * (network/impl/api/I*Api.kt), working on the in-memory state.
 */
package com.welmevik.stubs.cloud

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.PI
import kotlin.math.roundToLong
import kotlin.math.sin

internal class CloudApi(private val state: CloudState, private val views: Views) {
    val router = Router()

    // ---------------------------------------------------------------- sessions

    private fun issue(userId: String?, clientId: String?, spId: Int?, kind: String, withRefresh: Boolean): JsonObject {
        val access = state.newToken("at")
        val refresh = if (withRefresh) state.newToken("rt") else null
        val session = Session(access, refresh, userId, clientId, spId,
            System.currentTimeMillis() + state.tokenLifetimeSeconds * 1000, kind)
        state.sessions[access] = session
        if (refresh != null) state.refreshTokens[refresh] = session
        return obj("access_token" to access, "expires_in" to state.tokenLifetimeSeconds, "token_type" to "Bearer")
            .apply { if (refresh != null) addProperty("refresh_token", refresh) }
    }

    /** The session of the bearer token; tokens of the sign-in service stand-in map to their account's user. */
    fun session(call: Call): Session {
        val header = call.header("Authorization") ?: throw HttpError(401, "unauthorized", "no bearer token")
        if (!header.startsWith("Bearer ", ignoreCase = true)) throw HttpError(401, "unauthorized", "not a bearer token")
        val token = header.substring(7).trim()
        state.sessions[token]?.let { s ->
            if (s.expiresAt < System.currentTimeMillis()) throw HttpError(401, "token_expired", "the access token has expired")
            return s
        }
        if (token.startsWith(B2C_PREFIX)) {
            val account = token.removePrefix(B2C_PREFIX).substringBeforeLast(':')
            val user = state.userByB2cAccount(account) ?: throw HttpError(401, "unknown_account", "no user for account $account")
            val s = Session(token, null, user.str("id"), null, state.b2cServicePartner[user.strOr("id", "")],
                System.currentTimeMillis() + state.tokenLifetimeSeconds * 1000, "b2c")
            state.sessions[token] = s
            return s
        }
        throw HttpError(401, "invalid_token", "the access token is not valid")
    }

    fun userOf(call: Call): JsonObject {
        val s = session(call)
        return state.user(s.userId) ?: throw HttpError(403, "forbidden", "a user token is required")
    }

    private fun userSession(call: Call): Pair<Session, JsonObject> {
        val s = session(call)
        val u = state.user(s.userId) ?: throw HttpError(403, "forbidden", "a user token is required")
        return s to u
    }

    /** The service partner the session is bound to, with the user's membership. */
    private fun currentSp(call: Call): Triple<JsonObject, JsonObject, JsonObject> {
        val (s, u) = userSession(call)
        val spId = s.servicePartnerId ?: throw HttpError(403, "no_service_partner", "no service partner is selected")
        val sp = state.servicePartners[spId] ?: throw HttpError(404, "service_partner_not_found", "no service partner $spId")
        val m = state.membership(sp, u.str("id")) ?: throw HttpError(403, "forbidden", "not a member of $spId")
        return Triple(sp, m, u)
    }

    private fun spFor(call: Call, spId: Int?): Triple<JsonObject, JsonObject, JsonObject> {
        val (_, u) = userSession(call)
        val sp = state.servicePartners[spId ?: -1] ?: throw HttpError(404, "service_partner_not_found", "no service partner $spId")
        val m = state.membership(sp, u.str("id")) ?: throw HttpError(403, "forbidden", "not a member of $spId")
        return Triple(sp, m, u)
    }

    private fun requireRole(member: JsonObject, bit: Int, what: String) {
        if ((member.int("role") ?: 0) and bit == 0) throw HttpError(403, "forbidden", "the role does not allow $what")
    }

    /** A system the caller may reach: one of the bound service partner's, or one the user owns. */
    private fun system(call: Call, id: String): JsonObject {
        val (s, u) = userSession(call)
        val system = state.systems[id] ?: throw HttpError(404, "group_not_found", "no system $id")
        val spId = system.int("servicePartnerId")
        val allowed = system.str("ownerUserId") == u.str("id") ||
            (spId != null && state.servicePartners[spId]?.let { state.membership(it, u.str("id")) } != null &&
                (s.servicePartnerId == null || s.servicePartnerId == spId))
        if (!allowed) throw HttpError(403, "forbidden", "no access to system $id")
        return system
    }

    /** The devices an id names (device id, serial number or system id), checked for access. */
    private fun devices(call: Call, id: String): List<DeviceState> {
        val list = state.resolveDevices(id)
        if (list.isEmpty()) throw HttpError(404, "device_not_found", "no device $id")
        list.mapNotNull { it.groupId }.distinct().forEach { system(call, it) }
        if (list.all { it.groupId == null }) userSession(call)
        return list
    }

    private fun device(call: Call, id: String): DeviceState = devices(call, id).first()

    private fun email(to: String?, kind: String, token: String? = null) {
        state.sentEmails.add(obj("to" to to, "kind" to kind, "token" to token, "time" to isoNow()))
    }

    private fun emailToken(purpose: String, userId: String?, spId: Int? = null): String {
        val token = state.newToken(purpose)
        state.emailTokens[token] = obj("purpose" to purpose, "userId" to userId, "servicePartnerId" to spId)
        return token
    }

    private fun tokenFor(call: Call, purpose: String): JsonObject {
        val token = call.jsonObject().str("token") ?: throw HttpError(400, "invalid_token", "no token")
        val entry = state.emailTokens[token]
        if (entry == null || entry.str("purpose") != purpose) throw HttpError(400, "invalid_token", "the token is not valid")
        return entry
    }

    // ---------------------------------------------------------------- parameter values

    /** Sets a parameter's raw value after checking it is writable and in range; logs it for history. */
    fun setParameter(d: DeviceState, pid: String, value: String) {
        val p = d.parameters[pid] ?: throw HttpError(404, "parameter_not_found", "no parameter $pid on ${d.id}")
        if (p.bool("writable") != true) throw HttpError(400, "parameter_read_only", "parameter $pid is read-only")
        if (p.str("kind") == "string") {
            val max = p.str("variableSize")?.toIntOrNull() ?: Int.MAX_VALUE
            if (value.length > max) throw HttpError(400, "value_too_long", "at most $max characters")
            p.addProperty("stringValue", value)
            return
        }
        val raw = value.trim().toDoubleOrNull()?.roundToLong()
            ?: throw HttpError(400, "invalid_value", "'$value' is not a number")
        val min = p.long("minValue")
        val max = p.long("maxValue")
        if (min != null && max != null && (min != 0L || max != 0L) && (raw < min || raw > max)) {
            throw HttpError(400, "value_out_of_range", "$raw is outside $min..$max")
        }
        p.addProperty("value", raw)
        d.valueLog.getOrPut(pid) { ArrayList() }.add(System.currentTimeMillis() to raw)
    }

    /** The value of a parameter at a time: logged changes win, else its history curve, else its value. */
    private fun rawAt(d: DeviceState, p: JsonObject, t: Long): Double {
        val pid = p.strOr("parameterId", "")
        d.valueLog[pid]?.lastOrNull { it.first <= t }?.let { return it.second.toDouble() }
        val current = (p.long("value") ?: 0L).toDouble()
        val h = p.obj("history") ?: return current
        val div = (p.int("divisor") ?: 1).coerceAtLeast(1)
        val now = System.currentTimeMillis()
        val rise = h.dbl("risePerDay") ?: 0.0
        if (rise != 0.0) return current - rise * div * (now - t) / 86_400_000.0
        val base = h.dbl("base") ?: (current / div)
        val amplitude = h.dbl("amplitude") ?: 0.0
        val period = (h.dbl("periodHours") ?: 24.0) * 3_600_000.0
        return (base + amplitude * sin(2 * PI * (t % period.toLong()) / period)) * div
    }

    private fun parseTime(value: String): Long {
        val text = value.trim().replace(' ', '+')
        val patterns = listOf("yyyy-MM-dd'T'HH:mm:ssxx", "yyyy-MM-dd'T'HH:mm:ssxxx", "yyyy-MM-dd'T'HH:mm:ss.SSSxx",
            "yyyy-MM-dd'T'HH:mm:ss.SSSxxx", "yyyy-MM-dd'T'HH:mm:ssX")
        for (p in patterns) {
            runCatching { return OffsetDateTime.parse(text, DateTimeFormatter.ofPattern(p)).toInstant().toEpochMilli() }
        }
        runCatching { return LocalDateTime.parse(text.take(19)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }
        runCatching { return LocalDate.parse(text.take(10)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
        throw HttpError(400, "invalid_date", "'$value' is not a date")
    }

    /** Averaged points of a parameter over [from, to] (not past now), in buckets fitting the range. */
    private fun history(d: DeviceState, p: JsonObject, from: Long, to: Long, outer: Boolean): List<JsonObject> {
        val end = minOf(to, System.currentTimeMillis())
        val span = to - from
        val bucket = when {
            span <= 2 * 86_400_000L -> 15 * 60_000L
            span <= 35 * 86_400_000L -> 3_600_000L
            else -> 86_400_000L
        }
        val points = ArrayList<JsonObject>()
        var t = if (outer) from - bucket else from
        val last = if (outer) end + bucket else end
        while (t <= last && t <= System.currentTimeMillis()) {
            val samples = (0 until 4).map { rawAt(d, p, t + it * bucket / 4) }
            points.add(views.point(p, t, samples.average()))
            t += bucket
        }
        return points
    }

    // ---------------------------------------------------------------- routes

    init {
        oauth()
        users()
        servicePartners()
        spGroups()
        groups()
        devicesApi()
        schedules()
        invitations()
        misc()
    }

    private fun oauth() = with(router) {
        route("POST", "/oauth/token") { call ->
            val f = call.form()
            val clientId = f["client_id"]
            if (state.clients.none { it.str("clientId") == clientId }) {
                throw HttpError(401, "invalid_client", "unknown client")
            }
            when (f["grant_type"]) {
                "password" -> {
                    val u = state.userByEmail(f["username"])
                    if (u == null || u.str("password") != f["password"]) {
                        throw HttpError(400, "invalid_grant", "wrong user name or password")
                    }
                    if (u.bool("emailConfirmed") != true) throw HttpError(400, "email_not_confirmed", "the e-mail is not confirmed")
                    ok(issue(u.str("id"), clientId, null, "user", true))
                }
                "refresh_token" -> {
                    // A refresh token stays valid until its user's sessions end: the app's calls that meet
                    // a 401 at the same time each spend the same one.
                    val old = state.refreshTokens[f["refresh_token"] ?: ""]
                        ?: throw HttpError(400, "invalid_grant", "the refresh token is not valid")
                    state.sessions.remove(old.accessToken)
                    val spId = f["spid"]?.takeIf { it.isNotBlank() }?.let {
                        it.toIntOrNull() ?: throw HttpError(400, "invalid_request", "spid is not a number")
                    } ?: old.servicePartnerId
                    if (spId != null) {
                        val sp = state.servicePartners[spId] ?: throw HttpError(400, "invalid_grant", "no service partner $spId")
                        if (state.membership(sp, old.userId) == null) throw HttpError(400, "invalid_grant", "not a member of $spId")
                    }
                    ok(issue(old.userId, clientId, spId, old.kind, true))
                }
                "client_credentials" -> {
                    if (state.clients.none { it.str("clientId") == clientId && it.str("clientSecret") == f["client_secret"] }) {
                        throw HttpError(401, "invalid_client", "wrong client secret")
                    }
                    ok(issue(null, clientId, null, "client", true))
                }
                else -> throw HttpError(400, "unsupported_grant_type", "grant_type ${f["grant_type"]}")
            }
        }
    }

    private fun users() = with(router) {
        route("POST", "/v2/users/validate") { call ->
            val b = call.jsonObject()
            val u = state.userByEmail(b.str("email"))
                ?: if (state.oldUsers.any { it.str("email").equals(b.str("email"), ignoreCase = true) })
                    throw HttpError(400, "user_not_found", "not on this platform") // an old-platform account: the app checks it next
                else throw HttpError(404, "user_not_found", "no such e-mail")
            if (u.str("password") != b.str("password")) throw HttpError(400, "invalid_credentials", "wrong password")
            ok(obj("id" to u.str("id"), "isEmailConfirmed" to (u.bool("emailConfirmed") ?: false),
                "acceptedAgreement" to u.int("acceptedAgreement"), "acceptedPrivacyPolicy" to u.int("acceptedPrivacyPolicy")))
        }
        route("POST", "/v2/old-users/validate") { call ->
            val b = call.jsonObject()
            val email = b.str("email") ?: b.str("username") ?: b.str("userName")
            val old = state.oldUsers.firstOrNull { it.str("email").equals(email, ignoreCase = true) }
                ?: throw HttpError(404, "user_not_found", "no such e-mail")
            if (old.str("password") != b.str("password")) throw HttpError(400, "invalid_credentials", "wrong password")
            ok(obj("id" to old.long("id")))
        }
        route("HEAD", "/v2/old-users/{email}") { call ->
            val email = call.path("email")
            if (state.oldUsers.any { it.str("email").equals(email, ignoreCase = true) }) okEmpty()
            else throw HttpError(404, "user_not_found", "no such e-mail")
        }
        route("PUT", "/v2/old-users/migrate") { call ->
            val oldId = call.query("oldUserId")?.toLongOrNull() ?: throw HttpError(400, "invalid_request", "oldUserId")
            val old = state.oldUsers.firstOrNull { it.long("id") == oldId } ?: throw HttpError(404, "user_not_found", "no old user $oldId")
            if (state.userByEmail(old.str("email")) != null) throw HttpError(409, "email_in_use", "the e-mail is in use")
            val b = runCatching { call.jsonObject() }.getOrNull()
            val id = state.nextId("u")
            state.users.add(obj("id" to id, "email" to old.str("email"), "password" to old.str("password"),
                "fullName" to old.str("fullName"), "isCompany" to false, "emailConfirmed" to true, "b2cAccount" to null,
                "addressId" to null, "tzId" to 0, "emailNotifications" to false, "pushNotifications" to false,
                "vatNumber" to null, "acceptedAgreement" to (b?.int("acceptedAgreement") ?: 0),
                "acceptedPrivacyPolicy" to (b?.int("acceptedPrivacyPolicy") ?: 0), "preferredLanguage" to "en",
                "isDemo" to false, "spRoles" to JsonArray(), "unitSystem" to "metric", "canMigrateUplinkAccount" to false,
                "informAboutMigration" to false, "userSite" to "eu", "creationDate" to isoNow(),
                "agreements" to profileAgreements(b), "grants" to JsonArray()))
            state.oldUsers.remove(old)
            ok(JsonPrimitive(id))
        }
        route("PUT", "/v2/old-users/migrate/merge") { call ->
            val u = userOf(call)
            val oldId = call.query("oldUserId")?.toLongOrNull()
            val old = state.oldUsers.firstOrNull { it.long("id") == oldId } ?: throw HttpError(404, "user_not_found", "no old user $oldId")
            state.oldUsers.remove(old)
            u.addProperty("canMigrateUplinkAccount", false)
            okEmpty()
        }
        route("POST", "/v2/users/recovery-link/send") { call ->
            val u = state.userByEmail(call.jsonObject().str("email")) ?: throw HttpError(404, "user_not_found", "no such e-mail")
            email(u.str("email"), "recovery", emailToken("recovery", u.str("id")))
            okEmpty()
        }
        route("GET", "/v2/users/search") { call ->
            session(call)
            val u = state.userByEmail(call.query("email")) ?: throw HttpError(404, "user_not_found", "no such e-mail")
            ok(obj("id" to u.str("id"), "email" to u.str("email")))
        }
        route("POST", "/v2/users") { call ->
            session(call)
            val b = call.jsonObject()
            val mail = b.str("email")?.trim()
            if (mail.isNullOrEmpty() || !mail.contains('@')) throw HttpError(400, "invalid_email", "an e-mail is required")
            if (state.userByEmail(mail) != null) throw HttpError(409, "email_in_use", "the e-mail is in use")
            if ((b.str("password") ?: "").length < 6) throw HttpError(400, "weak_password", "the password is too short")
            val id = state.nextId("u")
            val addressId = b.obj("address")?.let { a ->
                val aid = state.nextId("addr")
                state.addresses[aid] = obj("id" to aid, "lineOne" to a.str("lineOne"), "lineTwo" to a.str("lineTwo"),
                    "postalCode" to a.str("postalCode"), "city" to a.str("city"), "region" to a.str("region"),
                    "countryCode" to (a.obj("country")?.str("countryCode2Alpha") ?: a.obj("country")?.str("countryCode")))
                aid
            }
            val created = isoNow()
            state.users.add(obj("id" to id, "email" to mail, "password" to b.str("password"), "fullName" to b.str("fullName"),
                "isCompany" to (b.bool("isCompany") ?: false), "emailConfirmed" to false, "b2cAccount" to null,
                "addressId" to addressId, "tzId" to 0, "emailNotifications" to true, "pushNotifications" to true,
                "vatNumber" to null, "acceptedAgreement" to (b.int("acceptedAgreement") ?: 0),
                "acceptedPrivacyPolicy" to (b.int("acceptedPrivacyPolicy") ?: 0),
                "preferredLanguage" to b.str("preferredLanguage"), "isDemo" to false, "spRoles" to JsonArray(),
                "unitSystem" to "metric", "canMigrateUplinkAccount" to false, "informAboutMigration" to false,
                "userSite" to "eu", "creationDate" to created, "agreements" to profileAgreements(b), "grants" to JsonArray()))
            email(mail, "confirm-email", emailToken("confirmEmail", id))
            ok(obj("id" to id, "email" to mail, "bannedEnabled" to false, "emailConfirmed" to false,
                "isCompany" to (b.bool("isCompany") ?: false), "lockoutEnabled" to false, "twoFactorEnabled" to false,
                "creationDate" to created))
        }
        route("POST", "/v2/users/confirm-email") { call ->
            val entry = tokenFor(call, "confirmEmail")
            val u = state.user(entry.str("userId")) ?: throw HttpError(400, "invalid_token", "the user is gone")
            u.addProperty("emailConfirmed", true)
            state.emailTokens.values.remove(entry)
            ok(obj("id" to u.str("id")))
        }
        route("POST", "/v2/users/confirmation-link/send") { call ->
            val key = call.jsonObject().str("userId")
            val u = state.user(key) ?: state.userByEmail(key) ?: throw HttpError(404, "user_not_found", "no such user")
            if (u.bool("emailConfirmed") == true) throw HttpError(400, "already_confirmed", "the e-mail is already confirmed")
            email(u.str("email"), "confirm-email", emailToken("confirmEmail", u.str("id")))
            okEmpty()
        }
        route("GET", "/v2/users/me") { call -> ok(views.user(userOf(call))) }
        route("GET", "/v2/users/{userId}/profile") { call ->
            val u = userOf(call)
            if (call.path("userId") != u.str("id")) throw HttpError(403, "forbidden", "not your profile")
            ok(views.userProfile(u))
        }
        route("PUT", "/v2/users/{userId}/profile") { call ->
            val u = userOf(call)
            if (call.path("userId") != u.str("id")) throw HttpError(403, "forbidden", "not your profile")
            val b = call.jsonObject()
            for (key in listOf("fullName", "addressId", "tzId", "vatNumber", "acceptedAgreement", "acceptedPrivacyPolicy",
                "preferredLanguage", "emailNotifications", "pushNotifications", "unitSystem")) {
                if (b.has(key)) u.add(key, b.get(key))
            }
            okEmpty()
        }
        route("POST", "/v2/users/{userId}/email") { call ->
            val u = userOf(call)
            if (call.path("userId") != u.str("id")) throw HttpError(403, "forbidden", "not your account")
            val b = call.jsonObject()
            if (b.str("password") != u.str("password")) throw HttpError(400, "invalid_password", "wrong password")
            val mail = b.str("newEmail")?.trim()
            if (mail.isNullOrEmpty() || !mail.contains('@')) throw HttpError(400, "invalid_email", "not an e-mail")
            if (state.userByEmail(mail) != null) throw HttpError(409, "email_in_use", "the e-mail is in use")
            u.addProperty("email", mail)
            email(mail, "email-changed")
            okEmpty()
        }
        route("POST", "/v2/users/{userId}/password") { call ->
            val u = userOf(call)
            if (call.path("userId") != u.str("id")) throw HttpError(403, "forbidden", "not your account")
            val b = call.jsonObject()
            if (b.str("oldPassword") != u.str("password")) throw HttpError(400, "invalid_password", "wrong password")
            if ((b.str("newPassword") ?: "").length < 6) throw HttpError(400, "weak_password", "the password is too short")
            u.addProperty("password", b.str("newPassword"))
            okEmpty()
        }
        route("DELETE", "/v2/users/profile/migration-notification") { call ->
            userOf(call).addProperty("informAboutMigration", false)
            okEmpty()
        }
        route("DELETE", "/v2/users/{userId}") { call ->
            val u = userOf(call)
            if (call.path("userId") != u.str("id")) throw HttpError(403, "forbidden", "not your account")
            if (call.jsonObject().str("password") != u.str("password")) throw HttpError(400, "invalid_password", "wrong password")
            deleteUser(u)
            okEmpty()
        }
        route("POST", "/v2/users/send-confirmation-delete-user") { call ->
            val u = userOf(call)
            email(u.str("email"), "delete-account", emailToken("deleteUser", u.str("id")))
            okEmpty()
        }
        route("POST", "/v2/users/delete-confirmation/validate") { call -> tokenFor(call, "deleteUser"); okEmpty() }
        route("POST", "/v2/users/delete-confirmation/cancel") { call ->
            state.emailTokens.values.remove(tokenFor(call, "deleteUser")); okEmpty()
        }
        route("POST", "/v2/users/confirm-delete-user") { call ->
            val entry = tokenFor(call, "deleteUser")
            state.emailTokens.values.remove(entry)
            state.user(entry.str("userId"))?.let { deleteUser(it) }
            okEmpty()
        }
        route("POST", "/v2/service-partner/delete-confirmation/send") { call ->
            val (sp, m, u) = currentSp(call)
            requireRole(m, ADMIN, "deleting the service partner")
            email(u.str("email"), "delete-service-partner", emailToken("deleteSp", u.str("id"), sp.int("id")))
            okEmpty()
        }
        route("POST", "/v2/service-partner/delete-confirmation/validate") { call -> tokenFor(call, "deleteSp"); okEmpty() }
        route("POST", "/v2/service-partner/delete-confirmation/cancel") { call ->
            state.emailTokens.values.remove(tokenFor(call, "deleteSp")); okEmpty()
        }
        route("POST", "/v2/service-partner/delete-confirmation/confirm") { call ->
            val entry = tokenFor(call, "deleteSp")
            state.emailTokens.values.remove(entry)
            entry.int("servicePartnerId")?.let { deleteServicePartner(it) }
            okEmpty()
        }
        route("POST", "/v2/service-partner/leave-confirmation/send") { call ->
            val (sp, _, u) = currentSp(call)
            email(u.str("email"), "leave-service-partner", emailToken("leaveSp", u.str("id"), sp.int("id")))
            okEmpty()
        }
        route("POST", "/v2/service-partner/leave-confirmation/validate") { call -> tokenFor(call, "leaveSp"); okEmpty() }
        route("POST", "/v2/service-partner/leave-confirmation/cancel") { call ->
            state.emailTokens.values.remove(tokenFor(call, "leaveSp")); okEmpty()
        }
        route("POST", "/v2/service-partner/leave-confirmation/confirm") { call ->
            val entry = tokenFor(call, "leaveSp")
            state.emailTokens.values.remove(entry)
            leaveServicePartner(entry.str("userId"), entry.int("servicePartnerId"))
            okEmpty()
        }
        route("GET", "/v2/brands/supported-languages/me") { call -> userOf(call); ok(state.languages) }
        route("GET", "/v2/grants/{subjectId}/3rd-party") { call ->
            val u = userOf(call)
            if (call.path("subjectId") != u.str("id")) throw HttpError(403, "forbidden", "not your grants")
            ok(u.arr("grants"))
        }
        route("DELETE", "/v2/grants/{subjectId}/{clientId}") { call ->
            val u = userOf(call)
            if (call.path("subjectId") != u.str("id")) throw HttpError(403, "forbidden", "not your grants")
            val grants = u.arr("grants")
            val grant = grants.objects().firstOrNull { it.str("clientId") == call.path("clientId") }
                ?: throw HttpError(404, "grant_not_found", "no grant for ${call.path("clientId")}")
            grants.remove(grant)
            okEmpty()
        }
        route("GET", "/v2/agreements/latest") { _ -> ok(state.latestAgreements) }
        route("GET", "/v2/agreements/{userId}") { call ->
            val u = userOf(call)
            if (call.path("userId") != u.str("id")) throw HttpError(403, "forbidden", "not your agreements")
            ok(jsonArrayOf(u.arr("agreements").objects().map { a ->
                obj("userId" to u.str("id"), "manufacturerId" to a.strOr("manufacturerId", "0"),
                    "acceptedPrivatePolicyVersion" to a.strOr("acceptedPrivatePolicyVersion", ""),
                    "acceptedTermsOfUseVersion" to a.strOr("acceptedTermsOfUseVersion", ""))
            }))
        }
        route("PUT", "/v2/agreements/{userId}") { call ->
            val u = userOf(call)
            if (call.path("userId") != u.str("id")) throw HttpError(403, "forbidden", "not your agreements")
            val b = call.jsonObject()
            val list = u.arr("agreements").also { if (!u.has("agreements")) u.add("agreements", it) }
            list.objects().firstOrNull { it.str("manufacturerId") == b.strOr("manufacturerId", "0") }?.let { list.remove(it) }
            list.add(obj("manufacturerId" to b.strOr("manufacturerId", "0"),
                "acceptedPrivatePolicyVersion" to b.str("acceptedPrivatePolicyVersion"),
                "acceptedTermsOfUseVersion" to b.str("acceptedTermsOfUseVersion")))
            b.str("acceptedTermsOfUseVersion")?.toIntOrNull()?.let { u.addProperty("acceptedAgreement", it) }
            b.str("acceptedPrivatePolicyVersion")?.toIntOrNull()?.let { u.addProperty("acceptedPrivacyPolicy", it) }
            okEmpty()
        }
        route("POST", "/v2/addresses/user") { call ->
            val u = userOf(call)
            val id = state.nextId("addr")
            state.addresses[id] = addressFrom(id, call.jsonObject())
            u.addProperty("addressId", id)
            ok(views.address(id))
        }
        route("PUT", "/v2/addresses/user/{addressId}") { call ->
            val u = userOf(call)
            val id = call.path("addressId")
            if (!state.addresses.containsKey(id)) throw HttpError(404, "address_not_found", "no address $id")
            if (u.str("addressId") != id) throw HttpError(403, "forbidden", "not your address")
            state.addresses[id] = addressFrom(id, call.jsonObject())
            okEmpty()
        }
    }

    /** The profile's agreements (manufacturer "0") as accepted on the sign-up or migration form, where GET agreements reads them. */
    private fun profileAgreements(b: JsonObject?): JsonArray = jsonArrayOf(listOf(obj("manufacturerId" to "0",
        "acceptedPrivatePolicyVersion" to (b?.int("acceptedPrivacyPolicy") ?: 0).toString(),
        "acceptedTermsOfUseVersion" to (b?.int("acceptedAgreement") ?: 0).toString())))

    private fun addressFrom(id: String, b: JsonObject): JsonObject {
        val country = b.obj("country")
        val code = country?.str("countryCode2Alpha") ?: country?.str("countryCode")
        if (state.countryByCode(code) == null) throw HttpError(400, "invalid_country", "unknown country $code")
        return obj("id" to id, "lineOne" to b.str("lineOne"), "lineTwo" to b.str("lineTwo"), "postalCode" to b.str("postalCode"),
            "city" to b.str("city"), "region" to b.str("region"), "countryCode" to code)
    }

    private fun deleteUser(u: JsonObject) {
        val id = u.str("id")
        state.users.remove(u)
        state.servicePartners.values.forEach { sp ->
            sp.arr("members").let { members -> members.objects().filter { it.str("userId") == id }.forEach { members.remove(it) } }
        }
        state.sessions.values.removeIf { it.userId == id }
        state.refreshTokens.values.removeIf { it.userId == id }
    }

    private fun deleteServicePartner(spId: Int) {
        state.servicePartners.remove(spId)
        state.spGroups.values.removeIf { it.int("servicePartnerId") == spId }
        state.systems.values.filter { it.int("servicePartnerId") == spId }.forEach { s ->
            s.add("servicePartnerId", JsonNull.INSTANCE)
            s.add("spGroupIds", JsonArray())
        }
        state.sessions.values.filter { it.servicePartnerId == spId }.forEach { it.servicePartnerId = null }
        state.invitations.removeIf { it.int("servicePartnerId") == spId }
    }

    private fun leaveServicePartner(userId: String?, spId: Int?) {
        val sp = state.servicePartners[spId ?: return] ?: return
        val members = sp.arr("members")
        members.objects().filter { it.str("userId") == userId }.forEach { members.remove(it) }
        state.sessions.values.filter { it.userId == userId && it.servicePartnerId == spId }.forEach { it.servicePartnerId = null }
    }

    private fun servicePartners() = with(router) {
        route("GET", "/v2/service-partners/me/active") { call ->
            val u = userOf(call)
            ok(jsonArrayOf(state.servicePartners.values.mapNotNull { sp ->
                state.membership(sp, u.str("id"))?.takeIf { it.str("status") == "Approved" }?.let { views.servicePartnerResponse(sp, it) }
            }))
        }
        route("POST", "/v2/auth/service-partners/{servicePartnerId}") { call ->
            val s = session(call)
            val spId = call.path("servicePartnerId").toIntOrNull()
            spFor(call, spId)
            s.servicePartnerId = spId
            // Tokens of the sign-in service carry no service partner: the choice is kept for the user.
            if (s.kind == "b2c" && s.userId != null && spId != null) state.b2cServicePartner[s.userId] = spId
            okEmpty()
        }
        route("GET", "/v2/service-partner/{id}") { call ->
            val (sp, _, _) = spFor(call, call.path("id").toIntOrNull())
            ok(views.servicePartnerDetail(sp))
        }
        route("PATCH", "/v2/service-partner") { call ->
            val b = call.jsonObject()
            val (sp, m, _) = spFor(call, b.str("organizationId")?.toIntOrNull())
            requireRole(m, ADMIN, "changing the company")
            for (key in listOf("name", "vatNumber", "vatPrefix", "contactName", "contactPhone", "contactEmail",
                "toSAcceptedNibe", "toSAcceptedMyUptech")) {
                if (b.has(key) && !b.get(key).isJsonNull) sp.add(key, b.get(key))
            }
            b.obj("address")?.let { a ->
                val id = sp.str("addressId") ?: state.nextId("addr").also { sp.addProperty("addressId", it) }
                state.addresses[id] = addressFrom(id, a)
            }
            okEmpty()
        }
        route("POST", "/v2/service-partner") { call ->
            val (_, u) = userSession(call)
            val b = call.jsonObject()
            val name = b.str("name")?.trim()
            if (name.isNullOrEmpty()) throw HttpError(400, "invalid_name", "a company name is required")
            if (state.servicePartners.values.any { it.str("name").equals(name, ignoreCase = true) }) {
                throw HttpError(409, "company_exists", "a company named $name exists")
            }
            val id = (state.servicePartners.keys.maxOrNull() ?: 500) + 1
            val addressId = b.obj("address")?.let { a -> state.nextId("addr").also { state.addresses[it] = addressFrom(it, a) } }
            val brand = state.brands.objects().firstOrNull { it.str("id") == b.str("brandId") }
                ?: throw HttpError(400, "invalid_brand", "unknown brand ${b.str("brandId")}")
            val sp = obj("id" to id, "name" to name, "addressId" to addressId, "vatNumber" to b.str("vatNumber"),
                "vatPrefix" to null, "contactName" to b.str("contactName"), "contactPhone" to b.str("contactPhone"),
                "contactEmail" to b.str("contactEmail"), "site" to (b.int("site") ?: 0), "creationDate" to isoNow(),
                "toSAcceptedNibe" to 0, "toSAcceptedMyUptech" to (b.int("toSAcceptedMyUptech") ?: 0),
                "isInactive" to (b.bool("isInactive") ?: false),
                "brands" to listOf(obj("brandId" to brand.str("id"), "brandName" to brand.str("name"),
                    "approvalStatus" to (if (brand.bool("approvalRequired") == true) "Pending" else "Approved"),
                    "edited" to isoNow())),
                "members" to listOf(obj("userId" to u.str("id"), "role" to 31, "roles" to listOf("admin"), "status" to "Approved",
                    "emailNotifications" to true, "pushNotifications" to true, "regularNotifications" to 1)),
                "pendingInvites" to JsonArray(), "tags" to JsonArray(), "subscriptions" to JsonArray())
            state.servicePartners[id] = sp
            ok(JsonPrimitive(id))
        }
        route("GET", "/v2/servicePartners/{servicePartnerId}/tags") { call ->
            val (sp, _, _) = spFor(call, call.path("servicePartnerId").toIntOrNull())
            val tags = LinkedHashSet(sp.arr("tags").strings())
            state.systems.values.filter { it.int("servicePartnerId") == sp.int("id") }.forEach { tags.addAll(it.arr("tags").strings()) }
            ok(jsonStrings(tags))
        }
        route("GET", "/v2/servicePartners/{servicePartnerId}/group/{groupId}/tags") { call ->
            ok(spSystem(call).arr("tags"))
        }
        route("PUT", "/v2/servicePartners/{servicePartnerId}/group/{groupId}/tags") { call ->
            val system = spSystem(call)
            val tags = call.json().let { if (it.isJsonArray) it.asJsonArray.strings() else throw HttpError(400, "malformed_body", "a list") }
            system.add("tags", jsonStrings(tags.map { it.trim() }.filter { it.isNotEmpty() }.distinct()))
            val sp = state.servicePartners[system.int("servicePartnerId")]
            sp?.let { p -> val all = LinkedHashSet(p.arr("tags").strings()); all.addAll(tags); p.add("tags", jsonStrings(all)) }
            okEmpty()
        }
        route("DELETE", "/v2/servicePartners/{servicePartnerId}/groups/{groupId}") { call ->
            val system = spSystem(call)
            val (_, m, _) = spFor(call, call.path("servicePartnerId").toIntOrNull())
            requireRole(m, EDIT, "removing systems")
            val id = system.strOr("id", "")
            state.systems.remove(id)
            state.devicesOfSystem(id).forEach { it.groupId = null }
            okEmpty()
        }
        route("GET", "/v2/servicePartners/{servicePartnerId}/groups/{groupId}") { call -> ok(views.customerInfo(spSystem(call))) }
        route("GET", "/v3/firmwareAlias/users/me") { call ->
            val (s, _) = userSession(call)
            val brands = s.servicePartnerId?.let { state.servicePartners[it] }?.arr("brands")?.objects()?.mapNotNull { it.str("brandId") }
            val latest = call.query("latest")?.toBoolean() ?: false
            ok(jsonArrayOf(state.firmwares.objects().filter { brands == null || it.str("brandId") in brands }.map { fw ->
                obj("firmwareTypeId" to fw.str("firmwareTypeId"), "name" to fw.str("name"), "description" to fw.str("description"),
                    "brandId" to fw.str("brandId"), "companyId" to fw.str("companyId"), "versions" to views.firmwareVersions(fw, latest))
            }))
        }
        route("GET", "/v3/firmwareAlias/brands/{brandId}/all") { call ->
            userOf(call)
            val brand = call.path("brandId")
            ok(jsonArrayOf(state.firmwares.objects().filter { it.str("brandId").equals(brand, ignoreCase = true) }.map { fw ->
                obj("firmwareTypeId" to fw.str("firmwareTypeId"), "name" to fw.strOr("name", ""),
                    "description" to fw.strOr("description", ""), "brandId" to fw.str("brandId"),
                    "companyId" to fw.str("companyId"), "versions" to views.firmwareVersions(fw, false))
            }))
        }
        route("GET", "/v2/brands") { call -> session(call); ok(state.brands) }
        route("GET", "/v2/text/all/fwVersion/{fwVersion}/{langId}/active") { call ->
            userOf(call)
            val texts = state.firmwareTexts.arr(call.path("langId")).takeIf { it.size() > 0 } ?: state.firmwareTexts.arr("en")
            ok(texts)
        }
        route("GET", "/v2/e-commerce/subscriptions") { call ->
            val (sp, _, _) = currentSp(call)
            ok(sp.arr("subscriptions"))
        }
        route("GET", "/v2/recurring-payments/me/validate") { call ->
            val (sp, _, _) = currentSp(call)
            val now = System.currentTimeMillis()
            val valid = sp.arr("subscriptions").objects().any { sub ->
                sub.str("status") == "active" && runCatching { parseTime(sub.strOr("validUntil", "")) > now }.getOrDefault(false)
            }
            ok(obj("isValid" to valid))
        }
        // service partner users
        route("POST", "/v2/service-partner-user/email") { call ->
            val b = call.jsonObject()
            val (sp, m, _) = spFor(call, b.int("organizationId"))
            requireRole(m, INVITE, "inviting users")
            val mail = b.str("email")?.trim()
            if (mail.isNullOrEmpty() || !mail.contains('@')) throw HttpError(400, "invalid_email", "not an e-mail")
            if (sp.arr("members").objects().any { state.user(it.str("userId"))?.str("email").equals(mail, true) }) {
                throw HttpError(409, "already_member", "$mail is already a member")
            }
            val invites = sp.arr("pendingInvites").also { if (!sp.has("pendingInvites")) sp.add("pendingInvites", it) }
            if (invites.objects().any { it.str("email").equals(mail, true) }) throw HttpError(409, "already_invited", "$mail is invited")
            invites.add(obj("email" to mail, "role" to b.strOr("role", "1")))
            email(mail, "service-partner-invitation")
            okEmpty()
        }
        route("GET", "/v2/RegistrationInvites/pending/service-partner") { call ->
            val (sp, _, _) = currentSp(call)
            ok(jsonArrayOf(sp.arr("pendingInvites").objects().map {
                obj("servicePartnerId" to sp.int("id").toString(), "role" to it.strOr("role", "1"), "email" to it.str("email"))
            }))
        }
        route("PATCH", "/v2/RegistrationInvites/pending/service-partner/{email}/role/{role}") { call ->
            val (sp, m, _) = currentSp(call)
            requireRole(m, ADMIN, "changing roles")
            val invite = sp.arr("pendingInvites").objects().firstOrNull { it.str("email").equals(call.path("email"), true) }
                ?: throw HttpError(404, "invite_not_found", "no invite for ${call.path("email")}")
            invite.addProperty("role", call.path("role"))
            okEmpty()
        }
        route("DELETE", "/v2/RegistrationInvites/service-partner/{email}") { call ->
            val (sp, m, _) = currentSp(call)
            requireRole(m, INVITE, "removing invites")
            val invites = sp.arr("pendingInvites")
            val invite = invites.objects().firstOrNull { it.str("email").equals(call.path("email"), true) }
                ?: throw HttpError(404, "invite_not_found", "no invite for ${call.path("email")}")
            invites.remove(invite)
            okEmpty()
        }
        route("GET", "/v2/service-partner-user/{servicePartnerId}/users") { call ->
            val (sp, _, _) = spFor(call, call.path("servicePartnerId").toIntOrNull())
            ok(jsonArrayOf(sp.arr("members").objects().map { mem ->
                val u = state.user(mem.str("userId"))
                obj("name" to u?.str("fullName"), "id" to mem.str("userId"), "role" to (mem.int("role") ?: 0).toString(),
                    "email" to u?.str("email"), "status" to mem.strOr("status", "Approved"))
            }))
        }
        route("PUT", "/v2/service-partner-user") { call ->
            val b = call.jsonObject()
            val (sp, m, _) = spFor(call, b.int("organizationId"))
            requireRole(m, ADMIN, "changing roles")
            val member = state.membership(sp, b.str("userId")) ?: throw HttpError(404, "user_not_found", "not a member")
            member.addProperty("role", b.int("role") ?: throw HttpError(400, "invalid_role", "a role is required"))
            okEmpty()
        }
        route("DELETE", "/v2/service-partner-user") { call ->
            val (sp, m, _) = spFor(call, call.query("servicePartnerId")?.toIntOrNull())
            requireRole(m, ADMIN, "removing users")
            val userId = call.query("userId")
            if (state.membership(sp, userId) == null) throw HttpError(404, "user_not_found", "not a member")
            leaveServicePartner(userId, sp.int("id"))
            okEmpty()
        }
        route("DELETE", "/v2/service-partner") { call ->
            val (sp, m, _) = spFor(call, call.query("id")?.toIntOrNull())
            requireRole(m, ADMIN, "deleting the company")
            deleteServicePartner(sp.int("id") ?: 0)
            okEmpty()
        }
        route("DELETE", "/v2/leave-service-partner") { call ->
            val (sp, _, u) = currentSp(call)
            leaveServicePartner(u.str("id"), sp.int("id"))
            okEmpty()
        }
    }

    private fun spSystem(call: Call): JsonObject {
        val (sp, _, _) = spFor(call, call.path("servicePartnerId").toIntOrNull())
        val system = state.systems[call.path("groupId")]
        if (system == null || system.int("servicePartnerId") != sp.int("id")) {
            throw HttpError(404, "group_not_found", "no system ${call.path("groupId")} at ${sp.int("id")}")
        }
        return system
    }

    private fun spGroupOf(sp: JsonObject, id: String?): JsonObject {
        val g = state.spGroups[id ?: ""]
        if (g == null || g.int("servicePartnerId") != sp.int("id")) throw HttpError(404, "group_not_found", "no group $id")
        return g
    }

    /** The systems a group id names for the current service partner: a system, or every system under an SP group. */
    private fun targetSystems(sp: JsonObject, id: String): List<JsonObject> {
        state.systems[id]?.let { if (it.int("servicePartnerId") == sp.int("id")) return listOf(it) }
        val g = state.spGroups[id]
        if (g != null && g.int("servicePartnerId") == sp.int("id")) return views.systemsUnder(id)
        throw HttpError(404, "group_not_found", "no group $id")
    }

    private fun spGroups() = with(router) {
        route("GET", "/v2/service-partner-groups/list") { call ->
            val (sp, _, u) = currentSp(call)
            val spId = sp.int("id")
            val top = state.spGroups.values.filter { it.int("servicePartnerId") == spId && it.str("parentId") == null }
            val systems = state.systems.values.filter { it.int("servicePartnerId") == spId }
            ok(jsonArrayOf(top.map { views.spGroup(it, 1, u.str("id")) } + systems.map { views.systemGroup(it, u.str("id")) }))
        }
        route("GET", "/v2/service-partner-groups/list/{topLevelGroupId}") { call ->
            val (sp, _, u) = currentSp(call)
            ok(views.spGroup(spGroupOf(sp, call.path("topLevelGroupId")), 1, u.str("id")))
        }
        route("GET", "/v2/service-partner-groups/list/{topLevelGroupId}/{spGroupId}/{childDepth}") { call ->
            val (sp, _, u) = currentSp(call)
            val top = spGroupOf(sp, call.path("topLevelGroupId"))
            val group = spGroupOf(sp, call.path("spGroupId"))
            if (views.topLevelOf(group.strOr("id", "")) != top.str("id")) throw HttpError(404, "group_not_found", "not under ${top.str("id")}")
            val depth = call.path("childDepth").toIntOrNull()?.coerceIn(0, 10) ?: 1
            ok(views.spGroup(group, depth, u.str("id")))
        }
        route("PATCH", "/v2/service-partner-groups") { call ->
            val (sp, m, _) = currentSp(call)
            requireRole(m, EDIT, "renaming groups")
            val b = call.jsonObject()
            val g = spGroupOf(sp, b.str("childGroupId"))
            val name = b.str("name")?.trim()
            if (name.isNullOrEmpty()) throw HttpError(400, "invalid_name", "a name is required")
            g.addProperty("name", name)
            okEmpty()
        }
        route("POST", "/v2/service-partner-groups/create-service-partner-group") { call ->
            val (sp, m, u) = currentSp(call)
            requireRole(m, EDIT, "creating groups")
            val name = call.query("newGroupName")?.trim()
            if (name.isNullOrEmpty()) throw HttpError(400, "invalid_name", "a name is required")
            if (state.spGroups.values.any { it.int("servicePartnerId") == sp.int("id") && it.str("parentId") == null &&
                    it.str("name").equals(name, true) }) throw HttpError(409, "group_exists", "a group named $name exists")
            val id = state.nextId("spg")
            val g = obj("id" to id, "servicePartnerId" to sp.int("id"), "name" to name, "parentId" to null)
            state.spGroups[id] = g
            ok(views.spGroup(g, 1, u.str("id")))
        }
        route("POST", "/v2/service-partner-groups/add-child-group") { call ->
            val (sp, m, _) = currentSp(call)
            requireRole(m, EDIT, "changing groups")
            val parent = spGroupOf(sp, call.query("parentGroupId"))
            val childId = call.query("childGroupId") ?: throw HttpError(400, "invalid_request", "childGroupId")
            attachChild(sp, parent, childId)
            okEmpty()
        }
        route("POST", "/v2/service-partner-groups/add-new-service-partner-child-group") { call ->
            val (sp, m, _) = currentSp(call)
            requireRole(m, EDIT, "creating groups")
            val parent = spGroupOf(sp, call.query("parentGroupId"))
            val name = call.query("newSpGroupName")?.trim()
            if (name.isNullOrEmpty()) throw HttpError(400, "invalid_name", "a name is required")
            val id = state.nextId("spg")
            state.spGroups[id] = obj("id" to id, "servicePartnerId" to sp.int("id"), "name" to name, "parentId" to parent.str("id"))
            ok(obj("parentId" to parent.str("id"), "childId" to id))
        }
        route("POST", "/v2/service-partner-groups/set-child-sysgroups") { call ->
            val (sp, m, _) = currentSp(call)
            requireRole(m, EDIT, "changing groups")
            val b = call.jsonObject()
            val parent = spGroupOf(sp, b.str("parentSpGroupId"))
            b.arr("childGroupIds").strings().forEach { attachChild(sp, parent, it) }
            okEmpty()
        }
        route("DELETE", "/v2/service-partner-groups/delete-top-level-group") { call ->
            val (sp, m, _) = currentSp(call)
            requireRole(m, EDIT, "deleting groups")
            val g = spGroupOf(sp, call.query("groupId"))
            if (g.str("parentId") != null) throw HttpError(400, "not_top_level", "${g.str("id")} is not a top-level group")
            removeGroupTree(g.strOr("id", ""))
            okEmpty()
        }
        route("DELETE", "/v2/service-partner-groups/remove-child-group") { call ->
            val (sp, m, _) = currentSp(call)
            requireRole(m, EDIT, "changing groups")
            val b = call.jsonObject()
            val parent = spGroupOf(sp, b.str("parentGroupId"))
            val childId = b.str("childGroupId") ?: throw HttpError(400, "invalid_request", "childGroupId")
            val subtree = views.descendantGroupIds(parent.strOr("id", ""))
            val system = state.systems[childId]
            when {
                system != null && system.arr("spGroupIds").strings().any { it in subtree } ->
                    system.add("spGroupIds", jsonStrings(system.arr("spGroupIds").strings().filter { it !in subtree }))
                childId in subtree && childId != parent.str("id") -> removeGroupTree(childId)
                else -> throw HttpError(404, "group_not_found", "$childId is not under ${parent.str("id")}")
            }
            okEmpty()
        }
        route("PATCH", "/v2/service-partner-groups/menu/{menuId}/points") { call ->
            val (sp, m, _) = currentSp(call)
            requireRole(m, EDIT, "changing settings")
            val b = call.jsonObject()
            val settings = b.obj("settings") ?: throw HttpError(400, "invalid_request", "settings")
            if (settings.size() == 0) throw HttpError(400, "invalid_request", "no settings")
            val targets = b.arr("groups").objects().flatMap { targetSystems(sp, it.strOr("targetGroupId", "")) }.distinct()
            if (targets.isEmpty()) throw HttpError(400, "invalid_request", "no target groups")
            for (system in targets) for (d in state.devicesOfSystem(system.strOr("id", ""))) {
                for ((pid, value) in settings.entrySet()) {
                    if (d.parameters.containsKey(pid)) setParameter(d, pid, value.asJsonObject.strOr("value", ""))
                }
            }
            okEmpty()
        }
        route("POST", "/v2/groups/{groupId}/copy-schedule") { call ->
            val (sp, m, _) = currentSp(call)
            requireRole(m, EDIT, "changing schedules")
            val source = targetSystems(sp, call.path("groupId")).firstOrNull()
                ?.let { state.devicesOfSystem(it.strOr("id", "")).firstOrNull() }
                ?: throw HttpError(404, "device_not_found", "the source has no device")
            val requests = call.json().let { if (it.isJsonArray) it.asJsonArray.objects() else throw HttpError(400, "malformed_body", "a list") }
            for (r in requests) for (system in targetSystems(sp, r.strOr("targetGroupId", ""))) {
                for (d in state.devicesOfSystem(system.strOr("id", ""))) {
                    if (d === source) continue
                    for (key in listOf("modes", "weekly", "vacations")) d.schedule.add(key, source.schedule.get(key)?.deepCopy())
                }
            }
            okEmpty()
        }
        route("GET", "/v2/groups/service-partner/notification-preference/me") { call ->
            val (sp, _, u) = currentSp(call)
            ok(jsonArrayOf(state.systems.values.filter { it.int("servicePartnerId") == sp.int("id") }.map { s ->
                val prefs = s.obj("userPrefs")?.obj(u.strOr("id", ""))
                obj("id" to "${s.str("id")}:${u.str("id")}", "servicePartnerId" to sp.int("id"), "userId" to u.str("id"),
                    "groupId" to s.str("id"),
                    "notifyByEmail" to (prefs?.bool("notifyByEmail") ?: s.bool("notifyByEmail") ?: false),
                    "notifyByPush" to (prefs?.bool("notifyByPush") ?: s.bool("notifyByPush") ?: false),
                    "groupName" to s.str("name"))
            }))
        }
        route("PATCH", "/v2/service-partner-user/notification-preference") { call ->
            val (_, m, _) = currentSp(call)
            val b = call.jsonObject()
            for (key in listOf("emailNotifications", "pushNotifications", "regularNotifications")) if (b.has(key)) m.add(key, b.get(key))
            okEmpty()
        }
        route("PATCH", "/v2/groups/{groupId}/service-partner/notification-preference") { call ->
            val (sp, _, u) = currentSp(call)
            val b = call.jsonObject()
            for (s in targetSystems(sp, call.path("groupId"))) {
                val prefs = s.obj("userPrefs") ?: JsonObject().also { s.add("userPrefs", it) }
                prefs.add(u.strOr("id", ""), obj("notifyByEmail" to (b.bool("notifyByEmail") ?: false),
                    "notifyByPush" to (b.bool("notifyByPush") ?: false)))
            }
            okEmpty()
        }
    }

    private fun attachChild(sp: JsonObject, parent: JsonObject, childId: String) {
        val parentId = parent.strOr("id", "")
        val system = state.systems[childId]
        if (system != null) {
            if (system.int("servicePartnerId") != sp.int("id")) throw HttpError(404, "group_not_found", "no system $childId")
            val ids = LinkedHashSet(system.arr("spGroupIds").strings()); ids.add(parentId)
            system.add("spGroupIds", jsonStrings(ids))
            return
        }
        val child = spGroupOf(sp, childId)
        if (childId in views.descendantGroupIds(childId) && parentId in views.descendantGroupIds(childId)) {
            throw HttpError(400, "cycle", "$parentId is inside $childId")
        }
        child.addProperty("parentId", parentId)
    }

    private fun removeGroupTree(groupId: String) {
        val ids = views.descendantGroupIds(groupId)
        ids.forEach { state.spGroups.remove(it) }
        state.systems.values.forEach { s -> s.add("spGroupIds", jsonStrings(s.arr("spGroupIds").strings().filter { it !in ids })) }
    }

    private fun groups() = with(router) {
        route("GET", "/v2/groups/me") { call ->
            val (s, u) = userSession(call)
            val systems = state.systems.values.filter {
                (s.servicePartnerId != null && it.int("servicePartnerId") == s.servicePartnerId) || it.str("ownerUserId") == u.str("id")
            }
            ok(obj("servicePartnerId" to s.servicePartnerId?.toString(), "groups" to systems.map { views.systemGroup(it, u.str("id")) }))
        }
        route("GET", "/v2/groups/{groupId}/devices") { call ->
            val system = system(call, call.path("groupId"))
            ok(jsonArrayOf(state.devicesOfSystem(system.strOr("id", "")).map { views.cloudDevice(it) }))
        }
        route("GET", "/v2/groups/{groupId}/alerts/active") { call ->
            val system = system(call, call.path("groupId"))
            ok(jsonArrayOf(state.devicesOfSystem(system.strOr("id", "")).flatMap { views.activeAlerts(it) }))
        }
        route("PATCH", "/v2/groups/{groupId}/email-notification") { call -> notificationSetting(call, "notifyByEmail") }
        route("PATCH", "/v2/groups/{groupId}/push-notification") { call -> notificationSetting(call, "notifyByPush") }
        route("GET", "/v2/group/{groupId}/categories/{accessLevel}") { call ->
            val system = system(call, call.path("groupId"))
            val level = call.path("accessLevel")
            val params = state.devicesOfSystem(system.strOr("id", "")).flatMap { d ->
                d.parameters.values.filter { it.bool("chart") != false && (level == "all" || it.str("accessLevel") == level) }
                    .map { views.deviceParameter(d, it) }
            }
            ok(obj("parameters" to params))
        }
        route("POST", "/v2/groups/{groupId}/operating-info") { call ->
            val system = system(call, call.path("groupId"))
            val b = call.jsonObject()
            val devices = state.devicesOfSystem(system.strOr("id", "")).filter {
                b.str("deviceId").isNullOrEmpty() || it.id == b.str("deviceId") || it.serialNumber == b.str("deviceId")
            }.ifEmpty { state.devicesOfSystem(system.strOr("id", "")) }
            val categories = LinkedHashMap<String, MutableList<JsonObject>>()
            val values = ArrayList<JsonObject>()
            for (d in devices) for (p in d.parameters.values) {
                categories.getOrPut(p.strOr("category", "Other")) { ArrayList() }.add(views.deviceParameter(d, p))
                val raw = p.long("value") ?: 0L
                val div = views.divisor(p)
                values.add(obj("parameterId" to p.str("parameterId"),
                    "rawValue" to (if (p.str("kind") == "string") p.str("stringValue") else raw),
                    "value" to (if (p.str("kind") == "string") p.str("stringValue") else raw.toDouble() / div),
                    "maxVal" to p.long("maxValue")?.let { it.toDouble() / div }, "minVal" to p.long("minValue")?.let { it.toDouble() / div },
                    "kind" to p.strOr("kind", "number"), "unit" to p.strOr("unit", ""), "timestamp" to isoNow()))
            }
            ok(obj("categories" to categories.map { (name, list) -> obj("id" to name, "name" to name, "parameters" to list) },
                "parameters" to values, "points" to values.map { it.str("parameterId") }, "tags" to system.arr("tags")))
        }
    }

    private fun notificationSetting(call: Call, key: String): Reply {
        val b = call.jsonObject()
        val value = b.bool(key) ?: throw HttpError(400, "invalid_request", "$key is required")
        val id = call.path("groupId")
        val systems = state.systems[id]?.let { listOf(system(call, id)) } ?: run {
            val (sp, _, _) = currentSp(call)
            targetSystems(sp, id)
        }
        systems.forEach { it.addProperty(key, value) }
        return okEmpty()
    }

    private fun devicesApi() = with(router) {
        route("GET", "/v2/devices/me") { call ->
            val (s, u) = userSession(call)
            val list = state.devices.values.filter { d ->
                val system = d.groupId?.let { state.systems[it] } ?: return@filter false
                system.str("ownerUserId") == u.str("id") ||
                    (s.servicePartnerId != null && system.int("servicePartnerId") == s.servicePartnerId)
            }
            ok(jsonArrayOf(list.map { d ->
                views.userDevice(d, if (state.systems[d.groupId ?: ""]?.str("ownerUserId") == u.str("id")) "owner" else "servicePartner")
            }))
        }
        route("POST", "/v2/devices/validateToken") { call ->
            val (s, u) = userSession(call)
            val b = call.jsonObject()
            val d = state.devices.values.firstOrNull { it.serialNumber == b.str("serialNumber") }
                ?: throw HttpError(404, "device_not_found", "no device ${b.str("serialNumber")}")
            if (d.connectionToken == null || d.connectionToken != b.str("token")) throw HttpError(400, "invalid_token", "the connection token is not valid")
            if (d.groupId == null) registerDevice(d, s.servicePartnerId, u)
            d.json.addProperty("connectionState", "Connected")
            val system = state.systems[d.groupId ?: ""]
            ok(obj("productName" to views.product(d).str("name"), "address" to views.userAddress(system?.str("addressId")),
                "latitude" to system?.str("latitude"), "longitude" to system?.str("longitude"), "groupId" to d.groupId,
                "brandId" to d.json.str("brandId"), "serialNumber" to d.serialNumber))
        }
        route("POST", "/v2/devices/validateLocalToken") { call ->
            userOf(call)
            val d = offlineTokenDevice(call.jsonObject())
            ok(obj("type" to "about:blank", "title" to "Valid", "status" to "200",
                "detail" to "The offline token of ${d.serialNumber} is valid", "instance" to "/v2/devices/validateLocalToken"))
        }
        route("POST", "/v2/devices/connectionLocalToken") { call ->
            userOf(call)
            val d = offlineTokenDevice(call.jsonObject())
            ok(obj("connected" to views.isOnline(d)))
        }
        route("GET", "/v2/devices/{deviceId}") { call ->
            val d = device(call, call.path("deviceId"))
            ok(obj("id" to d.id, "name" to d.json.strOr("name", ""), "connectionState" to d.json.strOr("connectionState", "Undefined")))
        }
        route("GET", "/v2/devices/{deviceId}/availableFeatures") { call -> ok(device(call, call.path("deviceId")).availableFeatures) }
        route("GET", "/v2/devices/{deviceId}/aidMode") { call ->
            ok(obj("aidMode" to device(call, call.path("deviceId")).json.strOr("aidMode", "unknown")))
        }
        route("POST", "/v2/devices/{deviceId}/invoke/setAidMode/{aidMode}/{timeout}") { call ->
            val d = device(call, call.path("deviceId"))
            val mode = call.path("aidMode").lowercase()
            if (mode !in setOf("on", "off")) throw HttpError(400, "invalid_aid_mode", "aid mode $mode")
            if (d.availableFeatures.bool("aidMode") != true) throw HttpError(400, "not_supported", "aid mode is not supported")
            requireOnline(d)
            d.json.addProperty("aidMode", mode)
            okEmpty()
        }
        route("GET", "/v2/devices/{deviceId}/local-ip") { call ->
            val d = device(call, call.path("deviceId"))
            if (d.local == null) throw HttpError(404, "local_access_not_supported", "${d.id} has no local access")
            ok(obj("localIp" to d.json.strOr("localIp", "127.0.0.1"), "localPort" to views.localPort()))
        }
        route("GET", "/v2/devices/{deviceId}/systemFlow") { call ->
            val d = device(call, call.path("deviceId"))
            val f = d.systemFlow
            if (f.size() == 0) throw HttpError(404, "not_found", "no system flow for ${d.id}")
            val params = f.arr("haystackParams").objects()
            ok(obj("deviceId" to d.id, "brandId" to (call.query("brandId") ?: d.json.strOr("brandId", "")),
                "parameterId" to (call.query("paramId") ?: ""), "controlUnit" to f.strOr("controlUnit", ""),
                "controlUnitType" to f.str("controlUnitType"), "controlUnitName" to f.strOr("controlUnitName", ""),
                "rv2" to (f.int("rv2") ?: 0), "rv1" to (f.int("rv1") ?: 0), "operatingMode" to f.str("operatingMode"),
                "imageFilename" to f.strOr("imageFilename", ""),
                "imageUri" to views.imageUri(f.strOr("imageFilename", "")),
                "parameterList" to params.joinToString(",") { it.strOr("parameterId", "") }, "haystackParams" to params))
        }
        route("GET", "/v3/devices/{deviceId}/menu/{id}") { call ->
            val d = device(call, call.path("deviceId"))
            ok(views.menu(d, call.path("id")) ?: throw HttpError(404, "menu_not_found", "no menu ${call.path("id")}"))
        }
        route("PUT", "/v2/devices/{deviceId}/menu/{menuId}/rawpoints/{parameterId}") { call ->
            val d = device(call, call.path("deviceId"))
            val menu = d.menus.obj(call.path("menuId")) ?: throw HttpError(404, "menu_not_found", "no menu ${call.path("menuId")}")
            val pid = call.path("parameterId")
            if (menu.arr("rows").objects().none { it.str("parameterId") == pid }) {
                throw HttpError(404, "parameter_not_found", "parameter $pid is not in menu ${call.path("menuId")}")
            }
            requireOnline(d)
            setParameter(d, pid, call.jsonObject().str("value") ?: throw HttpError(400, "invalid_value", "a value is required"))
            okEmpty()
        }
        route("POST", "/v2/devices/{deviceId}/invoke/triggerEvent/{eventId}") { call ->
            val d = device(call, call.path("deviceId"))
            requireOnline(d)
            triggerEvent(d, call.path("eventId"))
            okEmpty()
        }
        route("GET", "/v2/devices/{deviceId}/points") { call ->
            val d = device(call, call.path("deviceId"))
            val wanted = call.query("parameters")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
            val params = if (wanted.isNullOrEmpty()) d.parameters.values.toList() else wanted.mapNotNull { d.parameters[it] }
            ok(jsonArrayOf(params.map { views.currentPoint(it) }))
        }
        route("GET", "/v2/devices/{deviceId}/points/{parameterId}/{dateFrom}/{dateTo}/{aggregationMethod}/{aggregationUnit}") { call ->
            val d = device(call, call.path("deviceId"))
            val from = parseTime(call.path("dateFrom"))
            val to = parseTime(call.path("dateTo"))
            if (from > to) throw HttpError(400, "invalid_range", "dateFrom is after dateTo")
            if (call.path("aggregationMethod") !in setOf("average", "min", "max", "none")) {
                throw HttpError(400, "invalid_aggregation", call.path("aggregationMethod"))
            }
            val ids = call.path("parameterId").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            val params = ids.map { d.parameters[it] ?: throw HttpError(404, "parameter_not_found", "no parameter $it") }
            if (params.any { it.str("kind") == "string" }) throw HttpError(400, "no_history", "text parameters have no history")
            val outer = call.query("includeOuterBounds")?.toBoolean() ?: false
            ok(jsonArrayOf(params.flatMap { history(d, it, from, to, outer) }))
        }
        route("GET", "/v2/devices/{deviceId}/alerts/paged/active") { call -> pagedAlerts(call, active = true) }
        route("GET", "/v2/devices/{deviceId}/alerts/archived/paged") { call -> pagedAlerts(call, active = false) }
        route("GET", "/v2/devices/{deviceId}/notifications/{notificationId}") { call ->
            val key = call.path("notificationId")
            val alert = devices(call, call.path("deviceId")).flatMap { it.alerts }
                .firstOrNull { it.str("id") == key || it.str("alarmId") == key }
                ?: throw HttpError(404, "notification_not_found", "no notification $key")
            ok(alert)
        }
        route("POST", "/v2/devices/{deviceId}/resetAlarm/{alarmId}/{timeout}") { call ->
            val key = call.path("alarmId")
            val list = devices(call, call.path("deviceId"))
            val d = list.firstOrNull { dev -> dev.alerts.any { (it.str("alarmId") == key || it.str("id") == key) && it.str("status") == "active" } }
                ?: throw HttpError(404, "alarm_not_found", "no active alarm $key")
            if (d.availableFeatures.bool("resetAlarm") == false) throw HttpError(400, "not_supported", "alarm reset is not supported")
            requireOnline(d)
            d.alerts.filter { (it.str("alarmId") == key || it.str("id") == key) && it.str("status") == "active" }
                .forEach { resetAlert(it, "resetByUserFromCloud") }
            okEmpty()
        }
        route("GET", "/v2/devices/{deviceId}/firmware/status") { call ->
            val d = device(call, call.path("deviceId"))
            val slaves = d.json.arr("slaves").objects().mapNotNull { it.int("slaveDeviceId") }
            (listOf(0) + slaves).forEach { advanceUpdate(d, it) }
            val main = views.deviceFirmware(d, 0)
            ok(obj("deviceId" to d.id,
                "slaves" to slaves.map { id ->
                    val fw = views.deviceFirmware(d, id)
                    obj("slaveDeviceId" to id, "firmwareId" to fw.strOr("firmwareId", ""),
                        "currentFwVersion" to fw.strOr("currentFwVersion", ""), "pendingFwVersion" to fw.strOr("pendingFwVersion", ""),
                        "fwUpdateStatus" to fw.strOr("fwUpdateStatus", "idle"), "fwUpdateSubStatus" to fw.strOr("fwUpdateSubStatus", ""),
                        "fwPackageUri" to packageUri(fw), "fwUpdateInProgress" to (fw.str("fwUpdateStatus") in IN_PROGRESS))
                },
                "firmwareId" to main.strOr("firmwareId", ""), "currentFwVersion" to main.strOr("currentFwVersion", ""),
                "pendingFwVersion" to main.strOr("pendingFwVersion", ""), "fwUpdateStatus" to main.strOr("fwUpdateStatus", "idle"),
                "fwUpdateSubStatus" to main.strOr("fwUpdateSubStatus", ""), "fwPackageUri" to packageUri(main),
                "fwUpdateInProgress" to (main.str("fwUpdateStatus") in IN_PROGRESS)))
        }
        route("POST", "/v2/devices/{deviceId}/firmware/requestUpdate/{slaveDeviceId}") { call -> startUpdate(call, "requested") }
        route("POST", "/v2/devices/{deviceId}/firmware/forceUpdate/{slaveDeviceId}") { call -> startUpdate(call, "inProgress") }
    }

    private fun packageUri(fw: JsonObject): String {
        val pending = fw.str("pendingFwVersion") ?: return ""
        val entry = state.firmwares.objects().firstOrNull { it.str("firmwareTypeId") == fw.str("firmwareId") } ?: return ""
        val version = entry.arr("versions").objects().firstOrNull { it.str("version") == pending } ?: return ""
        return views.firmwareVersions(obj("versions" to listOf(version)), false).objects().first().strOr("uri", "")
    }

    private fun startUpdate(call: Call, status: String): Reply {
        val d = device(call, call.path("deviceId"))
        val slaveId = call.path("slaveDeviceId").toIntOrNull() ?: throw HttpError(400, "invalid_request", "slaveDeviceId")
        if (slaveId != 0 && d.json.arr("slaves").objects().none { it.int("slaveDeviceId") == slaveId }) {
            throw HttpError(404, "device_not_found", "no slave $slaveId")
        }
        val flag = if (status == "requested") "requestUpdate" else "forceUpdate"
        if (d.availableFeatures.bool(flag) == false) throw HttpError(400, "not_supported", "$flag is not supported")
        requireOnline(d)
        val fw = views.firmwareOf(d, slaveId)
        val desired = fw.str("desiredFwVersion")
        if (desired == null || desired == fw.str("currentFwVersion")) throw HttpError(400, "up_to_date", "the firmware is up to date")
        if (d.firmwareUpdates[slaveId]?.str("status") in IN_PROGRESS) throw HttpError(409, "update_running", "an update is running")
        d.firmwareUpdates[slaveId] = obj("status" to status, "subStatus" to "", "pending" to desired, "polls" to 0,
            "start" to isoNow(), "end" to null)
        return okEmpty()
    }

    /** Each status read moves a running update one step: requested, inProgress, completed. */
    private fun advanceUpdate(d: DeviceState, slaveId: Int) {
        val u = d.firmwareUpdates[slaveId] ?: return
        when (u.str("status")) {
            "requested" -> u.addProperty("status", "inProgress")
            "inProgress" -> {
                u.addProperty("status", "completed")
                u.addProperty("end", isoNow())
                views.firmwareOf(d, slaveId).addProperty("currentFwVersion", u.str("pending"))
                u.add("pending", JsonNull.INSTANCE)
            }
        }
    }

    private fun requireOnline(d: DeviceState) {
        if (!views.isOnline(d)) throw HttpError(409, "device_offline", "${d.id} is not connected")
    }

    fun triggerEvent(d: DeviceState, eventId: String) {
        val e = d.events.obj(eventId) ?: throw HttpError(404, "event_not_found", "no event $eventId")
        d.triggeredEvents.add(eventId)
        e.obj("set")?.entrySet()?.forEach { (pid, v) ->
            d.parameters[pid]?.addProperty("value", v.asLong)
            d.valueLog.getOrPut(pid) { ArrayList() }.add(System.currentTimeMillis() to v.asLong)
        }
        if (e.bool("resetAlarms") == true) d.alerts.filter { it.str("status") == "active" }.forEach { resetAlert(it, "resetByUserFromCloud") }
    }

    fun resetAlert(alert: JsonObject, status: String) {
        val now = System.currentTimeMillis() / 1000
        alert.addProperty("status", status)
        alert.addProperty("datetime", now)
        alert.arr("statusHistory").add(obj("status" to state.statusCode(status), "datetime" to now))
    }

    private fun pagedAlerts(call: Call, active: Boolean): Reply {
        val all = devices(call, call.path("deviceId")).flatMap { it.alerts }
            .filter { (it.str("status") == "active") == active }
            .sortedByDescending { it.long("datetime") ?: 0L }
        val page = (call.query("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val size = (call.query("size")?.toIntOrNull() ?: 10).coerceIn(1, 100)
        val slice = all.drop((page - 1) * size).take(size)
        return ok(obj("totalCount" to all.size, "page" to slice))
    }

    private fun offlineTokenDevice(b: JsonObject): DeviceState {
        val d = state.devices.values.firstOrNull { it.serialNumber == b.str("serialNumber") }
            ?: throw HttpError(404, "device_not_found", "no device ${b.str("serialNumber")}")
        if (d.offlineToken == null || d.offlineToken != b.str("token")) throw HttpError(400, "invalid_token", "the offline token is not valid")
        return d
    }

    /** A device that validated its connection string joins a new system of the caller's service partner. */
    private fun registerDevice(d: DeviceState, spId: Int?, u: JsonObject) {
        val id = state.nextId("sys")
        state.systems[id] = obj("id" to id, "servicePartnerId" to spId, "name" to views.product(d).strOr("name", "Heat pump"),
            "description" to d.json.str("description"), "addressId" to u.str("addressId"), "latitude" to null, "longitude" to null,
            "brandId" to d.json.str("brandId"), "ownerUserId" to (if (spId == null) u.str("id") else null),
            "customerName" to null, "customerEmail" to null, "customerPhone" to null, "customerAddressId" to null,
            "tags" to JsonArray(), "notifyByEmail" to false, "notifyByPush" to false, "userRole" to "servicePartner",
            "spGroupIds" to JsonArray())
        d.groupId = id
    }

    private fun schedules() = with(router) {
        route("GET", "/v2/devices/{deviceId}/schedule-config") { call -> ok(scheduled(call).schedule.obj("config")) }
        route("GET", "/v2/devices/{deviceId}/schedule-status") { call -> ok(views.scheduleStatus(scheduled(call))) }
        route("GET", "/v2/devices/{deviceId}/schedule-modes") { call -> ok(scheduled(call).schedule.arr("modes")) }
        route("GET", "/v2/devices/{deviceId}/weekly-schedules") { call -> ok(scheduled(call).schedule.arr("weekly")) }
        route("GET", "/v2/devices/{deviceId}/vacation-schedules") { call -> ok(scheduled(call).schedule.arr("vacations")) }
        route("PUT", "/v2/devices/{deviceId}/schedule-modes") { call ->
            val d = scheduled(call)
            val config = d.schedule.obj("config") ?: JsonObject()
            val modes = list(call)
            val min = config.int("minModesNumber") ?: 0
            val max = config.int("maxModesNumber") ?: Int.MAX_VALUE
            if (modes.size < min || modes.size > max) throw HttpError(400, "invalid_mode_count", "between $min and $max modes")
            if (modes.map { it.int("modeId") }.toSet().size != modes.size) throw HttpError(400, "duplicate_mode", "mode ids repeat")
            val settings = config.arr("modeSettings").objects().associateBy { it.int("settingId") }
            for (m in modes) {
                if (m.int("modeId") == null) throw HttpError(400, "invalid_mode", "modeId is required")
                for (s in m.arr("settings").objects()) {
                    val def = settings[s.int("settingId")] ?: throw HttpError(400, "invalid_setting", "unknown setting ${s.int("settingId")}")
                    val v = s.int("value") ?: throw HttpError(400, "invalid_setting", "a value is required")
                    if (v < (def.int("minValue") ?: Int.MIN_VALUE) || v > (def.int("maxValue") ?: Int.MAX_VALUE)) {
                        throw HttpError(400, "value_out_of_range", "setting ${s.int("settingId")} value $v")
                    }
                }
            }
            d.schedule.add("modes", jsonArrayOf(modes.map { obj("modeId" to it.int("modeId"), "name" to it.strOr("name", ""),
                "settings" to it.arr("settings")) }))
            val ids = modes.mapNotNull { it.int("modeId") }.toSet()
            d.schedule.arr("weekly").objects().forEach { w ->
                w.add("events", jsonArrayOf(w.arr("events").objects().filter { it.int("modeId") in ids }))
            }
            okEmpty()
        }
        route("PUT", "/v2/devices/{deviceId}/weekly-schedules") { call ->
            val d = scheduled(call)
            val config = d.schedule.obj("config") ?: JsonObject()
            val weekly = list(call)
            val ids = d.schedule.arr("modes").objects().mapNotNull { it.int("modeId") }.toSet()
            val events = weekly.flatMap { it.arr("events").objects() }
            if (events.size > (config.int("maxEventsNumber") ?: Int.MAX_VALUE)) throw HttpError(400, "too_many_events", "too many events")
            events.firstOrNull { it.int("modeId") !in ids }?.let { throw HttpError(400, "invalid_mode", "unknown mode ${it.int("modeId")}") }
            val days = java.time.DayOfWeek.values().map { it.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH) }
            events.firstOrNull { it.str("startDay") !in days || it.str("stopDay") !in days }
                ?.let { throw HttpError(400, "invalid_day", "unknown day ${it.str("startDay")}/${it.str("stopDay")}") }
            d.schedule.add("weekly", jsonArrayOf(weekly))
            okEmpty()
        }
        route("PUT", "/v2/devices/{deviceId}/vacation-schedules") { call ->
            val d = scheduled(call)
            val config = d.schedule.obj("config") ?: JsonObject()
            val vacations = list(call)
            if (vacations.size > (config.int("maxVacationsNumber") ?: Int.MAX_VALUE)) throw HttpError(400, "too_many_vacations", "too many vacations")
            val ids = d.schedule.arr("modes").objects().mapNotNull { it.int("modeId") }.toSet()
            for (v in vacations) {
                if (v.str("modeId")?.toIntOrNull() !in ids) throw HttpError(400, "invalid_mode", "unknown mode ${v.str("modeId")}")
                val start = parseTime(v.strOr("start", ""))
                val end = parseTime(v.strOr("end", ""))
                if (end <= start) throw HttpError(400, "invalid_range", "the vacation ends before it starts")
            }
            d.schedule.add("vacations", jsonArrayOf(vacations))
            okEmpty()
        }
        route("PUT", "/v2/devices/{deviceId}/override-mode") { call ->
            val d = scheduled(call)
            val b = call.jsonObject()
            val active = b.bool("active") ?: false
            val modeId = b.int("modeId")
            if (active && d.schedule.arr("modes").objects().none { it.int("modeId") == modeId }) {
                throw HttpError(400, "invalid_mode", "unknown mode $modeId")
            }
            d.schedule.add("override", obj("active" to active, "modeId" to modeId))
            okEmpty()
        }
    }

    private fun scheduled(call: Call): DeviceState {
        val d = device(call, call.path("deviceId"))
        if (d.schedule.size() == 0) throw HttpError(404, "scheduling_not_supported", "${d.id} has no schedule")
        return d
    }

    private fun list(call: Call): List<JsonObject> =
        call.json().let { if (it.isJsonArray) it.asJsonArray.objects() else throw HttpError(400, "malformed_body", "a list is required") }

    private fun invitations() = with(router) {
        route("GET", "/v2/invitations/servicePartner/sent") { call ->
            val (sp, _, _) = currentSp(call)
            ok(jsonArrayOf(state.invitations.filter { it.int("servicePartnerId") == sp.int("id") }.map { invitation(sp, it) }))
        }
        route("POST", "/v2/invitations") { call ->
            val (sp, m, _) = currentSp(call)
            requireRole(m, INVITE, "inviting customers")
            val b = call.jsonObject()
            val mail = b.str("email")?.trim()
            if (mail.isNullOrEmpty() || !mail.contains('@')) throw HttpError(400, "invalid_email", "an e-mail is required")
            val type = b.int("type") ?: 0
            state.invitations.add(obj("id" to state.nextNumber(), "servicePartnerId" to sp.int("id"), "email" to mail,
                "name" to b.strOr("name", ""), "type" to type.toString(),
                "securityLevel" to (listOf("viewer", "manager", "admin").getOrNull(type) ?: "viewer"),
                "groupIds" to JsonArray(), "status" to "Invited", "numberOfGroups" to (b.int("numberOfGroups") ?: 0),
                "additionalNote" to b.strOr("additionalNote", "")))
            email(mail, "customer-invitation")
            okEmpty()
        }
        route("PATCH", "/v2/invitations/{invitationId}/resend") { call ->
            val (sp, _, _) = currentSp(call)
            val inv = ownInvitation(sp, call.path("invitationId"))
            if (inv.str("status") != "Invited") throw HttpError(400, "not_pending", "the invitation is ${inv.str("status")}")
            email(inv.str("email"), "customer-invitation")
            okEmpty()
        }
        route("DELETE", "/v2/invitations/{invitationId}") { call ->
            val (sp, m, _) = currentSp(call)
            requireRole(m, INVITE, "removing invitations")
            state.invitations.remove(ownInvitation(sp, call.path("invitationId")))
            okEmpty()
        }
    }

    private fun ownInvitation(sp: JsonObject, id: String): JsonObject =
        state.invitations.firstOrNull { it.str("id") == id && it.int("servicePartnerId") == sp.int("id") }
            ?: throw HttpError(404, "invitation_not_found", "no invitation $id")

    private fun invitation(sp: JsonObject, i: JsonObject): JsonObject = obj(
        "id" to i.long("id"), "email" to i.str("email"), "name" to i.strOr("name", ""), "servicePartnerId" to sp.int("id").toString(),
        "servicePartnerName" to sp.str("name"), "type" to i.strOr("type", "0"), "securityLevel" to i.strOr("securityLevel", "viewer"),
        "groupIds" to i.arr("groupIds"), "status" to i.strOr("status", "Invited"), "numberOfGroups" to (i.int("numberOfGroups") ?: 0),
        "additionalNote" to i.strOr("additionalNote", "")
    )

    private fun misc() = with(router) {
        route("GET", "/v2/countries") { call -> session(call); ok(state.countries) }
        route("GET", "/v2/status/{section}") { call ->
            val s = state.serverStatus.obj(call.path("section"))
            ok(obj("statusCode" to obj("id" to (s?.str("id") ?: call.path("section")), "section" to call.path("section"),
                "value" to (s?.str("value") ?: "ok"), "lastUpdated" to isoNow()), "statusText" to (s?.str("statusText") ?: "")))
        }
        route("GET", "/v2/faq/all") { call ->
            val tag = call.query("tag")?.trim().orEmpty()
            val brand = call.query("brand")?.trim().orEmpty()
            ok(jsonArrayOf(state.faq.objects().filter { f -> tag.isEmpty() || f.arr("tags").strings().any { it.equals(tag, true) } }
                .filter { f -> brand.isEmpty() || f.str("brand").equals(brand, true) }))
        }
        route("POST", "/v2/notifications/registrations") { call ->
            val (s, u) = userSession(call)
            val b = call.jsonObject()
            val deviceId = b.str("deviceId") ?: throw HttpError(400, "invalid_request", "deviceId is required")
            if (b.str("token").isNullOrEmpty()) throw HttpError(400, "invalid_request", "token is required")
            state.pushRegistrations[deviceId] = obj("deviceId" to deviceId, "platformType" to b.str("platformType"),
                "token" to b.str("token"), "name" to b.str("name"), "userId" to u.str("id"), "servicePartnerId" to s.servicePartnerId)
            okEmpty()
        }
        route("DELETE", "/v2/notifications/registrations/{deviceId}") { call ->
            userOf(call)
            // A phone that registered no token (no Google Play services) has nothing to remove: done.
            state.pushRegistrations.remove(call.path("deviceId"))
            okEmpty()
        }
        route("POST", "/create-support-ticket") { call ->
            val u = userOf(call)
            val b = call.jsonObject()
            if (b.str("summary").isNullOrBlank() || b.str("description").isNullOrBlank()) {
                throw HttpError(400, "invalid_request", "summary and description are required")
            }
            val id = state.nextId("ticket")
            state.supportTickets.add(b.copyObj().apply { addProperty("id", id); addProperty("userId", u.str("id")) })
            ok(obj("id" to id))
        }
        route("GET", "/app-versions") { _ -> ok(state.appVersions) }
        route("GET", "/firmware-files/{name}") { call ->
            val name = call.path("name")
            val known = state.firmwares.objects().flatMap { it.arr("versions").objects() }.any { it.str("fileName") == name }
            if (!known) throw HttpError(404, "not_found", "no file $name")
            okText("WELMEVIK-FIRMWARE $name\n", "application/octet-stream")
        }
        route("GET", "/images/{name}") { call ->
            val image = CloudApi::class.java.classLoader.getResourceAsStream("images/" + call.path("name"))
                ?: throw HttpError(404, "not_found", "no image ${call.path("name")}")
            okText(image.use { it.readBytes().toString(Charsets.UTF_8) }, "image/svg+xml")
        }
    }

    companion object {
        const val B2C_PREFIX = "b2c-stand-in:"
        const val EDIT = 2
        const val INVITE = 4
        const val ADMIN = 16
        val IN_PROGRESS = setOf("requested", "inProgress")
    }
}
