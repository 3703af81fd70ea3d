/*
 * Declares three navigation actions on top of the shared nav-controller router.
 */
package com.welmevik.productregistration.utils.navigation

import navigation.INavControllerRouter

interface IProductRegistrationRouter : INavControllerRouter {

    fun navigateToRegisterList()

    fun navigateToEnterManually()

    fun navigateToScanner()
}
