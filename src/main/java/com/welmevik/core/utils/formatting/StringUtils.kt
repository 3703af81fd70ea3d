package com.welmevik.core.utils.formatting

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.Normalizer
import java.util.regex.Pattern

/**
 * A method to get string from byte array
 *
 * @param byteArray byte array value
 * @return corresponding string
 */
fun getStringFromByteArray(byteArray: ByteArray?): String = if (byteArray != null && byteArray.isNotEmpty()) {
    String(byteArray, Charsets.UTF_8)
} else {
    ""
}

/**
 * Strips diacritical marks from the given string.
 */
fun normalizeString(input: String): String {
    val nrml = Normalizer.normalize(input, Normalizer.Form.NFD)
    // NFD splits accented letters into base plus combining mark, so removing the marks turns "é"
    // into "e".
    val stripDiacritics = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
    val output = stripDiacritics.matcher(nrml).replaceAll("")
    return output
}

/**
 * Receiver form of [normalizeString].
 */
@JvmName("normalizeStringOf")
fun String.normalizeString(): String = normalizeString(this)

/**
 * Rounds a numeric string to the given number of fraction digits; non-numeric input is returned unchanged.
 */
fun roundOffDecimal(maxPrecision: Int, number: String): String {
    try {
        // DecimalFormat() uses the default locale, so the decimal separator may be a comma.
        val df = DecimalFormat()
        df.roundingMode = RoundingMode.HALF_UP
        df.maximumFractionDigits = maxPrecision
        // Equal min and max fraction digits pad as well as round, e.g. precision 2 turns "3.14159"
        // into "3.14" and "3" into "3.00".
        df.minimumFractionDigits = maxPrecision
        df.isGroupingUsed = false
        return df.format(number.toDouble())
    } catch (e: NumberFormatException) {
    }
    return number
}
