/*
 * Hosts the Compose authorization landing flow inside a fragment. It inflates a layout and fills
 * its ComposeView with a themed navigation host that starts at the landing destination. It also
 * injects activity-scoped view models and a help callback into the destinations. The callback
 * shows the toolbar and moves to the FAQ graph through the fragment's nav controller, and onResume
 * hides the toolbar again.
 */
package com.welmevik.authorization.redesign_authorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.plusAssign
import com.welmevik.authorization.redesign_authorization.destinations.AboutWelmeVikScreenDestination
import com.welmevik.authorization.redesign_authorization.destinations.LandingScreenDestination
import com.welmevik.authorization.redesign_authorization.navigation.AuthNavGraph
import com.welmevik.pro.R
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import theme.ui.LocalWelmeVikColors
import theme.ui.WelmeVikComposeTheme

class AzureWelcomeFragment : Fragment(), KodeinAware {

    override val kodein by kodein()
    /**
     * Scoped to the activity through activity!!, so it is shared with the host activity, and
     * reading it while the fragment is detached throws.
     */
    private val viewModel: RedesignMainActivityViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(
            RedesignMainActivityViewModel::class.java
        )
    }
    /**
     * Also activity-scoped, so the landing state outlives this fragment's view when the view is
     * recreated.
     */
    private val landingViewModel: LandingViewModel by lazy {
        ViewModelProvider(activity!!,  direct.instance<ViewModelProvider.Factory>()).get(LandingViewModel::class.java)
    }


    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val linearLayout = inflater.inflate(
            R.layout.fragment_azure_welcome,
            container,
            false
        )

        val composeView = linearLayout.findViewById<ComposeView>(R.id.azure_compose_view)
        // Turns the toolbar back on before leaving, because onResume hides it while this screen is
        // showing.
        val composeNavigateToHelpCallback = {
            viewModel.setToolBarVisibility(true)
            findNavController().navigate(
                R.id.action_global_faqGraph,
                args = null
            )
        }
        composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle instead of to
            // window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val navController = rememberNavController()
                val bottomSheetNavigator = rememberBottomSheetNavigator()
                // The bottom-sheet navigator has to be on the provider before the host builds the
                // graph, so that bottom-sheet destinations can open.
                navController.navigatorProvider += bottomSheetNavigator
                // A theme change in the view model recomposes the whole tree, and collection
                // pauses while the lifecycle is below STARTED.
                val currentTheme = viewModel.currentTheme.collectAsStateWithLifecycle()
                WelmeVikComposeTheme(appTheme = currentTheme.value) {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = LocalWelmeVikColors.current.primary
                    ) {
                        // Each dependency is resolved only for the destination it is registered
                        // under, so only the landing screen receives landingViewModel.
                        DestinationsNavHost(
                            navGraph = AuthNavGraph,
                            startRoute = LandingScreenDestination,
                            navController = navController,
                            dependenciesContainerBuilder = {
                                dependency(LandingScreenDestination) { landingViewModel }
                                dependency(LandingScreenDestination) { composeNavigateToHelpCallback }
                                dependency(AboutWelmeVikScreenDestination) { composeNavigateToHelpCallback }
                            },
                        )
                    }
                }
            }
        }

        return linearLayout
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from FAQ after the help callback made
        // the toolbar visible.
        viewModel.setToolBarVisibility(false)
    }
}
