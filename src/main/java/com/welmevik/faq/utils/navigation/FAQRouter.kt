/*
 * Turns the two FAQ navigation requests into NavController navigations, packing each request's
 * values into a Bundle under string keys. The FAQ list keys must stay identical to those
 * ApplicationHelpFragmentArgs.fromBundle reads, or the values fall back to defaults.
 */
package com.welmevik.faq.utils.navigation

import android.os.Bundle
import androidx.navigation.NavController
import com.welmevik.pro.R

class FAQRouter(private val navController: NavController) : IFAQRouter {
    override fun navigateGlobalFaqList(brand: String, questionId: Int, isInLoginFlow: Boolean) {
        navController.navigate(
            R.id.action_global_Application_help_fragment,
            Bundle().apply {
                putString("brand", brand)
                putInt("questionId", questionId)
                // Always true from this route, whereas the args default is false when the key is
                // absent.
                putBoolean("isAnswerRequired", true)
                putBoolean("isInLoginFlow", isInLoginFlow)
            }
        )
    }

    override fun navigateToCustomerSupport(platform: String?) {
        navController.navigate(
            R.id.action_applicationHelpFragment_to_customerSupportFragment,
            Bundle().apply {
                // A null platform is still stored under the key.
                putString("platform", platform)
            }
        )
    }
}
