/*
 * Handles a list emission for one of two fragments, chosen by classId. For classId 1 it takes a
 * list of Group values and refills the shared list of an SPGroupsAssignGroupFragment: first a
 * fixed entry for making a new top-level group, then the eligible groups, each followed by its
 * child levels. The result goes to groupsAdapter.updateUI. Any other classId reads the value as
 * VacationScheduleProps and hands their dates to the fragment's adapter.
 */
package com.welmevik.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.VertexType
import com.welmevik.pro.R
import com.welmevik.pro.representation.servicepartnergroups.props.AssignGroupProps
import com.welmevik.pro.representation.servicepartnergroups.utils.GroupType
import com.welmevik.pro.representation.servicepartnergroups.view.fragment.SPGroupsAssignGroupFragment
import com.welmevik.scheduling.schedulemode.vacation.props.VacationScheduleProps
import com.welmevik.scheduling.schedulemode.vacation.view.VacationCreateEditFragment

internal class FragmentObserver1(var fragment: Fragment, var classId: Int) : Observer<Any> {
    override fun onChanged(o: Any) {
        when (classId) {
            1 -> {
                val instance = fragment as SPGroupsAssignGroupFragment
                val groups = o as ArrayList<Group>
                // The same list instance is refilled on every emission, so clearing it first keeps
                // earlier rows from piling up before the adapter sees it again.
                instance.list.clear()
                // The leading entry has an empty id, no children, is not selected, has no parent
                // and sits at level 0.
                instance.list.add(
                    AssignGroupProps(
                        "", instance.getString(R.string.sp_group_make_top_level_group),
                        GroupType.NEW_TOP_LEVEL_GROUP, ArrayList(), false, null, 0
                    )
                )
                for (group in groups) {
                    // Only SP_GROUP vertices are listed, and the group whose name equals the
                    // currently selected group's name is skipped; for example, with "A" selected,
                    // groups A and B yield a row only for B.
                    if (group.vertexType == VertexType.SP_GROUP && instance.mViewModel.currentSelectedGroup.value?.groupName != group.name) {
                        instance.list.add(
                            AssignGroupProps(
                                groupId = group.id, groupName = group.name,
                                groupType = GroupType.EXISTING_TOP_LEVEL_GROUP,
                                childGroup = group.childGroups?: ArrayList(),
                                isSelected = instance.checkIfSelected(group.childGroups),
                                parent = group.parentGroups?.firstOrNull(),
                                level = 0
                            )
                        )
                        // Each direct child is passed to addSpGroupChildLevels with the shared
                        // list and level 0, right after its parent's row is added.
                        group.childGroups?.forEach { childGroup ->
                            instance.addSpGroupChildLevels(childGroup, instance.list, 0)
                        }
                    }
                }
                instance.groupsAdapter.updateUI(instance.list)
            }
            else -> {
                val instance = fragment as VacationCreateEditFragment
                val vacationSchedulesProps = o as List<VacationScheduleProps>
                // Only each schedule's dates are kept, in input order, in a fresh ArrayList.
                instance.updateAdapter(ArrayList(vacationSchedulesProps.map { it.dates }))
            }
        }
    }
}
