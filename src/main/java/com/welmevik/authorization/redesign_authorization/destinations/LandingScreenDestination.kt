/*
 * Declares the start destination of AuthNavGraph, which renders LandingScreen with no navigation
 * arguments. Its view model and a no-argument callback are not created here but are fetched by
 * type from the dependencies the host provides.
 */
package com.welmevik.authorization.redesign_authorization.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.welmevik.authorization.redesign_authorization.LandingScreen
import com.welmevik.authorization.redesign_authorization.LandingViewModel
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object LandingScreenDestination : DirectionDestinationSpec {

    override val baseRoute: String
        get() = "landing_screen"

    override val route: String
        get() = "landing_screen"

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencies = buildDependencies()
        // Arguments are positional: the view model, then the navigator from the destination scope,
        // then the () -> Unit dependency. Each require call resolves by its explicit type
        // parameter, so only one callback of that type can be told apart.
        LandingScreen(
            dependencies.require<LandingViewModel>(),
            destinationsNavigator,
            dependencies.require<() -> Unit>(),
        )
    }
}
