package com.welmevik.pro.utils.navigation

import com.welmevik.core.utils.navigation.IExternalActivityNavigation

/**
 * Implements the core external-activity navigation contract with no members of its own.
 */
class ExternalActivityNavigation(): IExternalActivityNavigation {

}
