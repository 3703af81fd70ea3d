/*
 * Shows the service partner groups as a flat, indented list the user picks targets from, then
 * copies either a schedule or settings to them after a confirmation dialog. The activity-scoped
 * SPGroupsViewModel supplies the group tree through groupMediator and the current picks through
 * selectedSystemsForCopyList, both observed from onCreate. onCreateView wires the adapter, titles
 * and Next button, then calls fetchGroups, whose result reaches groupListObserver. Next stays
 * disabled until the selection is non-empty, and onDestroyView resets the selection and adapter
 * state.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.sendtogroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.VertexType
import com.welmevik.network.model.request.CopySpGroupRequest
import com.welmevik.authorization.signin.migration.MigrationFragmentObserver
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSendToGroupBinding
import com.welmevik.pro.representation.servicepartnergroups.props.AssignGroupProps
import com.welmevik.pro.representation.servicepartnergroups.props.NoGroupProps
import com.welmevik.pro.representation.servicepartnergroups.utils.GroupType
import com.welmevik.pro.representation.servicepartnergroups.utils.IGroupingHeaderTitle
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModel
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModelEvent
import com.welmevik.pro.utils.navigation.main.IMainRouter
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SendToGroupFragment : Fragment(), KodeinAware, IGroupingHeaderTitle {

    override val kodein: Kodein by closestKodein()

    private lateinit var binding: FragmentSendToGroupBinding

    /**
     * Stays empty until onCreateView sets it from the schedule-mode argument.
     */
    override var title: String = ""

    /**
     * Taken from the activity's store, so fragments of the same activity share its groups and
     * selection; activity!! throws if read before the fragment is attached.
     */
    private val mViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(SPGroupsViewModel::class.java)
    }

    val router by instance<IMainRouter>()

    private val groupsAdapter by lazy { SendToGroupAdapter(mViewModel) }
    private val groupListObserver = Observer<ArrayList<Group>> { groupList ->
        val list = arrayListOf<Any>()
        // Entries that are not SP_GROUP are skipped, so a list with none of them is treated like
        // an empty one: a single placeholder row is shown and Next is disabled.
        val allGroupVertexTypesIncorrect = groupList.isEmpty() || groupList.all { it.vertexType != VertexType.SP_GROUP }
        if (allGroupVertexTypesIncorrect || groupList.isEmpty()) {
            val text = getString(R.string.sp_no_groups)
            list.add(NoGroupProps(text = text))
            binding.nextButton.isEnabled = false
            binding.nextButton.alpha = 0.5f
        } else {
            // Each top-level SP group becomes a level 0 row followed directly by its descendants,
            // depth first; for example A containing B containing C yields A(0), B(1), C(2).
            for (group in groupList) {
                if (group.vertexType == VertexType.SP_GROUP) {
                    list.add(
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
                    group.childGroups?.let { childGroupList ->
                        for (childGroup in childGroupList) {
                            addSpGroupChildLevels(childGroup, list, 0)
                        }
                    }
                }
            }
        }

        // The adapter content is replaced wholesale and fully redrawn on every emission.
        groupsAdapter.groupList.clear()
        groupsAdapter.groupList.addAll(list)
        groupsAdapter.notifyDataSetChanged()
    }

    // Adds SP groups recursively, each generation one level deeper than its parent.
    private fun addSpGroupChildLevels(group: Group, list: ArrayList<Any>, level: Int) {

        // A child that is not SP_GROUP is dropped together with its whole subtree, since recursion
        // only continues inside this branch.
        if (group.vertexType == VertexType.SP_GROUP) {
            val levelWithParent = level.inc()
            val childGroups = group.childGroups ?: ArrayList()

            // Only the first of the group's parent groups is recorded as the row's parent.
            val parentGroups = group.parentGroups
            val assignGroupProps = AssignGroupProps(
                groupId = group.id,
                groupName = group.name,
                groupType = GroupType.CHILD_GROUP,
                childGroup = childGroups,
                isSelected = false,
                parent = parentGroups?.first(),
                level = levelWithParent
            )
            list.add(assignGroupProps)

            group.childGroups?.let {
                for (child in it) {
                    addSpGroupChildLevels(child, list, levelWithParent)
                }
            }
        }
    }

    /**
     * Next is enabled with full opacity exactly when at least one copy request is selected, and
     * dimmed to half opacity otherwise.
     */
    private val selectedSystemsForCopyListObserver = Observer<ArrayList<CopySpGroupRequest>> {
        binding.nextButton.isEnabled = it.isNotEmpty()
        binding.nextButton.alpha = if (it.isNotEmpty()) 1f else 0.5f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel.actionObservable.observe(this, MigrationFragmentObserver(this, 1))
        // These observers are tied to the fragment's lifecycle rather than the view's, so they
        // stay registered across view recreation while binding is reassigned in onCreateView.
        mViewModel.groupMediator.observe(this, groupListObserver)
        mViewModel.selectedSystemsForCopyList.observe(this, selectedSystemsForCopyListObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_send_to_group,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        val sendToGroupFragmentArgs = SendToGroupFragmentArgs.fromBundle(requireArguments())
        // Schedule mode selects the titles, the dialog text and whether copySchedule or
        // copySettings runs.
        val isScheduleMode = sendToGroupFragmentArgs.isInScheduleMode
        val args = SendToGroupFragmentArgs.fromBundle(requireArguments())
        val menuRequestId = args.menuId

        binding.groupsRecyclerView.apply {
            adapter = groupsAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        title = if (isScheduleMode) {
            getString(R.string.sp_group_send_to_group_scheduling_title)
        } else {
            getString(R.string.sp_group_send_to_group_settings_title)
        }

        binding.titleTextView.text = if (isScheduleMode) {
            getString(R.string.title_schedule_send_to_group)
        } else {
            getString(R.string.title_settings_send_to_group)
        }

        // Starts disabled; selectedSystemsForCopyListObserver enables it once something is
        // selected.
        binding.nextButton.isEnabled = false
        binding.nextButton.alpha = 0.5f
        binding.nextButton.setOnClickListener {
            if (mViewModel.selectedSystemsForCopyList.value.isNullOrEmpty().not()) {
                if (isScheduleMode) {
                    context?.let {
                        it.showDialog(
                            getString(R.string.alert_title_schedule_send_to_group),
                            getString(R.string.info_schedule_send_to_group),
                            getString(R.string.send),
                            getString(R.string.cancel),
                            {
                                // The selection is checked again when Send is pressed, since it
                                // can be reset while the dialog is open, for example by
                                // onDestroyView.
                                if (mViewModel.selectedSystemsForCopyList.value.isNullOrEmpty().not()) {
                                    mViewModel.copySchedule()
                                }
                            }
                        )
                    }
                } else {
                    context?.let {
                        it.showDialog(
                            getString(R.string.alert_title_settings_send_to_group),
                            getString(R.string.info_settings_send_to_group),
                            getString(R.string.send),
                            getString(R.string.cancel),
                            {
                                if (mViewModel.selectedSystemsForCopyList.value.isNullOrEmpty().not()) {
                                    // menuRequestId, read from the arguments, is only used by the
                                    // settings copy.
                                    mViewModel.copySettings(
                                        menuRequestId
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }

        // The fetched groups arrive through groupMediator and are rendered by groupListObserver.
        mViewModel.fetchGroups()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the selection makes a later visit start with nothing selected and Next
        // disabled.
        mViewModel.selectedSystemsForCopyList.value = arrayListOf()
        groupsAdapter.list.clear()
        groupsAdapter.settingMap.clear()
        groupsAdapter.notifyDataSetChanged()
    }
}
