/*
 * Shows a tree of service partner groups in a RecyclerView through SPGroupsAdapter and lets the
 * user choose where a group goes before moving on to the add-systems screen. The fragment shares
 * its SPGroupsViewModel with the activity, which holds the current selection and the group being
 * edited. onCreate reads the edit-mode flag from the arguments, and onCreateView then builds the
 * adapter with it. addSpGroupChildLevels flattens nested SP groups into leveled rows. On the
 * positive click the fragment checks the parent's level and the subtree depth (from
 * calculateNoOfChild) against a limit of 4, and only then navigates.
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
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.VertexType
import com.welmevik.history.FragmentObserver1
import com.welmevik.history.FragmentObserver2
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSpGroupsAssignGroupBinding
import com.welmevik.pro.representation.servicepartnergroups.props.AssignGroupProps
import com.welmevik.pro.representation.servicepartnergroups.utils.Action
import com.welmevik.pro.representation.servicepartnergroups.utils.GroupType
import com.welmevik.pro.representation.servicepartnergroups.utils.ISPGroupsClickListener
import com.welmevik.pro.representation.servicepartnergroups.view.SPGroupsAdapter
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModel
import com.welmevik.pro.utils.navigation.main.IMainRouter
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

class SPGroupsAssignGroupFragment : Fragment(), KodeinAware, ISPGroupsClickListener {

    override val kodein: Kodein by kodein()
    /**
     * Scoped to the activity, so other fragments in that activity see the same selection and edit
     * state; the fragment must be attached the first time this is read.
     */
    internal val mViewModel: SPGroupsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance())
            .get(SPGroupsViewModel::class.java)
    }
    private val mainRouter: IMainRouter by instance()
    private val accessManager: IAccessManager by instance()

    /**
     * Rows checked by onPositiveButtonClick: it navigates only if at least one of them is
     * selected.
     */
    internal val list = ArrayList<AssignGroupProps>()

    /**
     * Built on first access, so it captures isInEditMode as it is at that moment; onCreateView
     * reads it only after onCreate has set the argument value.
     */
    internal val groupsAdapter by lazy {
        SPGroupsAdapter(
            this,
            true,
            mViewModel,
            isInEditMode = isInEditMode,
            accessManager
        )
    }

    /**
     * Argument to check whether we are in edit mode or not
     * i-e editing group or not
     */
    private var isInEditMode = false

    /**
     * Appends group and then, depth-first, its SP_GROUP descendants to group_list, each one level
     * deeper than its parent: with levelCount 0 the group gets level 1 and its children level 2. A
     * group that is not SP_GROUP, or whose name matches the selected group's name, is left out
     * along with its whole subtree.
     */
    internal fun addSpGroupChildLevels(
        group: Group,
        group_list: ArrayList<AssignGroupProps>,
        levelCount: Int
    ) {
        if (group.vertexType == VertexType.SP_GROUP && mViewModel.currentSelectedGroup.value?.groupName != group.name) {
            val lvl = levelCount + 1
            val item = AssignGroupProps(
                groupId = group.id,
                groupName = group.name,
                groupType = GroupType.CHILD_GROUP,
                childGroup = group.childGroups
                    ?: ArrayList(),
                isSelected = checkIfSelected(group.childGroups),
                parent = group.parentGroups?.first(),
                level = lvl
            )
            group_list.add(item)
            group.childGroups?.forEach {
                addSpGroupChildLevels(it, group_list, lvl)
            }
        }
    }

    private val actionObserver = Observer<Action> {
        when (it) {
            is Action.OnAccessLevelChanged,
            is Action.OnAddMembersToGroup,
            is Action.OnCancelAddingMembersToGroup,
            is Action.OnAddSystemsToGroup,
            is Action.OnCancelAddingSystemsToGroup,
            is Action.OnDeleteMemberFromGroup,
            is Action.OnDeleteSystemFromGroup -> {
            }
            is Action.OnAddGroupAction -> {
                mViewModel.resetViews()
                mainRouter.resetBackStack()
                mainRouter.navigateToSPGroups()
            }
        }
    }

     /*
        Returns true if the currently selected group is one of the given child groups.
     */
    internal fun checkIfSelected(child: List<Group>?): Boolean {

        // With no selection nothing can match; a null child list also yields false.
        val selectedGroup = mViewModel.currentSelectedGroup.value ?: return false

        return child?.any { it.id == selectedGroup.groupId } ?: false
    }

    override fun onPositiveButtonClick() {
        /**
         * here we are first checking whether the number of groups which we are going to assign is exceeding 4th level
         */
        val allowedLevel = 4
        val groupAssignLevel =
            mViewModel.selectedGroupToEdit.value?.parent?.groupLevel // level of the parent of the group being edited
        // A missing parent level counts as 0. For example, parent level 4 outside edit mode shows
        // the warning and stops; in edit mode this check is passed over and the depth check below
        // applies instead.
        if((groupAssignLevel ?: 0) >= allowedLevel){
            if (!isInEditMode) {
                context?.apply { this.showInfo(getString(R.string.group_level_exceed_warning)) }
                return
            }
        }

        if (isInEditMode) {
            // Checks a move under an existing parent: the edited group's subtree depth plus the
            // target parent's level (1 if unknown) must stay below 4. For example, children plus
            // grandchildren give depth 2, so a target at level 2 reaches 4 and is refused, while a
            // target at level 1 gives 3 and passes.
            if (mViewModel.currentSelectedGroup.value?.parentGroupType != GroupType.NEW_TOP_LEVEL_GROUP) {
                val groupList: ArrayList<Int> = ArrayList()
                val noOfChild =
                    calculateNoOfChild(mViewModel.selectedGroupToEdit.value?.childGroup ?: ArrayList(), 0, groupList)
                val targetLevel = mViewModel.currentSelectedGroup.value?.targetGroupParent?.groupLevel ?: 1
                if (noOfChild + targetLevel >= allowedLevel) {
                    context?.apply { this.showInfo(getString(R.string.group_level_exceed_warning)) }
                    return
                }
            }
        }

        // Without a selected group or a selected row the click does nothing.
        if (mViewModel.currentSelectedGroup.value != null) {
            if (list.any { it.isSelected }) {
                mainRouter.navigateToSPGroupsAddSystems(isInEditMode)
            }
        }
    }

    override fun onDeleteButtonClick() {
    }

    override fun onEditButtonClick() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException if isInEditMode is missing; it is set here, before
        // onCreateView, so the lazy adapter picks it up.
        val arg = SPGroupsAssignGroupFragmentArgs.fromBundle(requireArguments())
        isInEditMode = arg.isInEditMode
        mViewModel.actionObservable.observe(this, FragmentObserver2(this, 1))
        mViewModel.groupMediator.observe(this, FragmentObserver1(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentSpGroupsAssignGroupBinding>(
            inflater,
            R.layout.fragment_sp_groups_assign_group,
            container,
            false
        )
        binding.apply {
            // Lets the binding observe LiveData from the view model while the fragment's lifecycle
            // is active.
            lifecycleOwner = this@SPGroupsAssignGroupFragment
            viewModel = mViewModel
            assignGroupRecyclerView.apply {
                adapter = groupsAdapter
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
            }
        }

        return binding.root
    }

    /**
     * to calculate no of child when adding group to added group
     * for handling group level
     */
    companion object {
        /**
         * Returns the deepest SP_GROUP level under childGroup, counted from levelCount. With
         * levelCount 0, one SP child that holds one SP grandchild records 1 and then 2, and
         * returns 2. Non-SP children and everything below them are ignored.
         */
        @JvmStatic
        fun calculateNoOfChild(
            childGroup: List<Group>,
            levelCount: Int,
            groupList: ArrayList<Int>
        ): Int {
            if (childGroup.isNotEmpty()) {
                // Each SP group sibling is recorded one level below levelCount (levelCount + 1) and
                // its descendants below that. The recursive calls matter only for what they add to
                // groupList; the result is the largest value ever added to groupList.
                childGroup.forEach {
                    if (it.vertexType == VertexType.SP_GROUP) {
                        val lvl = levelCount + 1
                        groupList.add(lvl)
                        it.childGroups?.let { child ->
                            calculateNoOfChild(child, lvl, groupList)
                        }
                    }
                }
                // Values already in groupList before the first call count toward the maximum, so
                // callers start with an empty list.
                return groupList.maxOrNull() ?: 0
            }
            // An empty childGroup returns 0, whatever groupList already holds.
            return 0
        }
    }
}
