/*
 * Shows the user's registered products in a vertical list, alongside pending registrations kept
 * locally by the adapter. The view model is shared with the host activity. The fragment asks it
 * for data on every resume and on swipe-to-refresh. One-shot state events from the view model lead
 * to clearing pending entries, flagging pending products, showing errors or routing to the
 * scanner. Events are observed with the fragment's lifecycle, so they arrive only once started,
 * after onCreateView has set the adapter that some handlers use.
 */
package com.welmevik.productregistration.registerlist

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
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import com.welmevik.productregistration.databinding.FragmentProductRegisterListBinding
import com.welmevik.productregistration.registerlist.viewmodel.RegisterListViewModel
import com.welmevik.productregistration.registerlist.viewmodel.RegisterListViewModelState
import com.welmevik.productregistration.utils.navigation.IProductRegistrationRouter
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ProductRegisterListFragment : Fragment(), KodeinAware{
    override val kodein by kodein()

    private val router: IProductRegistrationRouter by instance()

    lateinit var binding: FragmentProductRegisterListBinding

    /**
     * Scoped to the activity, so fragments of the same activity get the same instance;
     * checkNotNull throws if first accessed while the fragment is detached.
     */
    val mViewModel by lazy {
        ViewModelProvider(checkNotNull(activity), direct.instance<ViewModelProvider.Factory>()).get(RegisterListViewModel::class.java)
    }

    lateinit var registerListAdapter: ProductRegisterListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each Event is unwrapped with getContentIfNotHandled, and only non-null content reaches
        // processStatus.
        mViewModel.getState().observe(this, Observer<Event<RegisterListViewModelState>> { event ->
            event.getContentIfNotHandled()?.let { processStatus(it) }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_register_list, container, false)
        registerListAdapter = ProductRegisterListAdapter(mViewModel, requireContext())
        with(binding) {
            // Needed so data-binding expressions on the view model's LiveData update with this
            // fragment's lifecycle.
            lifecycleOwner = this@ProductRegisterListFragment
            viewModel = mViewModel
            val linearLayoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.VERTICAL, false)
            with(recyclerView) {
                layoutManager = linearLayoutManager
                adapter = registerListAdapter
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            }
            swipeRefreshLayout.setOnRefreshListener {
                fetchRegisteredList()
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        fetchRegisteredList()
    }

    private fun processStatus(it: RegisterListViewModelState) {
        when (it) {
            RegisterListViewModelState.ACTION_GENERAL_ERROR -> {
                context?.let { context -> showError(context, getString(R.string.common_error)) }
            }
            RegisterListViewModelState.ACTION_NO_INTERNET_CONNECTION -> {
                // The retry action on this error calls fetchApprovedProductList on the view model.
                context?.let { context -> showError(context, getString(R.string.check_internet_connection), mViewModel::fetchApprovedProductList) }
            }
            RegisterListViewModelState.ACTION_PRODUCT_ALREADY_EXIST -> {
                // Both this state and ACTION_PENDING_LIST_SUCCESS drop the locally stored pending
                // entries.
                registerListAdapter.removePendingRegisteredProductFromPreferences()
            }
            RegisterListViewModelState.ACTION_PENDING_LIST_SUCCESS -> {
                registerListAdapter.removePendingRegisteredProductFromPreferences()
            }
            RegisterListViewModelState.ACTION_REGISTERED_LIST_SUCCESS -> {
                // Once the registered list arrives, the view model is asked to flag the pending
                // products.
                mViewModel.redflagPendingProductList()
            }
            RegisterListViewModelState.ACTION_MOVE_TO_SCANNER -> {
                router.navigateToScanner()
            }
            else -> {
            }
        }
    }

    /**
     * The pending list is pushed to the UI first, even when null or empty. The registered list is
     * fetched in both branches, while the pending list is fetched only when the locally stored
     * pending list has entries.
     */
    fun fetchRegisteredList(){
        // Pending registrations are stored locally until the server confirms them
        val pendingList = registerListAdapter.getPendingRegisteredProductFromSharedPreferences()
        registerListAdapter.updatePendingListUi(pendingList)
        if(!pendingList.isNullOrEmpty()){
            mViewModel.fetchRegisteredProductList()
            mViewModel.fetchPendingProductList()
        }else{
            mViewModel.fetchRegisteredProductList()
        }

    }


}
