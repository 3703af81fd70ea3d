/*
 * A RecyclerView adapter that shows a mixed list of MenuTitleProps headers and MenuSubTitleProps
 * entries through data binding. getItemViewType maps each element's class to type 0 or 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sets the props. Sub-menu
 * rows can show an alert on the profile entry when a firmware update is available, and a click
 * moves the shared selectedPos before passing the item's command to the listener. Title rows are
 * marked selected when their position equals selectedPos.
 */
package com.welmevik.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.core.utils.RecyclerViewExceptions
import com.welmevik.core.utils.manager.featuremanager.IFeatureManager
import com.welmevik.menu.databinding.ItemMenuTitleBinding
import com.welmevik.menu.databinding.ItemSubMenuBinding
import com.welmevik.menu.props.MenuSubTitleProps
import com.welmevik.menu.props.MenuTitleProps

import java.util.ArrayList

class MenuAdapter(
    private val listener: IMenuClickListener,
    private val featureManager: IFeatureManager,
    private val context: Context,
    private val isConsumerApp: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill or replace this list and must notify the adapter themselves; any element that
     * is not one of the two props classes makes getItemViewType throw.
     */
    var menuList: ArrayList<Any> = ArrayList()
    /**
     * Starts as NO_POSITION, so no row is selected at first; it is written by sub-menu clicks but
     * read only when binding title rows.
     */
    private var selectedPos = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        return menuList.size
    }

    /**
     * The 0 and 1 returned here must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (menuList[position]) {
            is MenuTitleProps -> 0
            is MenuSubTitleProps -> 1
            else -> throw RecyclerViewExceptions.ViewTypeIllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MenuTitleViewHolder -> {
                holder.itemView.isSelected = selectedPos == position
                (menuList[position] as MenuTitleProps).also { holder.binding.props = it }
            }

            is SubMenuViewHolder -> {
                (menuList[position] as MenuSubTitleProps).also {
                    holder.binding.props = it
                    // The value is null before it is first set, and then the alert check is
                    // skipped entirely.
                    val isFirmwareUpdate = (featureManager.isFirmwareUpdateAvailable().value)
                    if (isFirmwareUpdate != null) {
                        // The match uses the localized profile string, so it depends on the title
                        // text matching that resource exactly.
                        if (it.title == context.getString(R.string.profile) && isFirmwareUpdate
                            && isConsumerApp
                        ) {
                            // A requested update and a forced update give the same visible alert;
                            // the alert is never hidden here.
                            if ((featureManager.availableFeature.value)?.requestUpdate == true) {
                                holder.binding.alert.visibility = View.VISIBLE
                            } else if ((featureManager.availableFeature.value)?.forceUpdate == true
                            ) {
                                holder.binding.alert.visibility = View.VISIBLE
                            }
                        }
                    }
                    // The old row at the bound position is refreshed, selectedPos moves to the
                    // holder's current layout position, and that row is refreshed before the
                    // command runs.
                    holder.binding.menuCellLayout.setOnClickListener { _ ->
                        notifyItemChanged(position)
                        selectedPos = holder.layoutPosition
                        notifyItemChanged(selectedPos)
                        listener.onItemClicked(it.clickCommand)
                    }
                }
                // Keeps this holder out of the recycle pool, so an alert made visible here is not
                // carried over to another row.
                holder.setIsRecyclable(false)
            }

            else -> throw RecyclerViewExceptions.BindViewHolderIllegalStateException()
        }
    }

    /**
     * View type 0 inflates the title layout and 1 inflates the sub-menu layout; any other type
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding: ItemMenuTitleBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_menu_title,
                    parent, false
                )
                MenuTitleViewHolder(
                    binding
                )
            }

            1 -> {
                val binding: ItemSubMenuBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_sub_menu, parent, false
                )
                SubMenuViewHolder(
                    binding
                )
            }

            else -> throw RecyclerViewExceptions.ViewHolderIllegalStateException()
        }
    }

    inner class MenuTitleViewHolder(val binding: ItemMenuTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SubMenuViewHolder(val binding: ItemSubMenuBinding) :
        RecyclerView.ViewHolder(binding.root)
}
