/*
 * Feeds a RecyclerView whose rows can be groups, assignable groups, selectable systems, an
 * empty-state row and one trailing button row, with the row kind chosen from the runtime class of
 * each entry in groupList. updateUI replaces the entries. getItemViewType maps each entry to a
 * number. onCreateViewHolder inflates the binding for that number, and onBindViewHolder fills it.
 * Taps on assign rows write the chosen group into SPGroupsViewModel, and taps on system rows go
 * through handleGroupSystem. Nested groups are not list entries; addView builds them as plain
 * views inside a row's child layout when that row is tapped.
 */
package com.welmevik.pro.representation.servicepartnergroups.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.VertexType
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ItemAddSystemToGroupBinding
import com.welmevik.pro.databinding.ItemAssignGroupBinding
import com.welmevik.pro.databinding.ItemGroupBinding
import com.welmevik.pro.databinding.ItemGroupButtonsBinding
import com.welmevik.pro.databinding.ItemNoGroupsBinding
import com.welmevik.pro.representation.servicepartnergroups.props.AddSystemToGroupProps
import com.welmevik.pro.representation.servicepartnergroups.props.AssignGroupProps
import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps
import com.welmevik.pro.representation.servicepartnergroups.props.NoGroupProps
import com.welmevik.pro.representation.servicepartnergroups.props.ServicePartnerNewChildGroupProps
import com.welmevik.pro.representation.servicepartnergroups.utils.GroupType
import com.welmevik.pro.representation.servicepartnergroups.utils.ISPGroupsClickListener
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModel

/**
 * isSecondary changes the button row's label and whether its buttons are enabled. isInEditMode
 * routes assign-row selection through handleEditProps. accessManager decides whether the button
 * row gets the click listener.
 */
class SPGroupsAdapter(
    private val listener: ISPGroupsClickListener,
    private val isSecondary: Boolean,
    private val viewModel: SPGroupsViewModel,
    private val isInEditMode: Boolean,
    private val accessManager: IAccessManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as Any because entries of several props classes share one list and are told apart only
     * by their class.
     */
    private val groupList = arrayListOf<Any>()
    /**
     * Read only while the button row binds, so the label changes only after that row is rebound.
     */
    var isInDeleteMode = false

    override fun getItemCount() = groupList.size

    /**
     * These numbers must match the branches of onCreateViewHolder. Number 3 is the fallback, so
     * any entry that is not one of the four props classes is drawn as the button row.
     */
    override fun getItemViewType(position: Int): Int =
        when (groupList[position]) {
            is GroupProps -> 0
            is AssignGroupProps -> 1
            is AddSystemToGroupProps -> 2
            is NoGroupProps -> 4
            else -> 3
        }

    /**
     * Each branch casts groupList[position] to the props class that produced the holder's view
     * type, which relies on getItemViewType and onCreateViewHolder staying paired.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ParentGroupViewHolder -> {
                val props = groupList[position] as GroupProps
                holder.binding.apply {
                    noGroup.text = props.groupName
                    // The expand arrow shows only when at least one child has vertexType SP_GROUP.
                    // A group whose children are all other vertex types looks like a leaf.
                    if ((props.childGroups != null && props.childGroups.isNotEmpty() && props.childGroups.isNotEmpty() && props.childGroups.any { it.vertexType == VertexType.SP_GROUP })) {
                        expandButton.visibility = View.VISIBLE
                        // Every group with SP_GROUP children is marked open here, and the check
                        // after this block then stops its holder from being recycled, so child
                        // views built by the tap handler stay with this row.
                        props.isOpen = true
                        parentLayout.setOnClickListener {
                            childLayout.visibility = if (childLayout.visibility == View.VISIBLE)
                                View.GONE
                            else
                                View.VISIBLE
                            expandButton.animate().rotationBy(180f)
                                .setInterpolator(LinearInterpolator()).setDuration(256).start()
                            // The child views are rebuilt on every tap, whether opening or
                            // closing, so the container never holds duplicates. Only SP_GROUP
                            // children get a view.
                            childLayout.removeAllViews()
                            props.childGroups.forEach {
                                if (it.vertexType == VertexType.SP_GROUP) {
                                    addView(it, holder.binding.childLayout, holder.inflater)
                                }
                            }
                        }
                    } else {
                        // Reset explicitly because a holder that earlier showed an expandable
                        // group can be bound to this position.
                        childLayout.visibility = View.GONE
                        expandButton.visibility = View.GONE
                    }
                }
                if ((groupList[position] as GroupProps).isOpen) {
                    holder.setIsRecyclable(false)
                }
            }
            is AssignGroupViewHolder -> {
                val props = groupList[position] as AssignGroupProps
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                holder.binding.apply {
                    noGroup.text = props.groupName
                    // The left margin grows by 80 px per level: level 0 gives 0 and level 2 gives
                    // 160, which indents nested groups. The top margin is 8 and the right margin
                    // is 10.
                    params.setMargins(
                        props.level * 80,
                        8,
                        10,
                        0
                    )
                    parentLayout.setPadding(10, 10, 10, 10)
                    parentLayout.layoutParams = params

                    // In edit mode, a row that is already selected pushes its edit props into the
                    // view model during binding, before any tap.
                    if (props.isSelected && isInEditMode) {
                        viewModel.currentSelectedGroup.value = handleEditProps(props)
                    }

                    // Keeps a single selection. Every assign row is cleared and the whole list
                    // refreshed, then the tapped row is marked and its position refreshed.
                    // position is the value captured when this row was bound.
                    root.setOnClickListener {
                        groupList.apply {
                            forEach {
                                if (it is AssignGroupProps) {
                                    it.isSelected = false
                                }
                            }
                        }
                        notifyDataSetChanged()

                        props.isSelected = true
                        notifyItemChanged(position)
                        viewModel.apply {
                            // Outside edit mode, both live values receive the same request props.
                            // In edit mode, only currentSelectedGroup changes.
                            currentSelectedGroup.value = handleRequest(props)
                            if (!isInEditMode) {
                                selectedGroupToEdit.value = handleRequest(props)
                            }
                        }
                    }
                    imageCheck.visibility = if (props.isSelected)
                        View.VISIBLE
                    else
                        View.GONE
                }
                // Every assign row opts out of recycling.
                holder.setIsRecyclable(false)
            }
            is AddSystemToGroupViewHolder -> {
                val props = groupList[position] as AddSystemToGroupProps
                holder.binding.apply {
                    setProps(props)
                    // A selected system is reported to the view model again each time its row
                    // binds, not only when it is tapped.
                    if (props.isSelected) {
                        viewModel.handleGroupSystem(props, true)
                    }
                    root.setOnClickListener {
                        // Flips the selection, reports an add or a remove to the view model, then
                        // redraws the row.
                        props.isSelected = !props.isSelected
                        if (props.isSelected) {
                            viewModel.handleGroupSystem(props, true)
                        } else {
                            viewModel.handleGroupSystem(props, false)
                        }
                        notifyItemChanged(position)
                    }
                }
            }
            is NoGroupViewHolder -> {
                val props = groupList[position] as NoGroupProps
                holder.binding.setProps(props)
            }
            is ButtonViewHolder -> {
                holder.binding.apply {
                    // In primary mode, when the first entry is the empty-state row, edit and
                    // delete are disabled and dimmed to half opacity.
                    if (!this@SPGroupsAdapter.isSecondary && groupList[0] is NoGroupProps) {
                        deleteButton.isEnabled = false
                        deleteButton.alpha = 0.5f
                        editButton.alpha = 0.5f
                        editButton.isEnabled = false
                    } else {
                        deleteButton.isEnabled = true
                        deleteButton.alpha = 1f
                        editButton.alpha = 1f
                        editButton.isEnabled = true
                    }
                    setIsSecondary(this@SPGroupsAdapter.isSecondary)
                    // Label precedence: delete mode wins, then primary mode gives create, then
                    // save when the first entry is a system or empty-state row, else next.
                    // Example: secondary mode with an empty list means groupList[0] is the button
                    // entry itself, so the label is next.
                    setButtonText(
                        when {
                            isInDeleteMode -> {
                                holder.context.getString(R.string.app_settings_confirm_delete_positive_button)
                            }
                            !this@SPGroupsAdapter.isSecondary -> {
                                holder.context.getString(R.string.create)
                            }
                            groupList[0] is AddSystemToGroupProps || groupList[0] is NoGroupProps -> {
                                holder.context.getString(R.string.save)
                            }
                            else -> {
                                holder.context.getString(R.string.sign_up_button_next)
                            }
                        }
                    )
                    // The value must be non-null here. When it is false, this bind sets no
                    // listener on the button binding.
                    if (accessManager.canViewSystemData.value!!) {
                        setListener(this@SPGroupsAdapter.listener)
                    }
                }
            }
            else -> throw RecyclerViewExceptions.BindViewHolderIllegalStateException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The same inflater is handed to ParentGroupViewHolder, so taps can inflate nested group
        // views later.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                ParentGroupViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_group,
                        parent,
                        false
                    ),
                    inflater
                )
            }
            1 -> {
                AssignGroupViewHolder(
                    DataBindingUtil.inflate(
                        inflater, R.layout.item_assign_group, parent, false
                    )
                )
            }
            2 -> {
                AddSystemToGroupViewHolder(
                    DataBindingUtil.inflate(
                        inflater, R.layout.item_add_system_to_group, parent, false
                    )
                )
            }
            3 -> {
                // The context is kept so the button row can look up its label strings while
                // binding.
                ButtonViewHolder(
                    DataBindingUtil.inflate(
                        inflater, R.layout.item_group_buttons, parent, false
                    ), parent.context
                )
            }
            4 -> {
                NoGroupViewHolder(
                    DataBindingUtil.inflate(
                        inflater, R.layout.item_no_groups, parent, false
                    )
                )
            }
            else -> throw RecyclerViewExceptions.ViewHolderIllegalStateException()
        }
    }

    /**
     * Combines the group being edited, taken from selectedGroupToEdit (which must be non-null),
     * with the tapped row as its target location. The top-level id falls back to the row's own
     * groupId when the row has no parent. A missing parentGroupId or groupId becomes an empty
     * string, and a missing groupType becomes NEW_TOP_LEVEL_GROUP. The true flag is passed in
     * every case.
     */
    fun handleEditProps(props: AssignGroupProps): ServicePartnerNewChildGroupProps {
        val selectedGroup = viewModel.selectedGroupToEdit.value!!
        return ServicePartnerNewChildGroupProps(
            selectedGroup.parentGroupId ?: "",
            props.groupId,
            props.parent?.topLevelGroupId ?: props.groupId,
            selectedGroup.groupType ?: GroupType.NEW_TOP_LEVEL_GROUP,
            selectedGroup.groupName,
            selectedGroup.groupId ?: "",
            true,
            selectedGroup.parent,
            selectedGroup.childGroup,
            props.parent,
            props.groupType
        )
    }

    /**
     * Cases are checked in order: edit mode defers to handleEditProps, then a new top-level group,
     * then a row with no parent, then a row with a parent. In that last case the parent's
     * topLevelGroupId is the second argument and the flag is false.
     */
    private fun handleRequest(props: AssignGroupProps): ServicePartnerNewChildGroupProps {
        return when {
            isInEditMode -> {
                handleEditProps(props)
            }
            props.groupType == GroupType.NEW_TOP_LEVEL_GROUP -> {
                // For a new top-level group, both leading ids are empty strings.
                ServicePartnerNewChildGroupProps(
                    "",
                    "",
                    props.groupType,
                    props.groupName,
                    props.groupId,
                    props.parent,
                    props.childGroup,
                    props.parent
                )
            }
            props.parent == null -> {
                // With no parent, the row's own groupId fills both leading id arguments.
                ServicePartnerNewChildGroupProps(
                    props.groupId,
                    props.groupId,
                    props.groupType,
                    props.groupName,
                    props.groupId,
                    props.parent,
                    props.childGroup,
                    props.parent
                )

            }
            else -> {
                ServicePartnerNewChildGroupProps(
                    props.groupId,
                    props.parent.topLevelGroupId,
                    "",
                    props.groupType,
                    props.groupName,
                    props.groupId,
                    false,
                    props.parent,
                    props.childGroup,
                    props.parent,
                    props.groupType
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateUI(list: List<Any>) {
        // The old entries are dropped before the new ones are added, so positions always index the
        // new list plus the button entry.
        groupList.clear()
        // The selected systems are cleared before rebinding. Items that arrive already selected
        // are added back here, and again through line 141 as they bind.
        viewModel.selectedSystemList.clear()
        // Only system rows that arrive already selected are registered. All other entries are
        // ignored here.
        list.forEach {
            if (it is AddSystemToGroupProps && it.isSelected) {
                viewModel.handleGroupSystem(it, true)
            }
        }
        groupList.apply {
            addAll(list)
            // Trailing entry is shown as the button row
            add(Unit)
        }
        notifyDataSetChanged()
    }

    /**
     * Builds one nested group view and, on tap, its SP_GROUP children one level deeper by calling
     * itself. Deeper levels exist only after their own row has been tapped.
     */
    fun addView(
        props: Group,
        childContainer: LinearLayout,
        inflater: LayoutInflater
    ) {
        // Inflated with no parent, so layout params are set by hand. Each nested level gets a 20
        // px left margin inside its container's child layout, which adds up per depth.
        val childView = DataBindingUtil.inflate<ItemGroupBinding>(
            inflater, R.layout.item_group, null,
            false
        )
        val param = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        param.setMargins(20, 0, 0, 0)
        childView.root.layoutParams = param
        childView.noGroup.text = props.name
        // Only SP_GROUP nodes get a tap handler and an arrow. Any other vertex type is a plain
        // label.
        if (props.vertexType == VertexType.SP_GROUP) {
            childView.root.setOnClickListener {
                // Visibility toggles only when the node has SP_GROUP children; otherwise it stays
                // GONE.
                childView.childLayout.visibility =
                    if ((props.childGroups != null && props.childGroups.isNotEmpty() && props.childGroups.isNotEmpty()
                                && props.childGroups.any { it.vertexType == VertexType.SP_GROUP })
                    ) {
                        if (childView.childLayout.visibility != View.VISIBLE)
                            View.VISIBLE
                        else
                            View.GONE
                    } else
                        View.GONE
                // The arrow rotates 180 degrees over 256 ms on every tap, including taps on nodes
                // without children.
                childView.expandButton.animate().rotationBy(180f)
                    .setInterpolator(LinearInterpolator()).setDuration(256).start()
                // Clearing before re-adding keeps repeated taps from stacking duplicate children.
                childView.childLayout.removeAllViews()
                if (props.childGroups != null) {
                    for (group in props.childGroups) {
                        if (group.vertexType == VertexType.SP_GROUP) {
                            addView(group, childView.childLayout, inflater)
                        }
                    }
                }
            }
            if (props.childGroups != null && props.childGroups.isNotEmpty() && props.childGroups.isNotEmpty() && props.childGroups.any { it.vertexType == VertexType.SP_GROUP }) {
                childView.expandButton.visibility = View.VISIBLE
            }
        }
        // The new view is attached to the container passed in, which is either a list row's child
        // layout or that of another nested view.
        childContainer.addView(childView.root)
        childContainer.invalidate()
    }

    inner class AddSystemToGroupViewHolder(val binding: ItemAddSystemToGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NoGroupViewHolder(val binding: ItemNoGroupsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Carries the inflater so the row's tap handler can pass it to addView.
     */
    inner class ParentGroupViewHolder(val binding: ItemGroupBinding, val inflater: LayoutInflater) :
        RecyclerView.ViewHolder(binding.root)

    inner class AssignGroupViewHolder(val binding: ItemAssignGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ButtonViewHolder(val binding: ItemGroupButtonsBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root)
}
