/*
 * Shows the agreements review screen, where the user accepts updated profile and service-partner
 * terms, and turns view-model events into web-view navigation, toasts or logout. onCreate
 * subscribes to the view model's states stream. onCreateView binds the layout, chooses which
 * agreement sections to show by comparing the latest and accepted versions, and wires the accept
 * button. On a valid click the button sends one acceptance request per visible section. On an
 * invalid click it posts CONDITIONS_NOT_ACCEPTED back into the same states stream, and the
 * observer then shows the warning toast.
 */
package torlarix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.welmevik.common.features.databinding.FragmentTorlaRixBinding
import com.welmevik.core.utils.ui.showToast
import com.welmevik.network.model.common.ManufacturerId.PROFILE_MANUFACTURER_ID
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.request.UserAgreementsRequest
import com.welmevik.pro.R

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

import torlarix.viewmodel.TorlaRixViewModel
import torlarix.viewmodel.TorlaRixViewModelEvent
import torlarix.viewmodel.TorlaRixViewModelEvent.CONDITIONS_ACCEPTED
import torlarix.viewmodel.TorlaRixViewModelEvent.CONDITIONS_NOT_ACCEPTED
import torlarix.viewmodel.TorlaRixViewModelEvent.ON_AGREEMENT_FAIL
import torlarix.viewmodel.TorlaRixViewModelEvent.ON_PARTNER_TERMS_CLICK
import torlarix.viewmodel.TorlaRixViewModelEvent.ON_PROFILE_POLICY_CLICK
import torlarix.viewmodel.TorlaRixViewModelEvent.ON_PROFILE_TERMS_CLICK

import webview.utils.navigation.IWebViewRouter

class TorlaRixFragment : Fragment(), KodeinAware {

    /**
     * Kodein container from the hosting context; the instance() lookups below resolve through it.
     */
    override val kodein by kodein()

    /**
     * Resolved on first access in onCreate. The ViewModelProvider factory comes from Kodein, and
     * the instance is scoped to this fragment.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, direct.instance()).get(TorlaRixViewModel::class.java)
    }

    private val webViewRouter: IWebViewRouter by instance()

    /**
     * Maps each view-model event to one navigation or UI action; the when must stay exhaustive
     * over TorlaRixViewModelEvent.
     */
    private val statesObserver = Observer<TorlaRixViewModelEvent> {
        when (it) {
            ON_PROFILE_TERMS_CLICK -> webViewRouter.navigateToTermsOfService()
            ON_PROFILE_POLICY_CLICK -> webViewRouter.navigateToPrivacyPolicy()
            ON_PARTNER_TERMS_CLICK -> webViewRouter.navigateToOrganizationTermsOfService()
            CONDITIONS_ACCEPTED -> webViewRouter.navigateUp()
            CONDITIONS_NOT_ACCEPTED -> showToast(
                getString(R.string.product_registration_create_system_warranty_not_accepted)
            )
            // Logs the user out, then finishes this activity together with the activities below it
            // in the same task.
            ON_AGREEMENT_FAIL -> {
                with(mViewModel) {
                    repository.logOut()
                }
                activity?.finishAffinity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so events arrive only while it is at least started,
        // and the subscription ends when it is destroyed.
        mViewModel.states.observe(this, statesObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel = mViewModel

        val binding = DataBindingUtil.inflate<FragmentTorlaRixBinding>(
            inflater,
            R.layout.fragment_review_agreements,
            container,
            false
        )

        // Needed so that LiveData-backed expressions in the layout update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val args = TorlaRixFragmentArgs.fromBundle(requireArguments())

        with(viewModel) {
            userManager.run {
                // Versions are compared with >, so a section is shown only when a newer version
                // exists than the one accepted. For example, latestProfileTerms 3 against
                // profileTerms 2 shows it. Nothing here sets the flags back to false.
                if (latestProfilePolicy > profilePolicy || latestProfileTerms > profileTerms) {
                    profileTermsAndPolicyVisibility.value = true
                }

                // Partner terms also need the navigation flag; when isServicePartnerTermsVisible
                // is false they stay hidden whatever the versions.
                if (args.isServicePartnerTermsVisible && latestServicePartnerTerms > servicePartnerTerms) {
                    partnerTermsVisibility.value = true
                }
            }
        }

        binding.acceptConditionsButton.setOnClickListener {
            viewModel.run {
                val userManager = userManager

                // The !! reads require each of these LiveData values to be set before the button
                // is pressed; otherwise the click throws NullPointerException.
                val areProfileTermsChecked = isProfileTermsChecked.value!!
                val areProfilePolicyChecked = isProfilePolicyChecked.value!!
                val areProfileTermsAndPolicyVisible = profileTermsAndPolicyVisibility.value!!
                val arePartnerTermsVisible = partnerTermsVisibility.value!!
                val arePartnerTermsChecked = isPartnerTermsChecked.value!!

                if (validator.validateAgreements(
                        areProfileTermsChecked,
                        areProfilePolicyChecked,
                        areProfileTermsAndPolicyVisible,
                        arePartnerTermsVisible,
                        arePartnerTermsChecked
                    )
                ) {
                    // Only sections the user was shown are submitted, and the request carries the
                    // latest policy and terms versions as strings.
                    if (areProfileTermsAndPolicyVisible) {
                        repository.markUserAgreementAccepted(
                            userId = userManager.userId,
                            updateTermsRequest = UserAgreementsRequest(
                                PROFILE_MANUFACTURER_ID.value,
                                userManager.latestProfilePolicy.toString(),
                                userManager.latestProfileTerms.toString()
                            )
                        )
                    }

                    if (arePartnerTermsVisible) {
                        // Partial update: only the partner id from the arguments and the latest
                        // partner terms version are filled in, and every other field is sent as
                        // null.
                        repository.updateServicePartnerAgreement(
                            ServicePartnerDetailUpdateRequest(
                                organizationId = args.servicePartnerId,
                                name = null,
                                address = null,
                                vatNumber = null,
                                vatPrefix = null,
                                contactName = null,
                                contactPhone = null,
                                contactEmail = null,
                                toSAcceptedNibe = null,
                                toSAcceptedMyUptech = userManager.latestServicePartnerTerms
                            )
                        )
                    }
                } else {
                    // Routed through statesObserver, which shows the not-accepted warning toast.
                    states.value = CONDITIONS_NOT_ACCEPTED
                }
            }
        }

        return binding.root
    }
}
