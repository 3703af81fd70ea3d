/*
 * Hosts the settings screens in a navigation host and keeps the view model's toolbar title in step
 * with the screen on top. Its own Kodein container extends the closest parent container and adds
 * the two routers, built lazily over the host's nav controller, plus the activity itself as the
 * access checker. onCreate sets the theme, binds the layout, sets the navigation graph and, when
 * the intent carries a data URI, routes to a confirmation screen. Every back-stack change and
 * every resume recompute the title.
 */
package com.welmevik.appsettings.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.welmevik.appsettings.aboutapp.AboutAppFragment
import com.welmevik.appsettings.appearance.view.AppearanceFragment
import com.welmevik.appsettings.databinding.ActivitySettingsBinding
import com.welmevik.appsettings.profilesettings.changepassword.UpdatePasswordFragment
import com.welmevik.appsettings.profilesettings.deleteaccount.DeleteAccountFragment
import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.NibeUplinkMigrationFragment
import com.welmevik.appsettings.profilesettings.notifications.view.fragment.NotificationsPreferenceFragment
import com.welmevik.appsettings.profilesettings.permissions.PermissionFragment
import com.welmevik.appsettings.profilesettings.userprofile.UserProfileFragment
import com.welmevik.appsettings.profilesettings.view.ProfileSettingsFragment
import com.welmevik.appsettings.utils.AppSettingsRouter
import com.welmevik.appsettings.utils.IAppSettingsRouter
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.ui.getCurrentFragment
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.pro.R
import kotlinx.coroutines.launch
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import webview.utils.navigation.IWebViewRouter
import webview.utils.navigation.WebViewRouter

class AppSettingsActivity :
    BaseActivity(),
    FragmentManager.OnBackStackChangedListener {

    /**
     * Container of the nearest enclosing context, used as the base that kodein extends.
     */
    private val parentKodein by closestKodein()

    /**
     * Built on first lookup, so the activity-backed singletons below are only resolved once
     * something asks for them.
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)
        // Resolving the router needs the nav host fragment, so lookups of it must come after the
        // layout is set in onCreate.
        bind<IAppSettingsRouter>() with singleton { router }
        bind<IWebViewRouter>() with singleton { webViewRouter }
        bind<IAccessChecker>() with singleton { this@AppSettingsActivity }
    }

    /**
     * Created through the factory from this activity's container and shared with the layout
     * binding, which reads toolbarTitle from it.
     */
    val viewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(AppSettingsViewModel::class.java)
    }

    /**
     * Built once, on first use; in onCreate that is after the graph is set, and only when the
     * intent has a data URI.
     */
    private val router by lazy {
        AppSettingsRouter(hostNavController())
    }
    private val webViewRouter by lazy {
        WebViewRouter(
            hostNavController(),
            this,
            networkSettings,
            userManager
        )
    }

    /**
     * The nav host's controller, taken from the host fragment itself: a FragmentContainerView host
     * gets its view (where Navigation.findNavController looks) only after onCreate.
     */
    private fun hostNavController() =
        (supportFragmentManager.findFragmentById(R.id.navHostSettingFragment) as NavHostFragment).navController

    /**
     * Resolved lazily from kodein when first read.
     */
    private val networkSettings: INetworkSettingsProvider by instance<INetworkSettingsProvider>()
    private val userManager: IUserManager by instance<IUserManager>()

    /**
     * This method updates the title of the different screens according to the navigation.
     */
    override fun onBackStackChanged() {
        val fragment = getCurrentFragment(R.id.navHostSettingFragment)
        // Matches the exact class, so a subclass of a listed fragment falls through to the else
        // branch.
        val title = when (fragment::class.java) {
            AppSettingsFragment::class.java -> getString(R.string.settings)
            ProfileSettingsFragment::class.java -> getString(R.string.app_settings_account)
            UpdatePasswordFragment::class.java -> getString(R.string.app_settings_update_password)
            NotificationsPreferenceFragment::class.java -> getString(R.string.notifications)
            DeleteAccountFragment::class.java -> getString(R.string.app_settings_delete_account)
            PermissionFragment::class.java -> getString(R.string.app_settings_permission)
            UserProfileFragment::class.java -> getString(R.string.app_settings_user_profile)
            AppearanceFragment::class.java -> getString(R.string.app_settings_appearance)
            AboutAppFragment::class.java -> if (userManager.isProApp()) {
                getString(R.string.app_settings_about_welmevik_pro)
            } else {
                getString(R.string.app_settings_about_welmevik)
            }
            else -> viewModel.toolbarTitle.value
        }
        // Setting the title also pushes it to the bound toolbar through the view model.
        viewModel.toolbarTitle.value = title

        /*
         * The migration title contains the site name, collected from the view model's user site flow
         */
        if (fragment::class.java == NibeUplinkMigrationFragment::class.java) {
            // Each emitted site name is used as the format argument of the migration title.
            lifecycleScope.launch {
                viewModel.userSite.collect {
                    viewModel.toolbarTitle.value = getString(R.string.migration_menu_title, it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and before the layout is inflated, or the
        // views are built with the previous theme; with no current theme the WELMEVIK theme is
        // used.
        setTheme(
            themeManager.fetchThemeReference(
                mGroupManager.currentTheme.value ?: AppThemes.WELMEVIK.themeId
            )
        )
        // Called only after setTheme, as the comment above requires.
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySettingsBinding>(
            this,
            R.layout.activity_settings
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Shows the root title before any back-stack change has fired.
        viewModel.toolbarTitle.value = getString(R.string.settings)

        val navHostController = hostNavController()
        val graph = navHostController.navInflater.inflate(R.navigation.settings_graph)
        // The intent's extras become the arguments of the start destination.
        navHostController.setGraph(graph, intent.extras)

        intent.data?.let {
            // With no token parameter the code is an empty string. For a URI ending in
            // pro-account/delete?token=abc the code is abc, isLeaveSP is false and isDeleteAccount
            // is true.
            val verificationCode = it.getQueryParameter("token") ?: ""
            // Case-insensitive match of leave anywhere in the whole URI, path and query included.
            val isLeaveSP = it.toString().contains("leave", true)
            val isDeleteAccount = it.toString().contains("pro-account/delete", true)
            router.navigateToDeleteAccountOrLeaveSPConfirmation(
                verificationCode,
                isLeaveSP,
                isDeleteAccount
            )
        }
        // Navigation adds its destinations to the host's child fragment manager, so the listener
        // goes there; the non-null assertion throws if the layout lacks the host.
        supportFragmentManager.findFragmentById(R.id.navHostSettingFragment)!!
            .childFragmentManager.addOnBackStackChangedListener(this)

        // The toolbar's back button follows the same path as the system back press.
        binding.navigateBackButton.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the title on every resume, including the first display, when no back-stack
        // change has fired.
        onBackStackChanged()
    }
}
