/*
 * Reads the argument telling the company registration screen whether it runs in the edit flow.
 */
package com.welmevik.pro.representation.partnerservice.companyregistration.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CompanyRegistrationFragmentArgs(
    val isInEditFlow: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompanyRegistrationFragmentArgs {
            bundle.setClassLoader(CompanyRegistrationFragmentArgs::class.java.classLoader)
            return CompanyRegistrationFragmentArgs(
                if (bundle.containsKey("isInEditFlow")) bundle.getBoolean("isInEditFlow") else true
            )
        }
    }
}
