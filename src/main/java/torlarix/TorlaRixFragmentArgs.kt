/*
 * Reads TorlaRixFragment's navigation arguments from a Bundle, with value-based equality, hashing
 * and a readable string form.
 */
package torlarix

import android.os.Bundle

/**
 * Navigation arguments for TorlaRixFragment; absent keys give an empty partner id and
 * hidden partner terms.
 */
data class TorlaRixFragmentArgs(
    val servicePartnerId: String = "",
    val isServicePartnerTermsVisible: Boolean = false
) {
    /**
     * Combines both fields with multiplier 31, Boolean first, so equal arguments hash equally.
     */
    override fun hashCode(): Int =
        isServicePartnerTermsVisible.hashCode() * 31 + servicePartnerId.hashCode()

    override fun toString(): String =
        "TorlaRixFragmentArgs(isServicePartnerTermsVisible=$isServicePartnerTermsVisible, servicePartnerId=$servicePartnerId)"

    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): TorlaRixFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents.
            bundle.setClassLoader(TorlaRixFragmentArgs::class.java.classLoader)
            // A servicePartnerId key that is present but null throws IllegalArgumentException,
            // while a missing key falls back to the default. For example, a bundle holding only
            // isServicePartnerTermsVisible=true yields visible partner terms and the default id.
            return TorlaRixFragmentArgs(
                if (bundle.containsKey("servicePartnerId")) bundle.getString("servicePartnerId") ?: throw java.lang.IllegalArgumentException(
                    "Argument \"servicePartnerId\" is marked as non-null but was passed a null value."
                ) else "",
                if (bundle.containsKey("isServicePartnerTermsVisible")) bundle.getBoolean("isServicePartnerTermsVisible") else false
            )
        }
    }
}
