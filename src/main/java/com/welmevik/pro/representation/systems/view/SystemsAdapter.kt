/*
 * Feeds a RecyclerView with a mixed list of banners, remote systems, locally found systems and
 * service partner groups, choosing a layout by each item's class. getItemViewType maps the class
 * to a constant, onCreateViewHolder inflates the matching data-bound layout, and onBindViewHolder
 * casts the item back and sets it on the binding. Row clicks reach the fragment through
 * ISystemOnClickListener. Left swipes delete through the view model after an access check and, for
 * rows that are not local, a confirmation dialog. Swipe handling edits dataItems in place, so each
 * edit is paired with the matching notify call at the same index.
 */
package com.welmevik.pro.representation.systems.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.swipe.IItemSwipeTouchable
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ItemSystemBannerBinding
import com.welmevik.pro.databinding.ItemSystemBinding
import com.welmevik.pro.databinding.ItemSystemLocalBinding
import com.welmevik.pro.databinding.ItemSystemSpGroupBinding
import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps
import com.welmevik.pro.representation.systems.props.SystemsBannerProps
import com.welmevik.pro.representation.systems.props.SystemsLocalProps
import com.welmevik.pro.representation.systems.props.SystemsProps
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener
import com.welmevik.pro.representation.systems.view.fragment.SystemsListFragment
import com.welmevik.pro.representation.systems.viewmodel.SystemsViewModel

/**
 * The listener parameter is the fragment itself, so that fragment has to implement
 * ISystemOnClickListener for the field assignment below to compile.
 */
class SystemsAdapter(listener: SystemsListFragment,val viewModel:SystemsViewModel,private val accessManager: IAccessManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>(), IItemSwipeTouchable {
    /**
     * Indexes here are adapter positions; an item of any class other than the four handled ones
     * throws when its view type is looked up.
     */
    var dataItems: ArrayList<Any> = ArrayList()
    /**
     * Overwritten on each bind of a remote system row and read only within that bind.
     */
    private var tagList: List<String>? = null
    private val listener: ISystemOnClickListener = listener
    /**
     * Set in onCreateViewHolder and read by swipeLeft for a context, so a swipe can only be
     * handled after at least one row has been created.
     */
    private lateinit var parentLayout: ViewGroup

    inner class SystemsBannerViewHolder(val binding: ItemSystemBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SystemsSPGroupViewHolder(val binding: ItemSystemSpGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SystemsViewHolder(val binding: ItemSystemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Looked up by id rather than through the binding; it shows the row's tags.
         */
        val tagsRecyclerView: RecyclerView = binding.root.findViewById(R.id.tagsRecyclerView)
    }

    inner class SystemsLocalViewHolder(val binding: ItemSystemLocalBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * An unknown class throws here instead of falling back to a default row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataItems[position]) {
            is SystemsBannerProps -> BANNER_SYSTEM_ITEM
            is SystemsProps -> NORMAL_SYSTEM_ITEM
            is SystemsLocalProps -> LOCAL_SYSTEM_ITEM
            is GroupProps -> GROUP_ADD_SYSTEM_ITEM
            else -> {
                throw RecyclerViewExceptions.ViewTypeIllegalStateException()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        // Kept for swipeLeft, which has no view of its own to get a context from.
        parentLayout = parent
        return when (viewType) {
            BANNER_SYSTEM_ITEM -> {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding = DataBindingUtil.inflate<ItemSystemBannerBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_system_banner, parent, false
                )
                SystemsBannerViewHolder(binding)
            }

            NORMAL_SYSTEM_ITEM -> {
                val binding = DataBindingUtil.inflate<ItemSystemBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_system, parent, false
                )
                SystemsViewHolder(binding)
            }

            LOCAL_SYSTEM_ITEM -> {
                val binding = DataBindingUtil.inflate<ItemSystemLocalBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_system_local, parent, false
                )
                SystemsLocalViewHolder(binding)
            }

            GROUP_ADD_SYSTEM_ITEM -> {
                val binding = DataBindingUtil.inflate<ItemSystemSpGroupBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_system_sp_group,
                    parent,
                    false
                )
                SystemsSPGroupViewHolder(binding)
            }

            else -> {
                // Reached only if a view type other than the four constants is passed.
                throw RecyclerViewExceptions.ViewTypeIllegalStateException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is SystemsBannerViewHolder -> {
                holder.binding.props = dataItems[position] as SystemsBannerProps
            }

            is SystemsViewHolder -> {
                val item = dataItems[position] as SystemsProps
                // Null tags become an empty list, so the nested adapter always gets a list.
                tagList = item.tags ?: emptyList()
                holder.binding.props = item
                // A new tag adapter and layout manager are built on every bind, so a recycled row
                // never keeps tags from its previous item.
                val tagAdapter = TagItemAdapter(tagList!!)
                var flexboxLayoutManager = FlexboxLayoutManager(holder.itemView.context)
                // Wrapping lets tags flow onto several lines, packed from the start and stretched
                // to the height of their line.
                flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                flexboxLayoutManager.alignItems = AlignItems.STRETCH

                holder.tagsRecyclerView.layoutManager = flexboxLayoutManager
                holder.tagsRecyclerView.adapter = tagAdapter

                // The click lambda captures this bind's item, so a recycled row reports the item
                // it now shows.
                holder.binding.root.setOnClickListener {
                    listener.onSystemItemClick(item)
                }
            }

            is SystemsLocalViewHolder -> {
                val item = dataItems[position] as SystemsLocalProps
                with(holder.binding) {
                    props = item
                    // Handing the listener to the binding lets the layout wire its own clicks; no
                    // click listener is set in code for local or group rows.
                    listener = this@SystemsAdapter.listener
                }
            }

            is SystemsSPGroupViewHolder -> {
                val item = dataItems[position] as GroupProps
                with(holder.binding) {
                    props = item
                    listener = this@SystemsAdapter.listener
                }
            }

            else -> {
                throw RecyclerViewExceptions.BindViewHolderIllegalStateException()
            }
        }
    }

    override fun getItemCount(): Int {
        return this.dataItems.size
    }

    /**
     * The deletion path depends on the item and on access rights: local systems go at once, other
     * rows need admin or invite rights plus confirmation, and anyone else sees a notice while the
     * row is restored.
     */
    override fun swipeLeft(position: Int) {
        val item = dataItems[position]

        if (item is SystemsLocalProps) {
            // The row is removed before the view model call so it disappears without waiting; the
            // view model is then asked to fetch groups again.
            dataItems.removeAt(position)
            notifyItemRemoved(position)
            viewModel.deleteLocalSystem(item.serialNumber)
            viewModel.fetchGroups(true)
        }
        else if(accessManager.isAdmin.value!! || accessManager.canInviteCustomers.value!!){
            // The row is taken out before the dialog, so it stays hidden while the user decides.
            dataItems.removeAt(position)
            notifyItemRemoved(position)
            // Check if parentLayout.context is not null and it can get the string for this context
            parentLayout.context?.let { context ->
                val alert = parentLayout.context.getString(R.string.alert)
                val disconnect_message = parentLayout.context.getString(R.string.disconnect_message)
                val disconnect = parentLayout.context.getString(R.string.disconnect)
                val cancel = parentLayout.context.getString(R.string.cancel)
                // Confirm calls deleteSystem only for SystemsProps items, using their id.
                context.showDialog(alert, disconnect_message, disconnect, cancel, {
                    if (item is SystemsProps) {
                        viewModel.deleteSystem(item.id)
                    }
                }, {
                    // Cancel puts the same item back at its old index; a row swiped at position 3
                    // returns to position 3.
                    dataItems.add(position, item)
                    notifyItemInserted(position)
                })
            }
        }
        else{
            // Check if parentLayout.context is not null and it can get the string for this context
            parentLayout.context?.let { context ->
                context.showInfo(
                    parentLayout.context.getString(R.string.common_no_access_message)
                )
            }
            // Nothing was removed, so rebinding the row moves it back into place after the swipe
            // gesture.
            notifyItemChanged(position)
        }
    }

    /**
     * Banner and group types use negative values and the two system rows positive ones; the values
     * only need to be distinct so getItemViewType and onCreateViewHolder agree.
     */
    companion object {
        const val BANNER_SYSTEM_ITEM = -1
        const val NORMAL_SYSTEM_ITEM = 1
        const val LOCAL_SYSTEM_ITEM = 2
        const val GROUP_ADD_SYSTEM_ITEM = -2
    }

}
