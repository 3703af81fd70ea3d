/*
 * Gson request body for a certificate-style network, sending SSID, passphrase, identities and EAP
 * settings as plain strings.
 */
package com.welmevik.network.model.common.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.request.local.WiFiConfigurationRequest

/**
 * All fields are non-null; auth comes from the caller and is not fixed to IEEE_CERT here.
 */
data class WifiIEEECert(
    @SerializedName("auth")
    val auth: SecurityType,
    @SerializedName("ssid")
    val ssid: String,
    @SerializedName("passphrase")
    val passphrase: String,
    @SerializedName("identity")
    val identity: String,
    @SerializedName("anonymousIdentity")
    val anonymousIdentity: String,
    @SerializedName("eap")
    val eap: String,
    @SerializedName("phase2")
    val phase2: String,
) : WiFiConfigurationRequest
