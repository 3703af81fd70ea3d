/*
 * Hosts the authorization flow. It inflates the data-bound layout around a shared view model, asks
 * the repository for the server status of either the pro or the consumer client, and shows or
 * hides a toolbar depending on which fragment is on top inside the welcomeFragment navigation
 * host. A child Kodein container extends the closest parent container and binds the routers and
 * this activity. Fragments that resolve routers from it get instances built lazily around that
 * host's nav controller. Toolbar state is recomputed on every child back stack change and again on
 * resume.
 */
package com.welmevik.authorization

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.welmevik.appsettings.aboutapp.AboutAppFragment
import com.welmevik.authorization.databinding.ActivityAuthorizationBinding
import com.welmevik.authorization.utils.navigation.AuthorizationRouter
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.authorization.viewmodel.AuthorizationViewModel
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.ui.getCurrentFragment
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.faq.utils.navigation.FAQRouter
import com.welmevik.faq.utils.navigation.IFAQRouter
import com.welmevik.faq.view.ApplicationHelpFragment
import com.welmevik.network.INetworkSettingsProvider
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import webview.composables.navigation.IWebViewComposeRouter
import webview.composables.navigation.WebViewComposeRouter
import webview.utils.navigation.IWebViewRouter
import webview.utils.navigation.WebViewRouter

class AuthorizationActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener {

    private val parentKodein by closestKodein()
    /**
     * Kodein.lazy postpones building the container until first use. The router singletons read
     * lazy properties that call findNavController, which needs the inflated welcomeFragment view,
     * so they can only be resolved after setContentView has run.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)

        bind<IAuthorizationRouter>() with singleton { router }
        bind<IWebViewRouter>() with singleton { webViewRouter }
        bind<IWebViewComposeRouter>() with singleton { webViewComposeRouter }
        bind<IFAQRouter>() with singleton { faqRouter }
        // Anything in this container that asks for IPermissionsGuarantee receives this
        // BaseActivity instance.
        bind<IPermissionsGuarantee>() with singleton { this@AuthorizationActivity }

    }

    /**
     * The factory is resolved from this activity's container on first access, and the provider is
     * scoped to this activity, so repeated reads return the same AuthorizationViewModel.
     */
    val mViewModel: AuthorizationViewModel by lazy {
        val mFactory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(this, mFactory).get(AuthorizationViewModel::class.java)
    }

    private val userManager: IUserManager by instance()

    private val networkSettings: INetworkSettingsProvider by instance()

    private val router: IAuthorizationRouter by lazy { AuthorizationRouter(Navigation.findNavController(this, R.id.welcomeFragment)) }
    private val webViewRouter: IWebViewRouter by lazy { WebViewRouter(Navigation.findNavController(this, R.id.welcomeFragment), this,networkSettings,userManager) }
    private val webViewComposeRouter: IWebViewComposeRouter by lazy { WebViewComposeRouter(networkSettings,userManager) }
    private val faqRouter: IFAQRouter by lazy { FAQRouter(Navigation.findNavController(this, R.id.welcomeFragment)) }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityAuthorizationBinding = DataBindingUtil.setContentView(this, R.layout.activity_authorization)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.navigateBackButton.setOnClickListener {onBackPressed()}
        // Only the client identifier sent to fetchServerStatus differs between the two branches.
        if (userManager.isProApp) {
            mViewModel.repository.fetchServerStatus(
                "pro-android"
            )
        } else {
            mViewModel.repository.fetchServerStatus(
                "consumer-android"
            )
        }
        // Destinations live in the nav host's child fragment manager, so the listener goes there
        // rather than on supportFragmentManager. The !! throws if the layout has no
        // welcomeFragment fragment.
        supportFragmentManager.findFragmentById(R.id.welcomeFragment)!!.childFragmentManager.apply {
            addOnBackStackChangedListener(this@AuthorizationActivity)
        }
    }

    /**
     * The comparison uses the exact runtime class, so subclasses of the two help screens fall into
     * the else branch. That branch hides the toolbar but leaves the previous title in
     * toolBarTitle.
     */
    override fun onBackStackChanged() {
        val currentFragment =
            getCurrentFragment(R.id.welcomeFragment)
                .javaClass

        when (currentFragment) {
            ApplicationHelpFragment::class.java -> {
                mViewModel.toolbarVisibility.value = true
                mViewModel.toolBarTitle.value = getStringFromSelectedLocale(R.string.help_title)
            }
            AboutAppFragment::class.java -> {
                mViewModel.toolbarVisibility.value = true
                mViewModel.toolBarTitle.value = getStringFromSelectedLocale(R.string.about)
            }
            else -> {
                mViewModel.toolbarVisibility.value = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the toolbar on resume so it matches the current screen even when no back stack
        // change has fired, for example on first display.
        onBackStackChanged()

    }
}
