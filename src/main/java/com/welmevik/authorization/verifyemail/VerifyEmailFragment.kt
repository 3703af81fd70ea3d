/*
 * Shows the email-verification screen. onCreate reads the navigation arguments and hands either
 * the credentials or a verification token to VerifyEmailViewModel. It then observes the view
 * model's events and asks it to check whether the email is already confirmed. onCreateView binds
 * the layout to the same view model. Success events, an expired token and invalid credentials all
 * send the user back to sign-in. A missing connection opens a warning screen, and the remaining
 * events are ignored.
 */
package com.welmevik.authorization.verifyemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.authorization.databinding.FragmentVerifyEmailBinding
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModel
import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModelEvent
import com.welmevik.core.utils.navigation.IExternalActivityNavigation
import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.R
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class VerifyEmailFragment : Fragment(), KodeinAware {

    override val kodein by kodein()
    /**
     * Built lazily from the Kodein-provided factory and scoped to this fragment. It therefore
     * survives configuration changes and is the same instance the data binding receives in
     * onCreateView.
     */
    private val mViewModel: VerifyEmailViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[VerifyEmailViewModel::class.java]
    }

    val router: IAuthorizationRouter by instance()
    val activityNavigation: IExternalActivityNavigation by instance()

    var userName: String = ""
    var password: String = ""

    /**
     * Reads each event through getContentIfNotHandled. A null result falls into the else branch
     * and does nothing.
     */
    private val actionObserver = Observer<Event<VerifyEmailViewModelEvent>> { event ->
        when (event.getContentIfNotHandled()) {
            VerifyEmailViewModelEvent.ACTION_CONTINUE_CLICK,
            VerifyEmailViewModelEvent.ACTION_EMAIL_VERIFIED,
            VerifyEmailViewModelEvent.ACTION_AUTHORIZATION_SUCCESS,
            VerifyEmailViewModelEvent.ACTION_TOKEN_EXPIRED,
            VerifyEmailViewModelEvent.ACTION_INVALID_CREDENTIALS -> router.navigateVerifyEmailToSignIn()
            VerifyEmailViewModelEvent.ACTION_WARN_NO_INTERNET_CONNECTION -> activityNavigation.openInternetConnectionWarning()
            VerifyEmailViewModelEvent.ACTION_WARN_EMAIL_IS_NOT_CONFIRMED,
            VerifyEmailViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG,
            VerifyEmailViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG_SENDING_CONFIRMATION,
            VerifyEmailViewModelEvent.ACTION_NOTIFY_LINK_IS_SENT_AGAIN -> Unit
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val args = VerifyEmailFragmentArgs.fromBundle(it)
            userName = args.username
            password = args.password
            val userId = args.userId

            // All three values must be non-blank for the credential branch. Otherwise the token is
            // used only if it is not blank. For example, a blank userId with the routers'
            // single-space token does neither.
            if (userName.isNotBlank() && password.isNotBlank() && userId.isNotBlank()) {
                mViewModel.login = userName
                mViewModel.password = password
                mViewModel.userId = userId
            } else {
                val token = args.token
                if (token.isNotBlank()) {
                    mViewModel.verifyEmailWithToken(token)
                }
            }
        }
        // Registered once in onCreate with the fragment as owner, so recreating the view does not
        // add a second observer.
        mViewModel.actionObservable.observe(this, actionObserver)
        // Runs on every creation, whichever argument branch was taken, including when there were
        // no arguments.
        mViewModel.onCheckIfUserConfirmedEmail()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding: FragmentVerifyEmailBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_verify_email,
                container,
                false
            )

        // Setting the lifecycle owner lets LiveData used in the layout update the views.
        dataBinding.lifecycleOwner = this
        dataBinding.viewModel = mViewModel

        // The back control pops the navigation stack through the router instead of going to
        // sign-in.
        dataBinding.backLinearLayout.setOnClickListener {
            router.navigateUp()
        }

        return dataBinding.root
    }
}
