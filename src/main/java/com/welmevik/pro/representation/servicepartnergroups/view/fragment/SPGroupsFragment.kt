/*
 * Shows the service partner groups list and sends group actions to other screens. The view model
 * comes from the hosting activity's store. The fragment registers its event and group observers
 * once in onCreate. Each onCreateView then binds the layout, wires the adapter and swipe refresh,
 * and asks the view model to fetch groups. Error events become short toasts, and the positive,
 * edit and delete callbacks hand off to the main router.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.history.GroupsObserver
import com.welmevik.pro.R
import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.databinding.FragmentSpGroupsBinding
import com.welmevik.pro.representation.servicepartnergroups.utils.IGroupingHeaderTitle
import com.welmevik.pro.representation.servicepartnergroups.utils.ISPGroupsClickListener
import com.welmevik.pro.representation.servicepartnergroups.view.SPGroupsAdapter
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModel
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModelEvent
import com.welmevik.pro.utils.navigation.main.IMainRouter

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SPGroupsFragment : Fragment(), KodeinAware, ISPGroupsClickListener, IGroupingHeaderTitle {

    override val kodein: Kodein by closestKodein()

    override var title = ""

    // Shared with the hosting activity so other grouping screens see the same state
    private val mViewModel by lazy {
        // Resolving needs an attached activity, because activity!! throws if this is first read
        // before attachment.
        ViewModelProvider(
                activity!!, direct.instance<ViewModelProvider.Factory>()).get(
                SPGroupsViewModel::class.java)
    }
    private val mainRouter: IMainRouter by instance()
    private val accessManager: IAccessManager by instance()

    internal val groupsAdapter by lazy {
        // Lazy, so the adapter is built on first use in onCreateView, when the activity is
        // attached and the view model can be resolved.
        SPGroupsAdapter(this, false, mViewModel, false, accessManager)
    }

    /**
     * Failures of the group list show one short toast each.
     */
    private val actionObserver = Observer<Event<SPGroupsViewModelEvent>> { event ->
        val messageId = when (event.peekContent()) {
            SPGroupsViewModelEvent.SHOW_ERROR_MESSAGE -> R.string.common_error
            SPGroupsViewModelEvent.SHOW_NO_CONNECTION_MESSAGE -> R.string.check_internet_connection
            else -> return@Observer
        }
        // Peeking first leaves other event kinds unconsumed, so only the two message kinds are
        // marked handled. A null result means the event was already handled, so no repeat toast
        // appears.
        event.getContentIfNotHandled() ?: return@Observer
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate against the fragment lifecycle, so each observer is added once
        // per fragment instance rather than again for every recreated view.
        mViewModel.actionObservable.observe(this, actionObserver)
        mViewModel.groupMediator.observe(this, GroupsObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mDataBinding: FragmentSpGroupsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sp_groups, container, false)
        mDataBinding.lifecycleOwner = this
        mDataBinding.viewModel = mViewModel

        mDataBinding.groupsRecyclerView.apply {
            adapter = groupsAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        mDataBinding.swipeRefreshLayout.setOnRefreshListener {
            mViewModel.fetchGroups()
        }

        // Runs on every view creation, so coming back to this screen reloads the list.
        mViewModel.fetchGroups()

        // The title stays empty until the view has been created.
        title = getString(R.string.grouping_menu_title)
        return  mDataBinding.root
    }

    override fun onPositiveButtonClick() {
        mainRouter.navigateToSPGroupsCreate()
    }

    override fun onEditButtonClick() {
        // Edit and delete both open the edit screen; only the flag passed differs, true here and
        // false for delete.
        mainRouter.navigateToSPGroupEdit(true)
    }

    override fun onDeleteButtonClick() {
        mainRouter.navigateToSPGroupEdit(false)
    }
}
