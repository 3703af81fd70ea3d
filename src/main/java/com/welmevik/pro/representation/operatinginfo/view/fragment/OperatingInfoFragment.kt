/*
 * Shows the operating-info parameters of one category of a device in a list. onCreate reads the
 * navigation arguments and sets the shared toolbar title. It takes the device and category ids
 * from the first parameter and connects one list observer to either the local props or
 * `operatingInfoList`, both of which feed the adapter. Network status events either show an error
 * dialog that goes back, or schedule a delayed refetch. onPause cancels that refetch, and onDetach
 * clears the repository's props.
 */
package com.welmevik.pro.representation.operatinginfo.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentOperatingInfoBinding
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoParameterModel
import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoProps
import com.welmevik.pro.representation.operatinginfo.view.OperatingInfoAdapter
import com.welmevik.pro.representation.operatinginfo.viewmodel.OperatingInfoViewModel
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class OperatingInfoFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()

    /**
     * Scoped to the activity, so other fragments of the same activity get this instance; the first
     * read must happen while attached, or `activity!!` throws.
     */
    val mViewModel: OperatingInfoViewModel by lazy {
        ViewModelProvider(
            activity!!,
            kodein.direct.instance<ViewModelProvider.Factory>()
        ).get(OperatingInfoViewModel::class.java)
    }
    /**
     * Shared with the activity; only used here to set the toolbar title.
     */
    private val mainViewModel: MainActivityViewModel by lazy {
        ViewModelProvider(
            activity!!,
            kodein.direct.instance<ViewModelProvider.Factory>()
        ).get(MainActivityViewModel::class.java)
    }

    /**
     * Set in onCreate; onCreateView reads it and relies on onCreate having run first.
     */
    private lateinit var parameterModel: OperatingInfoParameterModel
    /**
     * Both ids stay empty when the parameter list is empty, and every later fetch would then use
     * empty ids.
     */
    private var deviceId = ""
    private var categoryId = ""

    private val operatingInfoAdapter: OperatingInfoAdapter by lazy {
        OperatingInfoAdapter(null)
    }

    /**
     * Never changes here, so the first fetch passes false while swipe and timer refetches pass
     * true.
     */
    private var isRefresh = false

    /**
     * Holds the last scheduled refetch so onPause can cancel it.
     */
    private var timerTask: TimerTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before the adapter is attached to the RecyclerView in onCreateView;
        // RecyclerView rejects this change once observers exist.
        operatingInfoAdapter.setHasStableIds(true)

        parameterModel = OperatingInfoFragmentArgs.fromBundle(requireArguments()).parameterModel

        OperatingInfoFragmentArgs.fromBundle(requireArguments())

        // With no parameters, no title, ids or list observer are set up; only network status is
        // observed.
        if (parameterModel.parameterList.isNotEmpty()) {
            mainViewModel.toolbarTitle.apply {
                value = parameterModel.categoryName
            }
            deviceId = parameterModel.parameterList.first().deviceId
            categoryId = parameterModel.parameterList.first().category
            // Local devices are fetched here and read from `localOperatingInfoProps`; other
            // devices only observe `operatingInfoList` and start no fetch from this fragment.
            if (parameterModel.deviceType == SystemType.LOCAL) {
                mViewModel.fetchLocalParameterList(deviceId, categoryId, isRefresh)
                mViewModel.localOperatingInfoProps.observe(this, operatingInfoListObserver)
            } else {
                mViewModel.operatingInfoList.observe(this, operatingInfoListObserver)
            }
        }
        mViewModel.networkStatus.observe(this, networkStateObserver)
    }

    /**
     * Property initializers run at construction, so both observers exist before onCreate registers
     * them, even though they are declared below it.
     */
    private val operatingInfoListObserver = Observer<List<OperatingInfoProps>> {
        operatingInfoAdapter.submitList(it)
    }

    private val networkStateObserver = Observer<Event<NetworkState>> { event ->
        onNetworkStateEvent(event)
    }

    private fun onNetworkStateEvent(event: Event<NetworkState>) {
        // Only the three listed states act; any other result goes to the else branch and is
        // ignored.
        when (event.getContentIfNotHandled()) {
            // Both error dialogs pass a callback that triggers back navigation, so dismissing them
            // leaves this screen.
            NetworkState.ERROR_LOADING -> {
                context?.let { context ->
                    context?.showError(
                        getString(R.string.common_error),
                        { activity?.onBackPressedDispatcher?.onBackPressed() }
                    )
                }
            }
            NetworkState.NO_NETWORK -> {
                context?.let { context ->
                    context?.showError(
                        getString(R.string.check_internet_connection),
                        { activity?.onBackPressedDispatcher?.onBackPressed() }
                    )
                }
            }
            NetworkState.SUCCESS -> {
                // Refresh the local parameters again after a delay
                timerTask = Timer().schedule(20000L) {
                    mViewModel.fetchLocalParameterList(deviceId, categoryId, true)
                }
            }
            else -> {
                /*do nothing*/
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentOperatingInfoBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_operating_info, container, false)

        binding.apply {
            viewModel = mViewModel
            // Ties the layout's LiveData bindings to the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner

            operatingInfoRecycler.apply {
                adapter = operatingInfoAdapter
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                    )
                )
            }

            // Pull-to-refresh is enabled only for local devices, matching onCreate, where only
            // they are fetched.
            val isSwipeRefreshEnabled = parameterModel.deviceType == SystemType.LOCAL

            swipeRefreshLayout.apply {
                isEnabled = isSwipeRefreshEnabled
                setOnRefreshListener {
                    mViewModel.fetchLocalParameterList(deviceId, categoryId, true)
                }
            }
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clears props held by the repository of the activity-scoped view model, which would
        // otherwise outlive this fragment.
        mViewModel.repository.removeInfoProps()
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending refetch so none starts while paused; a task that has already run is
        // unaffected by cancel.
        if (timerTask != null) {
            timerTask?.cancel()
            timerTask = null
        }
    }
}
