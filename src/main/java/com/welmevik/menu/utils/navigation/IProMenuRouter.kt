/*
 * Adds pro-menu destinations to the shared router, and none of these navigation calls takes an
 * argument.
 */
package com.welmevik.menu.utils.navigation

interface IProMenuRouter : ICommonMenuRouter {
    fun navigateToGroupingCommon()
    fun navigateToProfileOptionsCommon()
    fun navigateToServicePartnerListCommon()
    fun navigateToSecurityCommon()
    fun navigateToFirmwareListingCommon()
    fun navigateToSparePartsCommon()
}
