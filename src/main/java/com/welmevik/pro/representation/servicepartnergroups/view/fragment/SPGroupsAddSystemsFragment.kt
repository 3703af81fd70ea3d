/*
 * Shows the systems that can be put into an SP group, for a new group or for one being edited, and
 * lets the user narrow the list by typed text. onCreate reads the edit-mode flag from the
 * arguments and points one observer at both systemList and filteredList of the activity-scoped
 * SPGroupsViewModel; that observer rebuilds the adapter rows. onCreateView binds the layout,
 * installs a text watcher that writes filteredList and searchTerms back into the view model, and
 * asks the view model to load systems. The positive button passes the choice to the view model,
 * which adds to an existing or a new group depending on the edit-mode flag.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.VertexType
import com.welmevik.history.FragmentObserver0
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSpGroupsAddSystemsBinding
import com.welmevik.pro.representation.servicepartnergroups.props.AddSystemToGroupProps
import com.welmevik.pro.representation.servicepartnergroups.props.NoGroupProps
import com.welmevik.pro.representation.servicepartnergroups.utils.ISPGroupsClickListener
import com.welmevik.pro.representation.servicepartnergroups.view.SPGroupsAdapter
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModel
import com.welmevik.pro.representation.systems.utils.search.ISearchUtil
import com.welmevik.pro.utils.navigation.main.IMainRouter
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

/**
 * This fragment will be used to search and set system for new group
 * @see SPGroupsAddSystemsFragmentArgs passing args to fragment
 */
class SPGroupsAddSystemsFragment : Fragment(), KodeinAware,
    ISPGroupsClickListener {
    override val kodein by kodein()
    /**
     * In edit mode this needs currentSelectedGroup to hold a value, because the !! throws when it
     * is null.
     */
    override fun onPositiveButtonClick() {
        if (isInEditMode) {
            val selectedObject = mViewModel.currentSelectedGroup.value!!
            mViewModel.addSystemToExistingGroup(selectedObject)
        } else {
            mViewModel.addSystemToNewGroup()
        }
    }

    override fun onDeleteButtonClick() {}

    override fun onEditButtonClick() {}

    override val kodeinContext
        get() = AnyKodeinContext

    internal val mainRouter: IMainRouter by instance()
    /**
     * Set in onCreate; it must be set before groupsAdapter is first read, since that lazy adapter
     * takes the value it sees at that moment.
     */
    private var isInEditMode = false
    private val searchUtil by instance<ISearchUtil>()
    private val accessManager: IAccessManager by instance()
    
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance;
     * activity!! throws if the fragment is not attached.
     */
    val mViewModel: SPGroupsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(SPGroupsViewModel::class.java)
    }

    /**
     * Created on first access in onCreateView, which is after onCreate has set isInEditMode.
     */
    private val groupsAdapter by lazy { SPGroupsAdapter(this, true, mViewModel, isInEditMode,accessManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isInEditMode = SPGroupsAddSystemsFragmentArgs.fromBundle(requireArguments()).isInEditMode
        mViewModel.actionObservable.observe(this, FragmentObserver0(this, 0))
        // Both lists feed the same observer, so the list that emitted last decides the rows;
        // typing replaces the full list with the filtered one.
        mViewModel.systemList.observe(this, systemListObserver)
        mViewModel.filteredList.observe(this, systemListObserver)
    }

    /**
     * Rebuilds every row from scratch. Example: in edit mode, a group whose children are an
     * SP_GROUP A and a system B gives shouldAddSystemToGroup true, so B comes first as a selected
     * row, followed by the listed systems.
     */
    private val systemListObserver = androidx.lifecycle.Observer<List<Any?>> {
        val modifiedList = ArrayList<Any>()
        // true when the group being edited holds at least one system (non SP group child)
        val shouldAddSystemToGroup = mViewModel.selectedGroupToEdit.value?.childGroup?.run {
            !isNullOrEmpty() && this.any { it.vertexType != VertexType.SP_GROUP }
        } ?: false
        // With no system children, an empty list becomes one placeholder row instead of an empty
        // adapter.
        if (!shouldAddSystemToGroup) {
            if (it.isEmpty()) {
                modifiedList.add(NoGroupProps(getString(R.string.sp_group_system_not_available)))
            } else
                addOrphanSystem(modifiedList, it as List<Any>)

            groupsAdapter.updateUI(modifiedList)
        } else {
            // In the edit branch an empty list shows no placeholder, only the group's existing
            // system rows.
            if (isInEditMode) {
                mViewModel.selectedGroupToEdit.value?.childGroup?.forEach {
                    if (it.vertexType != VertexType.SP_GROUP) {
                        modifiedList.add(
                            AddSystemToGroupProps(
                                    it.name, it.devices?.first()?.serialNumber ?: "",
                                it.serialNumber, it.invitationUserName ?: "", it.id, true
                            )
                        )
                    }
                }
                // Here `it` is again the observed list, because the lambda parameter of the
                // forEach above ends with its closing brace.
                addOrphanSystem(modifiedList, it as List<Any>)
                groupsAdapter.updateUI(modifiedList)
            } else {
                if (it.isEmpty()) {
                    modifiedList.add(NoGroupProps(getString(R.string.sp_group_system_not_available)))
                } else
                    addOrphanSystem(modifiedList, it as List<Any>)

                groupsAdapter.updateUI(modifiedList)
            }
        }
    }

    /**
     * Changes the isSelected flag of the given objects in place and then appends them. Any element
     * that is not an AddSystemToGroupProps throws ClassCastException.
     */
    private fun addOrphanSystem(
        orphanList: ArrayList<Any>,
        systems: List<Any>
    ) {
        systems.forEach {
            it as AddSystemToGroupProps
            // Selected only in edit mode, and only when the groupMediator entry whose id matches
            // the current group's groupId has a child that is not an SP_GROUP and whose id equals
            // this system's deviceId.
            it.isSelected = isInEditMode &&
                    ( mViewModel.currentSelectedGroup.value?.let { currentGroup ->
                        val topLevelPost = mViewModel.groupMediator.value?.firstOrNull {
                            it.id == currentGroup.groupId
                        }
                        topLevelPost?.childGroups?.firstOrNull { childGroup ->
                            childGroup.vertexType != VertexType.SP_GROUP && childGroup.id == it.deviceId
                        } != null
                    } ?: false)
        }
        // Appended after any rows already in orphanList, so the group's own systems keep their
        // place at the top.
        orphanList.addAll(systems)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentSpGroupsAddSystemsBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_sp_groups_add_systems,
                container,
                false
            )
        // Needed so that LiveData bound in the layout updates while this fragment is active.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.addSystemRecyclerView.apply {
            adapter = groupsAdapter
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(true)
        }
        val strTitle =
            if (isInEditMode) {
                getString(R.string.sp_group_edit_system_in_group)
            } else {
                getString(R.string.add_systems_to_group)
            }
        binding.titleTextView.text = strTitle
        binding.systemInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Splits on single spaces: "a b" gives ["a","b"]. searchUtil decides whether an item
            // matches. If systemList has no value yet, nothing is filtered.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val filteredList = ArrayList<Any>()
                mViewModel.systemList.value?.let { list ->
                    if (s.toString().isNotEmpty()) {
                        list.forEach {
                            val splittedTermList = s.toString().split(" ")
                            mViewModel.searchTerms.value = splittedTermList
                            if (searchUtil.searchTerm(it, splittedTermList)) {
                                filteredList.add(it)
                            }
                        }
                        mViewModel.filteredList.value = filteredList
                    } else {
                        filteredList.clear()
                        filteredList.addAll(list)
                        mViewModel.searchTerms.value = null
                        mViewModel.filteredList.value = filteredList
                    }
                }
            }
        })
        // Runs on every view creation; the results come back through the systemList observer.
        mViewModel.getSystemsToAddToGroup()
        return binding.root
    }
}
