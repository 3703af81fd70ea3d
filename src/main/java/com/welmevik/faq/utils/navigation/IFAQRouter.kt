/*
 * Declares the two FAQ navigation actions that FAQRouter implements.
 */
package com.welmevik.faq.utils.navigation

interface IFAQRouter {

    fun navigateGlobalFaqList(brand: String, questionId: Int, isInLoginFlow: Boolean)

    fun navigateToCustomerSupport(platform: String?)
}
