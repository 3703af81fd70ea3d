/*
 * Rebuilds the FAQ help screen's arguments from a navigation Bundle, substituting a default for
 * each key that is absent. FAQRouter's global list route writes all four keys, so the defaults
 * matter only for navigations that omit them.
 */
package com.welmevik.faq.view

import android.os.Bundle

data class ApplicationHelpFragmentArgs(
    val brand: String = "WELMEVIK",
    val questionId: Int = 0,
    val isAnswerRequired: Boolean = false,
    val isInLoginFlow: Boolean = false
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApplicationHelpFragmentArgs {
            // Sets the loader used to unparcel the bundle's contents before any value is read.
            bundle.classLoader = ApplicationHelpFragmentArgs::class.java.classLoader
            // An absent brand falls back to "WELMEVIK", but a present key holding null is
            // rejected, since brand is non-null.
            val __brand: String = if (bundle.containsKey("brand")) {
                val brand: String? = bundle.getString("brand")
                brand
                    ?: throw IllegalArgumentException("Argument \"brand\" is marked as non-null but was passed a null value.")
            } else {
                "WELMEVIK"
            }
            // Example: a bundle without questionId yields 0, so a missing id cannot be told apart
            // from an explicit 0.
            val __questionId = if (bundle.containsKey("questionId")) {
                bundle.getInt("questionId")
            } else {
                0
            }

            // Defaults to false, while FAQRouter's global list route always passes true.
            val __isAnswerRequired = if (bundle.containsKey("isAnswerRequired")) {
                bundle.getBoolean("isAnswerRequired")
            } else {
                false
            }
            val __isInLoginFlow = if (bundle.containsKey("isInLoginFlow")) {
                bundle.getBoolean("isInLoginFlow")
            } else {
                false
            }

            return ApplicationHelpFragmentArgs(
                __brand,
                __questionId,
                __isAnswerRequired,
                __isInLoginFlow
            )
        }
    }
}
