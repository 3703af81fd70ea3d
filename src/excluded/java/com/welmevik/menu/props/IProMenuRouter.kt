/*
 * Declares the extra navigation targets a pro menu adds to the common router; none of them takes
 * an argument.
 */
package com.welmevik.menu.props

import com.welmevik.menu.ICommonMenuRouter

interface IProMenuRouter : ICommonMenuRouter {
    fun navigateToFirmwareListingCommon()
    fun navigateToGroupingCommon()
    fun navigateToProfileOptionsCommon()
    fun navigateToSecurityCommon()
    fun navigateToServicePartnerListCommon()
}
