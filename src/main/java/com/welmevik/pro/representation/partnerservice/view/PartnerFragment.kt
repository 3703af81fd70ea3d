/*
 * Shows the service partners the user can choose from, sorted by name, and saves the chosen
 * partner's ids and name when a row is picked. On creation it asks the agreements service for the
 * latest agreements and subscribes to the view model's list and action events and to two agreement
 * detectors. It also hides the bottom navigation until the fragment is destroyed. Partner lists go
 * into the adapter, and action events route to systems or company registration. The adapter calls
 * back into selectToken. Two flags record which agreement data has arrived, and once both have,
 * the review screen may open once per fragment instance.
 */
package com.welmevik.pro.representation.partnerservice.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.appsettings.profilesettings.notifications.props.ServicePartnerProps
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.core.utils.formatting.normalizeString
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.core.utils.services.useragreements.UserAgreementsService
import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentPartnerServiceBinding
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.partnerservice.utils.IOnTokenSelected
import com.welmevik.pro.representation.partnerservice.utils.IPartnerRouter
import com.welmevik.pro.representation.partnerservice.viewmodel.PartnerViewModel
import com.welmevik.pro.representation.partnerservice.viewmodel.PartnerViewModelEvent
import com.welmevik.pro.utils.navigation.main.IMainRouter
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein
import java.util.Locale

class PartnerFragment : Fragment(), IOnTokenSelected, KodeinAware {
    override val kodein by kodein()

    /**
     * Scoped to the host activity, so the bottom-navigation and toolbar values set here reach the
     * activity's UI; activity!! throws if first read while detached, and the first read is in
     * onCreate.
     */
    private val mainActivityViewModel by lazy {
        ViewModelProvider(
            activity!!,
            this.direct.instance()
        )[MainActivityViewModel::class.java]
    }
    private val appSettingViewModel: AppSettingsViewModel by lazy {
        ViewModelProvider(
            this,
            this.direct.instance()
        )[AppSettingsViewModel::class.java]
    }

    private val mViewModel by lazy {
        ViewModelProvider(
            this,
            this.direct.instance()
        )[PartnerViewModel::class.java]
    }

    private val router by instance<IPartnerRouter>()
    private val partnerManager by instance<IPartnerPrefManager>()
    private val userManager by instance<IUserManager>()
    private val userAgreementsService by instance<IUserAgreementsService>()
    private val mainRouter by instance<IMainRouter>()

    /**
     * Lazy because requireContext needs an attached fragment; first built in onCreateView, and it
     * gets this fragment as its IOnTokenSelected callback.
     */
    private val mAdapter by lazy {
        PartnerAdapter(
            this,
            userManager,
            requireContext()
        )
    }

    /**
     * Keeps checkAgreementData from opening the review screen a second time; it is never reset
     * here.
     */
    private var isReviewAgreementOn = false
    /**
     * Set only by the agreement observers and never cleared.
     */
    private var isUserAgreementDataAvailable = false
    private var isLatestAgreementDataAvailable = false

    private lateinit var binding: FragmentPartnerServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Get latest user agreement data
        userAgreementsService.fetchLatestAgreements()

        // Observed with the fragment as owner, so these observers live from onCreate to onDestroy
        // rather than following the view's lifecycle.
        mViewModel.partnerListObservable.observe(this, partnerListObserver)
        mViewModel.actionObservable.observe(this, actionObserver)

        UserAgreementsService.agreementChangeDetector.observe(this, agreementObserver)
        UserAgreementsService.latestAgreementChangeDetector.observe(this, latestAgreementObserver)
        mainActivityViewModel.bottomNavVisibility.value = false

        // When the fragment has no arguments, back presses are taken over and log the user out
        // instead of leaving the screen.
        if (arguments == null) {
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                appSettingViewModel.logOut()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_partner_service,
            container,
            false
        )
        // The layout is bound to the partner view model, and the lifecycle owner lets its LiveData
        // update the views.
        binding.viewModel = mViewModel
        binding.lifecycleOwner = this

        val layoutManager = LinearLayoutManager(requireContext())

        binding.partnerRecyclerView.apply {
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            adapter = mAdapter
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(), DividerItemDecoration.VERTICAL
                )
            )
        }
        // Called on every view creation, so coming back to this fragment from the back stack
        // fetches the partner list again.
        mViewModel.fetchData()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the hiding done in onCreate and sets the toolbar title for the screen that
        // follows.
        mainActivityViewModel.bottomNavVisibility.value = true
        mainActivityViewModel.toolbarTitle.value = getString(R.string.systems)
    }

    //To check user agreement data and latest agreement data available or not
    private fun checkAgreementData() {
        // Whichever observer fires second triggers the real check. For example, latest terms 3
        // against accepted terms 2 opens review, while equal values for both terms and policy do
        // nothing.
        if (isLatestAgreementDataAvailable
            && isUserAgreementDataAvailable
        ) {
            //Check profile policy/terms are update or not. Mean latest and accepted are the same or not
            if (userManager.getLatestProfileTerms() > userManager.getProfileTerms()
                || userManager.getLatestProfilePolicy() > userManager.getProfilePolicy()
            ) {
                //Open only if not already open
                if (!isReviewAgreementOn) {
                    mainRouter.navigateToTorlaRix("", false)
                    isReviewAgreementOn = true
                }
            }
        }
    }

    private fun handleActionEvent(event: Event<PartnerViewModelEvent>) {
        // Only non-null content from getContentIfNotHandled is acted on.
        event.getContentIfNotHandled()?.let {
            when (it) {
                PartnerViewModelEvent.ACTION_MOVE_TO_SYSTEMS -> {
                    // Navigates only while the fragment is still attached to an activity.
                    activity?.let { router.navigateToSystems() }
                }
                PartnerViewModelEvent.ACTION_REGISTER_COMPANY -> router.navigateToCompanyRegistration()
                else -> {}
            }
        }
    }

    /**
     * The partner id is stored before processSelection receives it, and the user id and
     * organization name are updated afterwards; a null partner name is saved as an empty string.
     */
    override fun selectToken(props: ServicePartnerProps) {
        props.organizationId.let {
            partnerManager.updateServicePartnerId(it.toString())
            mViewModel.processSelection(it.toString())
            userManager.updateUserId(props.userId)
            partnerManager.updateOrganizationName(props.servicePartnerName.orEmpty())
        }

    }

    // Sorts partners by name, ignoring case and accents
    private fun sortList(list: List<ServicePartnerProps>): List<ServicePartnerProps> =
        list.sortedBy { it.servicePartnerName?.lowercase(Locale.ROOT)?.normalizeString() ?: "" }

    private val partnerListObserver = Observer<Event<List<ServicePartnerProps>>> {
        it.getContentIfNotHandled()?.let {
            // Names are lowercased and normalized only for comparing, and a null name sorts as an
            // empty key, so for example null, "Éra" and "alfa" come out as null, "alfa", "Éra". A
            // new ArrayList is handed to the adapter, and the whole list is redrawn.
            mAdapter.list = ArrayList(sortList(it))
            mAdapter.notifyDataSetChanged()
        }
    }

    private val actionObserver = Observer<Event<PartnerViewModelEvent>> { event ->
        handleActionEvent(event)
    }

    // region Observes for Old, New User Agreements and Notify user if necessary

    private val agreementObserver = Observer<Event<Boolean>> { userAgreement ->
        userAgreement.getContentIfNotHandled()?.let { isDetected ->
            if (isDetected) {
                // Only a true value marks the accepted-agreement data as present; false is
                // ignored.
                isUserAgreementDataAvailable = true
                checkAgreementData()
            }
        }
    }
    private val latestAgreementObserver = Observer<Event<Boolean>> { latestAgreement ->
        latestAgreement.getContentIfNotHandled()?.let { isDetected ->
            if (isDetected) {
                // Only a true value marks the latest-agreement data as present, then runs the same
                // combined check.
                isLatestAgreementDataAvailable = true
                checkAgreementData()
            }
        }
    }

    // endregion


}
