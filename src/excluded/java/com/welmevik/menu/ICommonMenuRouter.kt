/*
 * Declares navigation to a FAQ list, with its flags, and to app settings.
 */
package com.welmevik.menu

interface ICommonMenuRouter {
    fun navigateToFaqList(brand: String, questionId: Int, isAnswerRequired: Boolean, isInLoginFlow: Boolean)
    fun navigateToAppSettings()
}
