/*
 * Shows the pending access invitations in a RecyclerView and reports the outcome of actions on
 * them. The view model is built lazily from a factory taken from the Kodein container. List
 * updates reach the adapter through both a LiveData observer and a collected flow. Action events
 * become messages through showInfo. Swipe-to-delete is attached only when the demo access checker
 * grants full access to the request-access feature. A left swipe asks for confirmation before
 * deleting, pull-to-refresh reloads the list, and the positive button leaves the screen.
 */
package com.welmevik.pro.representation.requestaccess.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.navigation.IOnBackPressListener
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.swipe.SwipeToDeleteCallback
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentRequestAccessBinding
import com.welmevik.pro.representation.requestaccess.RequestAccessSwipeHandler
import com.welmevik.pro.representation.requestaccess.viewmodel.RequestAccessViewModel
import com.welmevik.pro.representation.requestaccess.viewmodel.RequestAccessViewModelState
import com.welmevik.pro.representation.systems.utils.ISystemsRouter
import invitation.InvitationProps
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

@Suppress("UNCHECKED_CAST")
class RequestAccessFragment : Fragment(), KodeinAware, IOnBackPressListener, RequestAccessSwipeHandler {

    /**
     * Taken from the enclosing Android context; the instance() delegates below resolve from it on
     * first access.
     */
    override val kodein: Kodein by kodein()
    private val router: ISystemsRouter by instance()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRequestAccessBinding
    /**
     * Built on first use, which happens in onCreate. The fragment is the store owner, so the same
     * instance is returned while the fragment's store lives.
     */
    private val requestAccessViewModel: RequestAccessViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance()
        ).get(RequestAccessViewModel::class.java)
    }

    private val demoAccessChecker: IAccessChecker by instance()

    /**
     * Gets this fragment as its swipe handler and a reference to the view model's resend method,
     * which it calls for a row.
     */
    private val requestAccessAdapter: RequestAccessAdapter by lazy {
        RequestAccessAdapter(
            this,
            requestAccessViewModel::onInvitationResend
        )
    }

    private val invitationsObserver = Observer<List<InvitationProps>> {
        requestAccessAdapter.submitList(it)
    }

    private val actionObserver = Observer<Event<RequestAccessViewModelState>> {
        showInformationDialog(it)
    }

    // Tells the user the outcome of a resend, fetch or delete on this screen.
    private fun showInformationDialog(event: Event<RequestAccessViewModelState>) {
        // Maps three error states to the same generic message. Any other value, including a null
        // content, returns without showing anything.
        val message = when (event.contentIfNotHandled) {
            RequestAccessViewModelState.ACTION_INVITATION_RESENT -> R.string.request_access_message_resend
            RequestAccessViewModelState.ACTION_SHOW_NO_CONNECTION_DIALOG -> R.string.check_internet_connection
            RequestAccessViewModelState.ACTION_INVITATION_FETCHING_ERROR,
            RequestAccessViewModelState.ACTION_INVITATION_RESEND_ERROR,
            RequestAccessViewModelState.ACTION_INVITATION_DELETION_ERROR -> R.string.common_error
            else -> return
        }
        // When the fragment is detached, context is null and the message is silently dropped.
        context?.showInfo(getString(message))
    }

    override fun onBackPressed() {
        router.popBackStack(R.id.addSystemFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment, not its view, as lifecycle owner, so delivery follows the
        // fragment's lifetime from onCreate until it is destroyed.
        requestAccessViewModel.actionObservable.observe(this, actionObserver)
        requestAccessViewModel.invitationsObservable
            .observe(this, invitationsObserver)

        // Runs in the fragment's lifecycleScope and stops collecting when that scope is cancelled
        // on destroy.
        lifecycleScope.launch {
            requestAccessViewModel.invitations.collect {
                requestAccessAdapter.submitList(it)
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
            R.layout.fragment_request_access,
            container,
            false
        )
        binding.viewModel = requestAccessViewModel
        binding.lifecycleOwner = this

        // Starts a fresh load every time the view is recreated, not just once per fragment.
        requestAccessViewModel.updateRequestPendingList()
        // Handed over before any swipe or refresh can reach the view model.
        requestAccessViewModel.demoAccessChecker = demoAccessChecker

        val requestAccessRecyclerViewLayoutManager = LinearLayoutManager(requireContext())

        val recyclerView = binding.recyclerView.apply {
            layoutManager = requestAccessRecyclerViewLayoutManager
            setHasFixedSize(true)
            adapter = requestAccessAdapter
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(), DividerItemDecoration.VERTICAL
                )
            )
        }

        // Only builds and attaches the ItemTouchHelper when invoked, so rows are swipeable only if
        // access is allowed.
        val swipeHandler: () -> Unit = {
            val swipeToDeleteCallback = SwipeToDeleteCallback(requestAccessAdapter)
            val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }

        // With onDenied null, a denied check leaves the list without swipe handling.
        demoAccessChecker.checkFeaturePermission(
            featureAccess = DemoUserFeatureAccess.REQUEST_ACCESS,
            accessType = FeatureAccessType.ACCESS_FULL,
            onAllowed = swipeHandler,
            onDenied = null
        )

        binding.swipeRefreshLayout.setOnRefreshListener {
            requestAccessViewModel.updateRequestPendingList()
        }

        binding.positiveButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        return binding.root
    }

    /**
     * currentItemPosition indexes the adapter's current list, so it must be in range when the
     * swipe is reported.
     */
    override fun onSwipeLeft(currentItemPosition: Int) {
        val listItem: InvitationProps =
            requestAccessAdapter.currentList[currentItemPosition]
        context?.let {
            it.showDialog(
                mTitle = getString(R.string.item_delete_dialog_title),
                mMessage = getString(R.string.item_delete_dialog_message),
                mPositiveButtonText = getString(R.string.yes),
                mNegativeButtonText = getString(R.string.no),
                positiveButtonClickCommand = {
                    val invitationId = listItem.id
                    requestAccessViewModel.run {
                        // With a network, the invitation is deleted through the repository and
                        // dropped from the shown list. Without one, a no-connection event is
                        // posted; showInformationDialog turns it into the check-internet message.
                        if (connectionService.isNetworkAvailable()) {
                            repository.deleteInvitation(invitationId)
                            requestAccessViewModel.deleteItem(invitationId)
                        } else {
                            actionObservable.value = Event(
                                RequestAccessViewModelState.ACTION_SHOW_NO_CONNECTION_DIALOG
                            )
                            // Rebinding the row redraws the swiped-away item, so it reappears when
                            // nothing was deleted.
                            requestAccessAdapter.notifyItemChanged(currentItemPosition)
                        }
                    }
                },
                negativeButtonClickCommand = {
                    requestAccessAdapter.notifyItemChanged(currentItemPosition)
                }
            )
        }
    }
}
