/*
 * Hosts the company registration screens in a navigation host and gives them their own dependency
 * container. That container extends the nearest parent one and adds a router built on the host's
 * nav controller, with the activity answering access and permission requests. On creation it
 * applies a theme, inflates its layout and shows the title the screens publish. It then either
 * raises a no-connection event or starts loading the service partner's details.
 */
package com.welmevik.pro.representation.partnerservice.companyregistration.view

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.CompanyRegistrationViewModel
import com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.CompanyRegistrationViewModelEvent
import com.welmevik.pro.utils.navigation.main.IMainRouter
import com.welmevik.pro.utils.navigation.main.MainRouter

import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

class CompanyRegistrationActivity : BaseActivity() {

    override val kodein = Kodein.lazy {
        // Overriding is disallowed, so the three bindings below must be new to this container. The
        // parent's non-cached bindings are copied in.
        extend(parentKodein, false, copy = Copy.NonCached)
        bind<IMainRouter>() with singleton { router }
        bind<IAccessChecker>() with singleton { this@CompanyRegistrationActivity }
        bind<IPermissionsGuarantee>() with singleton { this@CompanyRegistrationActivity }
    }

    // parent kodein connection
    private val parentKodein by closestKodein()

    /**
     * The factory comes from the container, and the provider is scoped to the activity, so one
     * instance lasts across configuration changes.
     */
    private val viewModel: CompanyRegistrationViewModel by lazy {
        val viewModelFactory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(this, viewModelFactory).get(CompanyRegistrationViewModel::class.java)
    }

    /**
     * Built on first use, and valid only once setContentView has placed the nav host. Any earlier
     * access fails on the cast.
     */
    private val router: MainRouter by lazy {
        // Asked through the host fragment: the FragmentContainerView's view has no controller
        // until the host's view exists.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        MainRouter(this, navController, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Falls back to the WELMEVIK theme while no current theme value is set.
        val theme = themeManager.fetchThemeReference(
            mGroupManager.currentTheme.value ?: AppThemes.WELMEVIK.themeId
        )

        // Set before super.onCreate and setContentView so that the inflated views pick up this
        // theme.
        setTheme(theme)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_company_registration)
        // The form's screens set their title on the activity's MainActivityViewModel; the toolbar shows it.
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(MainActivityViewModel::class.java)
            .toolbarTitle.observe(this) { findViewById<TextView>(R.id.companyRegistrationTitle).text = it }


        // Only one path runs: when offline nothing is loaded, and the view model gets a one-shot
        // event to show a message.
        if (!viewModel.connectionService.isNetworkAvailable()) {
            viewModel.actionObservable.value =
                Event(CompanyRegistrationViewModelEvent.SHOW_NO_CONNECTION_MESSAGE)
        } else {
            val servicePartnerId = viewModel.partnerPreference.servicePartnerId.toInt()
            viewModel.repository.getServicePartnerDetail(servicePartnerId, true)
        }

        findViewById<ImageView>(R.id.navigateBackButton).setOnClickListener {
            // Closes the whole flow at once rather than stepping back through its screens.
            finish()
        }
    }
}
