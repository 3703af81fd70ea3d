/*
 * Shows the operating-info categories of one system and opens a category's parameters when a row
 * is tapped. onCreate reads SystemArgs from the navigation arguments and copies the haystack
 * entity list into the shared system-details view model. It then subscribes to three LiveData
 * streams of the activity-scoped OperatingInfoViewModel and starts a fetch. Cloud systems fill the
 * list from the repository's remote fetch, and local systems fill it from a local fetch over the
 * haystack entities; both results go into the same adapter. A missing network or a loading error
 * shows a dialog that goes back.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentOperatingInfoListBinding
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.network.model.response.OperatingInfoResponse
import com.welmevik.pro.representation.systemdetails.props.DetailsOperatingInfoProps
import com.welmevik.pro.representation.systemdetails.props.OperatingInfoItemProps
import com.welmevik.pro.representation.operatinginfo.utils.IOperatingInfoListClickListener
import com.welmevik.pro.representation.operatinginfo.view.OperatingInfoAdapter
import com.welmevik.pro.representation.operatinginfo.viewmodel.OperatingInfoViewModel
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import com.welmevik.pro.representation.systemdetails.utils.ISystemDetailsRouter
import com.welmevik.pro.representation.systemdetails.viewmodel.SystemDetailsViewModel
import com.welmevik.core.utils.SystemType
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class OperatingInfoListFragment : Fragment(), KodeinAware, IOperatingInfoListClickListener {
    override val kodein: Kodein by kodein()
    /**
     * Because the activity is the scope, this instance and its haystack list are shared with other
     * fragments of the same activity; activity!! throws if this is first read while detached.
     */
    private val mViewModel: OperatingInfoViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(OperatingInfoViewModel::class.java)
    }
    /**
     * This uses the same activity scope and is only written to here, in onCreate.
     */
    private val systemDetailsViewModel: SystemDetailsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(SystemDetailsViewModel::class.java)
    }
    private val router: ISystemDetailsRouter by instance()
    private val operatingInfoListAdapter: OperatingInfoAdapter by lazy { OperatingInfoAdapter(this) }
    private val groupManager: IGroupPrefManager by instance()
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext

    /**
     * This must be set in onCreate before onResume, fetchOperatingInfo or a row click reads it, or
     * the lateinit access throws.
     */
    lateinit var systemArgs: SystemArgs

    // Cloud: one row per category of the response.
    private val operatingInfoResponseObserver = Observer<OperatingInfoResponse> { operatingInfo ->
        // A response without categories is ignored, so the adapter keeps its previous list.
        operatingInfo.categories?.let { categories ->
            operatingInfoListAdapter.submitList(categories.map { OperatingInfoItemProps(it.name ?: "", it.id ?: "") })
        }
    }

    // Local: one row per equipment of the device's haystack that has parameters.
    private val localOperatingInfoListObserver = Observer<Event<DetailsOperatingInfoProps>> { event ->
        event.getContentIfNotHandled()?.let {
            operatingInfoListAdapter.submitList(it.operatingInfoProps.properties)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: Bundle = requireArguments()
        systemArgs = OperatingInfoListFragmentArgs.fromBundle(args).item
        systemDetailsViewModel.run {
            // The list is copied once at creation; later changes to mViewModel's list are not
            // mirrored, and a null value is copied as null.
            haystackEntityList.value = mViewModel.haystackEntityList.value
        }
        mViewModel.run {
            systemName.value = systemArgs.name
            // The fragment itself is the lifecycle owner, not viewLifecycleOwner, so these
            // observers stay registered from onCreate to onDestroy across view recreation.
            operatingInfoResponse.observe(this@OperatingInfoListFragment, operatingInfoResponseObserver)
            localOperatingInfoObservable.observe(
                this@OperatingInfoListFragment,
                localOperatingInfoListObserver
            )
            // networkStateObserver is declared below this method, but as a property initializer it
            // is already set when onCreate runs.
            networkStatus.observe(this@OperatingInfoListFragment, networkStateObserver)
        }

        // Each onCreate, including after the fragment is recreated, starts a new request; results
        // arrive through the observers registered above.
        fetchOperatingInfo()
    }

    private val networkStateObserver = Observer<Event<NetworkState>> { networkState ->
        when (networkState?.contentIfNotHandled) {
            NetworkState.NO_NETWORK -> {
                context?.let {
                    val message = getString(R.string.check_internet_connection)
                    it.showError(
                        mMessage = message
                    ) {
                        // Dismissing the error through its action pops this screen.
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
            NetworkState.ERROR_LOADING -> {
                context?.let {
                    val message = getString(R.string.common_error)
                    it.showError(
                        mMessage = message
                    ) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Function to call fetchOperatingInfo API
     */
    fun fetchOperatingInfo() {
        mViewModel.run {
            // The stored group id wins unless it is empty. If its content is "", systemArgs.id is
            // used; if it is "g1", "g1" is used. If the value is null, the comparison with ""
            // fails and the elvis gives "".
            val groupId: String =
                if (groupManager.groupId.value?.content == "") {
                    systemArgs.id
                } else {
                    groupManager.groupId.value?.content ?: ""
                }

            when (systemArgs.type) {
                SystemType.CLOUD -> {
                    // An unset device id is sent as "".
                    repository.fetchOperatingInfo(
                        groupId,
                        groupManager.deviceId.value ?: ""
                    )
                }
                SystemType.LOCAL -> {
                    // The entity list may be null here if the view model never received one.
                    repository.fetchOperatingInfoLocally(
                        groupId,
                        mViewModel.haystackEntityList.value
                    )
                }

                else -> {

                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentOperatingInfoListBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_operating_info_list,
            container,
            false
        )
        // Tying the binding to the view lifecycle stops bound LiveData updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel

        val recyclerView = binding.operatingInfoRecycler
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = operatingInfoListAdapter
        }

        /**
         * Swipe to refresh
         */
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchOperatingInfo()
            // The spinner is hidden right after the request starts, not when data arrives.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title is restored on every resume, for example when returning from a
        // category's detail screen. mainViewModel is first resolved here.
        mainViewModel.toolbarTitle.value = systemArgs.name
    }

    override fun onDestroy() {
        super.onDestroy()
        // This empties the adapter's backing list and redraws it when the fragment itself is
        // destroyed, not just its view.
        operatingInfoListAdapter.run {
            operatingInfoList.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Function to get values upon click of operating info items
     *
     * @param categoryId
     * @param sectionName
     */
    override fun operatingItemClick(categoryId: String?, sectionName: String?) {
        // A row without a category id does nothing.
        categoryId ?: return
        systemArgs.apply {
            when {
                type == SystemType.CLOUD -> {
                    // Inside apply, this is systemArgs, which the router receives with the
                    // parameters; a null result means no navigation.
                    mViewModel.getDeviceParametersForCategory(categoryId, type)?.let {
                        router.navigateToOperatingInfo(it, this)
                    }
                }
                type == SystemType.LOCAL -> {
                    // A missing section name is passed as "".
                    mViewModel.getLocalDeviceParameterForCategory(type, categoryId, sectionName ?: "")?.let {
                        router.navigateToOperatingInfo(it, this)
                    }
                }
            }
        }
    }

    /**
     * It is declared last but is lazy, so it resolves on first use in onResume.
     */
    private val mainViewModel: MainActivityViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(MainActivityViewModel::class.java)
    }

}
