/*
 * Part of the cloud stand-in of this build (stubs/cloud): a plain stand-in of the cloud API that
 * the app talks to, not the service. HTTP plumbing: requests, answers and a small path router.
 */
package com.welmevik.stubs.cloud

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** One request as the stand-in saw it (kept in [CloudStandIn.requests] for tests). */
data class RecordedCall(
    val server: String,
    val method: String,
    val path: String,
    val query: String?,
    val body: String,
    /** Header names in any case: HTTP/2 (the LAN stand-in over TLS) sends them in lower case. */
    val headers: Map<String, String>,
    val status: Int
)

/** A request being handled: its path parameters, query, headers and body. */
class Call(val raw: RecordedRequest, val body: String, val params: Map<String, String>) {
    val method: String = raw.method ?: "GET"

    fun path(name: String): String = params[name] ?: throw HttpError(400, "missing_path_parameter", name)

    fun query(name: String): String? = raw.requestUrl?.queryParameter(name)

    fun header(name: String): String? = raw.getHeader(name)

    /** The body as JSON; an empty or malformed body is a 400. */
    fun json(): JsonElement = try {
        if (body.isBlank()) throw HttpError(400, "empty_body", "a JSON body is required")
        JsonParser.parseString(body)
    } catch (e: HttpError) {
        throw e
    } catch (e: Exception) {
        throw HttpError(400, "malformed_body", "the body is not JSON: ${e.message}")
    }

    fun jsonObject(): JsonObject = json().let {
        if (it.isJsonObject) it.asJsonObject else throw HttpError(400, "malformed_body", "a JSON object is required")
    }

    /** The body as form fields (application/x-www-form-urlencoded). */
    fun form(): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate { pair ->
        val i = pair.indexOf('=')
        val key = if (i < 0) pair else pair.substring(0, i)
        val value = if (i < 0) "" else pair.substring(i + 1)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
}

/** Thrown by a handler to answer with an error status and a cloud error body. */
class HttpError(val status: Int, val code: String, val description: String) : RuntimeException(description)

/** What a handler answers: a status and a body (JSON text unless told otherwise). */
class Reply(val status: Int, val body: String?, val contentType: String = "application/json; charset=utf-8")

internal val gson = GsonBuilder().serializeNulls().create()

internal fun ok(element: JsonElement?): Reply = Reply(200, gson.toJson(element ?: JsonNull.INSTANCE))

internal fun okText(text: String, contentType: String = "text/plain; charset=utf-8") = Reply(200, text, contentType)

/** A success without content of interest: 200 and an empty body. */
internal fun okEmpty(): Reply = Reply(200, "")

internal fun created(element: JsonElement): Reply = Reply(201, gson.toJson(element))

/** The cloud's error body: code, description, internal_error, timestamp. */
internal fun errorReply(status: Int, code: String, description: String): Reply {
    val body = JsonObject().apply {
        addProperty("code", code)
        addProperty("description", description)
        add("internal_error", JsonNull.INSTANCE)
        addProperty("timestamp", isoNow())
    }
    return Reply(status, gson.toJson(body))
}

private val TIMESTAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx").withZone(ZoneOffset.UTC)

/** A timestamp in the form the app parses ("yyyy-MM-dd'T'HH:mm:ssZZ"), in UTC. */
internal fun isoTime(epochMillis: Long): String = TIMESTAMP.format(Instant.ofEpochMilli(epochMillis))

internal fun isoNow(): String = isoTime(System.currentTimeMillis())

internal fun Reply.toMockResponse(method: String): MockResponse {
    val response = MockResponse().setResponseCode(status)
    if (method != "HEAD" && body != null) {
        response.setHeader("Content-Type", contentType)
        response.setBody(body)
    }
    return response
}

/** A route: method and path pattern ("/v2/devices/{deviceId}/points"). */
class Route(val method: String, pattern: String, val handler: (Call) -> Reply) {
    private val parts = pattern.trim('/').split('/')

    /** The path parameters if the (decoded) path segments match, else null. */
    fun match(method: String, segments: List<String>): Map<String, String>? {
        if (method != this.method || segments.size != parts.size) return null
        val params = HashMap<String, String>()
        for (i in parts.indices) {
            val part = parts[i]
            if (part.startsWith("{") && part.endsWith("}")) {
                params[part.substring(1, part.length - 1)] = segments[i]
            } else if (part != segments[i]) {
                return null
            }
        }
        return params
    }
}

/** Routes by method and path; a path known under other methods is a 405, an unknown one a 404. */
class Router {
    private val routes = ArrayList<Route>()

    fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        routes.add(Route(method, pattern, handler))
    }

    fun handle(request: RecordedRequest, body: String): Reply {
        val url = request.requestUrl ?: return errorReply(400, "bad_request", "no request URL")
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        val method = request.method ?: "GET"
        var pathKnown = false
        for (route in routes) {
            val params = route.match(method, segments)
            if (params != null) {
                return try {
                    route.handler(Call(request, body, params))
                } catch (e: HttpError) {
                    errorReply(e.status, e.code, e.description)
                }
            }
            if (route.match(route.method, segments) != null) pathKnown = true
        }
        return if (pathKnown) errorReply(405, "method_not_allowed", "$method is not allowed on ${url.encodedPath}")
        else errorReply(404, "not_found", "no endpoint ${url.encodedPath}")
    }
}
