/*
 * Lists service-partner groups from the shared SPGroupsViewModel so the user can pick one to edit
 * or delete, chosen by a boolean navigation argument. onCreate reads that argument, clears the
 * view model's selection, and subscribes to its action events and group list. Each group-list
 * emission is flattened into AssignGroupProps rows, with top-level groups at level 0 and
 * sub-groups one level deeper per nesting, and handed to the adapter. onPositiveButtonClick acts
 * on the current selection: in edit mode it navigates with the group's name, otherwise it confirms
 * and then deletes through the view model.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.fragment

import android.os.Bundle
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
import com.welmevik.authorization.recovery.FragmentEventObserver
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.VertexType
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSpGroupEditDeleteBinding
import com.welmevik.pro.representation.servicepartnergroups.props.AssignGroupProps
import com.welmevik.pro.representation.servicepartnergroups.utils.GroupType
import com.welmevik.pro.representation.servicepartnergroups.utils.IGroupingHeaderTitle
import com.welmevik.pro.representation.servicepartnergroups.utils.ISPGroupsClickListener
import com.welmevik.pro.representation.servicepartnergroups.view.SPGroupsAdapter
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModel
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModelEvent
import com.welmevik.pro.utils.navigation.main.IMainRouter
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SPGroupEditDeleteFragment : Fragment(), KodeinAware,
    ISPGroupsClickListener, IGroupingHeaderTitle {
    
    override val kodein by closestKodein()
    
    internal val mainRouter: IMainRouter by instance()
    private val accessManager : IAccessManager by instance()
    
    /**
     * Scoped to the activity through the injected factory, so the selection and group list outlive
     * this fragment; first touched in onCreate, while activity is non-null.
     */
    private val mViewModel: SPGroupsViewModel by lazy { direct.instance<ViewModelProvider.Factory>().let { ViewModelProvider(activity!!, it).get(SPGroupsViewModel::class.java) }}

    /**
     * Rows report clicks back to this fragment as the ISPGroupsClickListener; the mode flag is
     * overwritten in onCreateView.
     */
    private val groupsAdapter: SPGroupsAdapter by lazy { SPGroupsAdapter(this, true, mViewModel, false, accessManager) }
    /**
     * Set from the arguments in onCreate, which runs before onCreateView reads it.
     */
    private var isInEditMode = false
    /**
     * Header text required by IGroupingHeaderTitle, filled in onCreateView from the mode.
     */
    override var title: String = ""
    
    companion object {
        // Adds the group and, recursively, its sub-groups one nesting level deeper each
        fun addSpGroupChildLevels(childGroup: Group, groupList: java.util.ArrayList<AssignGroupProps>, index: Int) {
            // A vertex that is not SP_GROUP is skipped together with its whole subtree.
            if (childGroup.vertexType == VertexType.SP_GROUP) {
                groupList.add(
                    AssignGroupProps(
                        groupId = childGroup.id,
                        groupName = childGroup.name,
                        groupType = GroupType.CHILD_GROUP,
                        childGroup = childGroup.childGroups ?: ArrayList(),
                        isSelected = false,
                        parent = childGroup.parentGroups?.first(),
                        level = index + 1
                    )
                )
                // Recursing with index + 1 makes each row's level equal its depth below the
                // top-level group.
                childGroup.childGroups?.forEach { group -> addSpGroupChildLevels(group, groupList, index + 1) }
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: SPGroupEditDeleteFragmentArgs = SPGroupEditDeleteFragmentArgs.fromBundle(requireArguments())
        isInEditMode = args.isInEditMode
        // Clears any earlier choice so the positive button does nothing until a row here is
        // picked.
        mViewModel.currentSelectedGroup.value = null
        mViewModel.actionObservable.observe(this, FragmentEventObserver(this))
        // The observer property is initialised at construction, so it exists before this
        // registration.
        mViewModel.groupMediator.observe(this, groupListObserver)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentSpGroupEditDeleteBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sp_group_edit_delete, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.selectGroupRecycler.apply {
            adapter = groupsAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        binding.titleTextView.apply {
            // Inside apply, title resolves to the fragment's header property while text sets the
            // TextView.
            if (this@SPGroupEditDeleteFragment.isInEditMode) {
                title = getString(R.string.sp_edit_group)
                text = getString(R.string.sp_group_select_to_edit)
            } else {
                title = getString(R.string.sp_delete_group)
                text = getString(R.string.sp_group_select_to_delete)
            }
        }
        groupsAdapter.apply {
            // The adapter's delete flag is the inverse of edit mode; the notify redraws rows
            // already bound.
            this.isInDeleteMode = !isInEditMode
            notifyDataSetChanged()
        }
        return binding.root
    }
    
    /**
     * Depth-first flattening: group A with child B, whose child is C, yields rows A level 0, B
     * level 1, C level 2.
     */
    private val groupListObserver = Observer<ArrayList<Group>> { groupsList ->
        val groupLists: java.util.ArrayList<AssignGroupProps> = ArrayList()
        groupsList.forEach { group ->
            if (group.vertexType == VertexType.SP_GROUP) {
                groupLists.add(
                    AssignGroupProps(
                        groupId = group.id,
                        groupName = group.name,
                        groupType = GroupType.EXISTING_TOP_LEVEL_GROUP,
                        childGroup = group.childGroups ?: ArrayList(),
                        isSelected = false,
                        parent = null,
                        level = 0
                    )
                )
                // Passing 0 makes direct children level 1.
                group.childGroups?.forEach { childGroup -> addSpGroupChildLevels(childGroup, groupLists, 0) }
            }
        }
        // Each emission replaces the adapter's whole list, with every row unselected.
        groupsAdapter.updateUI(groupLists)
    }
    
    override fun onEditButtonClick() { }
    
    override fun onDeleteButtonClick() { }
    
    override fun onPositiveButtonClick() {
        // Without a selection the button does nothing.
        mViewModel.currentSelectedGroup.value?.let { selectedGroup ->
            if (isInEditMode) {
                mainRouter.navigateFromEditToSPGroupCreate(selectedGroup.groupName)
            } else {
                context?.showDialog(
                    "",
                    getString(R.string.sp_group_delete_alert),
                    getString(R.string.app_settings_confirm_delete_positive_button),
                    getString(R.string.cancel),
                    {
                        // Top-level groups are deleted by id alone; child groups also pass their
                        // parent's id.
                        if (selectedGroup.groupType == GroupType.EXISTING_TOP_LEVEL_GROUP)
                            mViewModel.deleteTopLevelGroup(selectedGroup.groupId)
                        else
                            mViewModel.deleteChildGroup(selectedGroup.parent?.parentGroupId ?: "", selectedGroup.groupId, true)
                    }
                )
            }
        }
    }
}
