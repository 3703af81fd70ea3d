/*
 * Plain stand-in of accompanist-navigation-material (com.google.accompanist.navigation.material) for
 * this build, not the library: only the members the app calls, written from the callers.
 */
package com.google.accompanist.navigation.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/** Marks the API as experimental: callers opt in. */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class ExperimentalMaterialNavigationApi

/**
 * A navigator for destinations shown as bottom sheets. Registered with a NavController's navigator
 * provider, it keeps the back stack of the sheet destinations navigated to; no graph of this app
 * declares such a destination, so it draws nothing itself.
 */
@ExperimentalMaterialNavigationApi
@Navigator.Name("BottomSheetNavigator")
class BottomSheetNavigator : Navigator<BottomSheetNavigator.Destination>() {

    /** A destination shown as a bottom sheet. */
    class Destination(
        navigator: BottomSheetNavigator,
        internal val content: @Composable (NavBackStackEntry) -> Unit
    ) : NavDestination(navigator)

    /**
     * In the library, a destination's content runs with a ColumnScope receiver. Here it is a plain
     * function of the back-stack entry.
     */
    override fun createDestination(): Destination = Destination(this) {}

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }
}

/** The navigator for bottom-sheet destinations, kept across recompositions. */
@ExperimentalMaterialNavigationApi
@Composable
fun rememberBottomSheetNavigator(): BottomSheetNavigator = remember { BottomSheetNavigator() }
