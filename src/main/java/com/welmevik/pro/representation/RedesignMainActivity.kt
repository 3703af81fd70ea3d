/*
 * Hosts the redesigned landing screen: it sets up a data-bound layout, applies locale and theme,
 * then reacts to flows from two view models. Dependencies come from a Kodein container that
 * extends the nearest parent container and adds an FAQ router bound to this layout's nav host.
 * Both view models are built with a factory taken from that same container. A boolean flow shows
 * or hides the toolbar, and navigation events either restart the task at the authorization screen
 * or open the main screen and close this one.
 */
package com.welmevik.pro.representation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.authorization.redesign_authorization.LandingViewModel
import com.welmevik.authorization.redesign_authorization.RedesignMainActivityViewModel
import com.welmevik.authorization.redesign_authorization.navigation.NavigationAction
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.navigation.IExternalActivityNavigation
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.ui.setThemeMode
import com.welmevik.faq.utils.navigation.FAQRouter
import com.welmevik.faq.utils.navigation.IFAQRouter
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ActivityRedesignMainBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import pushnotifications.IPushNotificationRegistrationCallback

@AndroidEntryPoint
class RedesignMainActivity : Hilt_RedesignMainActivity(), KodeinAware {
    private lateinit var binding: ActivityRedesignMainBinding

    private val parentKodein by closestKodein()

    /**
     * Lazy, so the factory is resolved on first use; the activity-scoped provider returns the same
     * instance after configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[RedesignMainActivityViewModel::class.java]
    }

    private val landingViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[LandingViewModel::class.java]
    }


    private val notificationHandler: IPushNotificationRegistrationCallback by instance()
    private val activityNavigation: IExternalActivityNavigation by instance()
    private val appVersionService: IAppVersionService by instance()
    private val userManager: IUserManager by instance()
    private val localeManager: ILocaleManager by instance()

    /**
     * Kodein.lazy builds the container on first access. The FAQRouter singleton looks up the
     * NavController only when IFAQRouter is first requested, and that lookup needs the layout from
     * onCreate to be set.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)
        bind<IFAQRouter>() with singleton {
            FAQRouter(
                Navigation.findNavController(
                    this@RedesignMainActivity,
                    R.id.activity_authorization_nav_host_fragment
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any binding access below, since binding is lateinit.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_redesign_main)

        // The toolbar icon goes through the back dispatcher, so any registered back callbacks
        // still apply.
        binding.toolBarNavigationIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        localeManager.updateBaseContextLocale(this)
        setThemeMode(userManager)

        // Collection lasts for the whole lifecycleScope, until destroy, and keeps running while
        // the activity is stopped.
        lifecycleScope.launch {
            viewModel.toolBarVisibilityState.collect {
                binding.toolBar.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        lifecycleScope.launch {
            landingViewModel.navigationEvent.collect { event ->
                when (event) {
                    is NavigationAction.NavigateToAuthorization -> {
                        val intent = Intent(this@RedesignMainActivity, AuthorizationActivity::class.java)
                        intent.apply {
                            // CLEAR_TASK with NEW_TASK empties the current task, which removes
                            // this activity without an explicit finish().
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                    }

                    is NavigationAction.NavigateToMainPageWithAzure -> {
                        // Show MainActivity and finish this one
                        appVersionService.fetchAppVersion(true)
                        notificationHandler.registerForPushNotifications(this@RedesignMainActivity)
                        // Opens the main screen in a new task as an auto-login, with the
                        // authorization type as the enum's string form and initial_fetch set to
                        // true.
                        activityNavigation.showMainActivityWithBoolean(
                            context = this@RedesignMainActivity,
                            pIsAutoLogin = true,
                            pIsNewTaskNeeded = true,
                            pBundle = Bundle().apply {
                                putString(
                                    "authorization_type", event.azureAuthenticationType.toString()
                                )
                                putBoolean("initial_fetch", true)
                            },
                            pViewModelFactory = null
                        )
                        // Closes this screen so that Back from the main screen does not come back
                        // here.
                        finish()
                    }
                }
            }
        }
    }
}
