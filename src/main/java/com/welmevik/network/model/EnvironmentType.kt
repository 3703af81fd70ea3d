/*
 * Lists the deployment environments, each with a numeric index and a lowercase name, and builds a
 * display form of a name with its first letter capitalized.
 */
package com.welmevik.network.model

import java.util.Locale

enum class EnvironmentType(val index: Int, val environmentName: String) {
    PRODUCTION(0, "production"),
    DEVELOPMENT(1, "development"),
    STAGING(2, "staging");

    companion object {
        /**
         * Only the first character changes and the rest of the name is appended unchanged, so
         * "staging" becomes "Staging"; an empty name is returned as is.
         */
        fun getCapitalizedEnvironmentName(environmentType: EnvironmentType): String {
            var s = environmentType.environmentName
            if (s.isNotEmpty()) {
                val sb = StringBuilder()
                val c = s[0]
                s = if (Character.isLowerCase(c)) {
                    val letter = c.toString()
                    val capsLetter = letter.uppercase(Locale.ROOT)
                    // Upper-casing can expand one char into several; then only the first stays
                    // capital and the rest is lowered.
                    if (capsLetter.length > 1) {
                        // 'ŉ' keeps its full upper-case expansion
                        if (c == '\u0149') {
                            capsLetter
                        } else {
                            capsLetter[0] + capsLetter.substring(1).lowercase(Locale.ROOT)
                        }
                    } else {
                        Character.toTitleCase(c).toString()
                    }
                } else {
                    c.toString()
                }
                sb.append(s)
                sb.append(environmentType.environmentName.substring(1))
                s = sb.toString()
            }
            return s
        }
    }
}
