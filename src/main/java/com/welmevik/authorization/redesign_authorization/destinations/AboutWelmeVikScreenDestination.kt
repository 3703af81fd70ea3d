/*
 * Declares the argument-free navigation destination that shows AboutWelmeVikScreen, which
 * AuthNavGraph registers under its route string. Content builds the scope's dependency container
 * and pulls the help callback out of it, so whoever hosts the graph must supply that callback.
 */
package com.welmevik.authorization.redesign_authorization.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.welmevik.authorization.redesign_authorization.about.AboutWelmeVikScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object AboutWelmeVikScreenDestination : DirectionDestinationSpec {

    /**
     * baseRoute and route are the same string because the destination takes no arguments, so there
     * is no argument template to append.
     */
    override val baseRoute: String
        get() = "about_my_uplink_screen"

    override val route: String
        get() = "about_my_uplink_screen"

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Rebuilt on each composition of Content; the callback below is resolved from it by the
        // parameter's type.
        val dependencies = buildDependencies()
        // The second screen parameter keeps its default value.
        AboutWelmeVikScreen(destinationsNavigator, navigateToHelpCallback = dependencies.require())
    }
}
