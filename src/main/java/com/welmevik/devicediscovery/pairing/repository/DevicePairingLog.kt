package com.welmevik.devicediscovery.pairing.repository

import android.util.Log

/** Helper for the `Success::result::` / related step-logs consumed by DevicePairingRepository. */
internal object DevicePairingLog {
    /**
     * The value is appended directly after the prefix, so prefixes carry their own trailing
     * separator; a null value prints as "null".
     */
    fun logWithPrefix(prefix: String, value: Any?, tag: String) {
        Log.d(tag, "$prefix$value")
    }
}
