/*
 * Defines the nested "auth" graph, which opens on the landing destination and can reach the about
 * screen and the web view screen.
 */
package com.welmevik.authorization.redesign_authorization.navigation

import com.welmevik.authorization.redesign_authorization.destinations.AboutWelmeVikScreenDestination
import com.welmevik.authorization.redesign_authorization.destinations.LandingScreenDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import webview.composables.destinations.WebViewScreenDestination

object AuthNavGraph : NavGraphSpec {
    override val route: String = "auth"

    override val startRoute: Route = LandingScreenDestination

    /**
     * Each destination is keyed by its route string. If two destinations shared a route,
     * associateBy would keep only the last one listed.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf(
        LandingScreenDestination,
        AboutWelmeVikScreenDestination,
        WebViewScreenDestination
    ).associateBy { it.route }

    override val nestedNavGraphs: List<NavGraphSpec>
        get() = emptyList()
}
