/*
 * Shows a mixed list of menu headings and clickable submenu rows in a RecyclerView, picking each
 * row's layout from the class of its item. getItemViewType maps CommonTextProps to 0 and
 * MenuSubTitleProps to 1. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * binds the props. A submenu click stores the selection in selectedPos, redraws the rows and
 * passes the row's action to the listener. The profile row's alert shows only in the consumer app
 * when both supplied update checks return true.
 */
package com.welmevik.menu.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.ui.RecyclerViewExceptions.BindViewHolderIllegalStateException
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewTypeIllegalStateException
import com.welmevik.menu.databinding.ItemMenuTitleBinding
import com.welmevik.menu.databinding.ItemSubMenuBinding
import com.welmevik.menu.props.MenuSubTitleProps
import com.welmevik.menu.utils.IMenuClickListener
import com.welmevik.pro.R
import props.CommonTextProps

class MenuAdapter(
    val listener: IMenuClickListener,
    val isUpdateAvailable: () -> Boolean,
    val forceUpdate: () -> Boolean,
    val isConsumerApp: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only CommonTextProps and MenuSubTitleProps may be added here, because getItemViewType throws
     * for any other type.
     */
    var menuList = ArrayList<Any>()
    override fun getItemCount(): Int = menuList.size
    override fun getItemViewType(position: Int): Int {
        return when (menuList[position]) {
            is CommonTextProps -> 0
            is MenuSubTitleProps -> 1
            else -> throw ViewTypeIllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MenuTitleViewHolder -> {
                // A heading is highlighted when its position equals selectedPos, and selectedPos
                // is set only by submenu clicks.
                holder.itemView.isSelected = selectedPos == position
                holder.binding.apply {
                    props = menuList[position] as CommonTextProps
                }
            }

            is SubMenuViewHolder -> {
                val currentMenuItem=menuList[position] as MenuSubTitleProps

                holder.binding.apply {
                    props = menuList[position] as MenuSubTitleProps
                    // The profile row is found by comparing its title with the localized profile
                    // string, so it matches only when the titles use the same resource.
                    if(props?.title == root.resources.getString(R.string.profile)){
                        if (isConsumerApp && isUpdateAvailable() && forceUpdate()){
                            alert.visibility = View.VISIBLE
                        }
                    }
                }
                // to provide single selection of menu items
                holder.binding.menuCellLayout.setOnClickListener {
                    notifyItemChanged(position)
                    // layoutPosition is read at click time, so the stored selection is the row's
                    // current position rather than the position it was bound at.
                    selectedPos = holder.layoutPosition
                    notifyItemChanged(selectedPos)
                    listener.onItemClicked(currentMenuItem.clickCommand)
                }
                // The submenu holder is kept out of recycling, so a visible alert or click
                // listener set here is not carried over to another row.
                holder.setIsRecyclable(false)

            }
            else -> throw BindViewHolderIllegalStateException()
        }
    }

    /**
     * These view type numbers must match getItemViewType: 0 inflates a heading and 1 inflates a
     * submenu row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> MenuTitleViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_menu_title, parent, false)
            )
            1 -> SubMenuViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_sub_menu, parent, false)
            )
            else -> throw ViewHolderIllegalStateException()
        }
    }


    /**
     * It starts as NO_POSITION, so no row is highlighted until the first submenu click.
     */
    var selectedPos = RecyclerView.NO_POSITION

    inner class SubMenuViewHolder(val binding: ItemSubMenuBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MenuTitleViewHolder(val binding: ItemMenuTitleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
