/*
 * Navigation contract with two destinations: company registration and the systems screen.
 */
package com.welmevik.pro.representation.partnerservice.utils

interface IPartnerRouter {

    fun navigateToCompanyRegistration()

    fun navigateToSystems()
}
