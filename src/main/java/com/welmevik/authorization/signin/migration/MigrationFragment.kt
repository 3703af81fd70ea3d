/*
 * Runs an account migration screen: a MigrationViewModel fetched through a Kodein-supplied factory
 * emits one-shot Event objects on three observable streams, and this fragment turns them into
 * navigation, migration calls or error messages. The observers are registered in onCreate, right
 * after the username and password are copied from the navigation args. Those fields are public
 * together with router, appVersionService, notificationHandler and activityNavigation, because
 * MigrationFragmentObserver, built here with id 0, reads them back when sign-in succeeds. The
 * layout is data-bound to the same view model, and the two checkboxes keep isChecked and
 * isSelected in step by hand.
 */
package com.welmevik.authorization.signin.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welmevik.authorization.databinding.FragmentMigrationBinding
import com.welmevik.authorization.signin.migration.viewmodel.MigrationViewModel
import com.welmevik.authorization.signin.migration.viewmodel.MigrationViewModelEvent
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.core.utils.navigation.IExternalActivityNavigation
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.pro.R
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import pushnotifications.IPushNotificationRegistrationCallback
import webview.utils.navigation.IWebViewRouter

class MigrationFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()

    /**
     * Lazy, so the provider is only built on first use in onCreate, once the fragment is attached
     * and Kodein can resolve the factory; scoping to this fragment returns the same view model
     * instance across configuration changes.
     */
    val mViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[MigrationViewModel::class.java]
    }
    private val userAgreementsService: IUserAgreementsService by instance()
    private val webViewRouter: IWebViewRouter by instance()
    val router: IAuthorizationRouter by instance()
    val appVersionService: IAppVersionService by instance()
    val notificationHandler: IPushNotificationRegistrationCallback by instance()
    val activityNavigation: IExternalActivityNavigation by instance()
    /**
     * Both fields stay empty strings when the fragment has no arguments, and those empty values
     * then flow into sign-in navigation.
     */
    var userName: String = ""
    var password: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = MigrationFragmentArgs.fromBundle(it)
            userName = args.username
            password = args.userPassword
        }
        // The three observer properties are initialised during construction, before onCreate runs,
        // so they are not null here even though they are declared further down.
        mViewModel.actionObservable.observe(this, actionObserver)
        mViewModel.signInObservable.observe(this, signInObserver)
        mViewModel.userIdObservable.observe(this, userIdObserver)
        userAgreementsService.fetchLatestAgreements()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager inserts the returned root view into
        // the container itself.
        val dataBinding: FragmentMigrationBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_migration, container, false
        )
        dataBinding.apply {
            // A lifecycle owner is required for observable fields referenced from the layout to
            // refresh the bound views.
            lifecycleOwner = this@MigrationFragment
            viewModel = mViewModel
            navigateBackButton.setOnClickListener {
                activity?.onBackPressed()
            }

            // isSelected acts as the remembered toggle state and isChecked is forced to match it,
            // e.g. first click: isSelected false, so both become true; second click: both become
            // false.
            checkBox.setOnClickListener {
                if (!checkBox.isSelected) {
                    checkBox.isChecked = true
                    checkBox.isSelected = true
                } else {
                    checkBox.isChecked = false
                    checkBox.isSelected = false
                }
            }
            checkBox2.setOnClickListener {
                if (!checkBox2.isSelected) {
                    checkBox2.isChecked = true
                    checkBox2.isSelected = true
                } else {
                    checkBox2.isChecked = false
                    checkBox2.isSelected = false
                }
            }
        }

        return dataBinding.root
    }


    /**
     * Anything that is not a MigrationViewModelEvent, including null content, is ignored by the
     * safe cast.
     */
    private fun handleActionEvent(event: Event<*>) {
        (event.contentIfNotHandled as? MigrationViewModelEvent)?.let {
            when(it) {
                MigrationViewModelEvent.ACTION_OPEN_POLICY -> webViewRouter.navigateToPrivacyPolicy()
                MigrationViewModelEvent.ACTION_OPEN_TERMS -> webViewRouter.navigateToTermsOfService()
                // The old user id is read from the arguments bundle again rather than from a
                // stored field; with no arguments the migration is not started.
                MigrationViewModelEvent.ACTION_MIGRATE->{
                    arguments?.let {
                        mViewModel.migrateUser(MigrationFragmentArgs.fromBundle(it).oldUserId)
                    }
                }
                MigrationViewModelEvent.ACTION_USER_ALREADY_EXISTS->{
                    context?.let {
                        it.showError(
                            getString(R.string.authorization_email_is_used)
                        )
                    }
                }
                MigrationViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG->{
                    context?.let {
                        it.showError(
                            getString(R.string.common_error)
                        )
                    }
                }
                MigrationViewModelEvent.SHOW_CONNECTION_MESSAGE->{
                    context?.let {
                        it.showError(
                            getString(R.string.check_internet_connection)
                        )
                    }
                }
                // getUserId is evaluated inside a coroutine in lifecycleScope, so the lookup and
                // the navigation that follows are cancelled if the fragment's lifecycle is
                // destroyed first.
                MigrationViewModelEvent.ACTION_SIGN_IN -> {
                    lifecycleScope.launch {
                        router.navigateMigrationToEmailVerification(
                            userName,
                            password,
                            mViewModel.getUserId(userName, password)
                        )
                    }


                }

                else -> { /*no op*/
                }
            }
        }
    }

    private val actionObserver: Observer<Event<*>> =
        Observer {
            handleActionEvent(it)
        }

    /**
     * Id 0 makes the shared observer cast its fragment back to MigrationFragment and handle
     * sign-in events.
     */
    private val signInObserver: Observer<Any?> = MigrationFragmentObserver(this, 0)
    /**
     * This path takes username, password and user id from the emitted ValidateCredentialsRequest
     * rather than from this fragment's fields.
     */
    private val userIdObserver: Observer<Event<*>> =
        Observer {
            (it.contentIfNotHandled as? ValidateCredentialsRequest)?.let { request ->
                router.navigateToEmailVerification(
                    username = request.email,
                    password = request.password,
                    userId = request.userId
                )
            }
        }

}
