/*
 * Shows a mixed list of operating-info rows and picks each row's layout from the item's runtime
 * type. getItemViewType maps OperatingInfoProps to 0 and OperatingInfoItemProps to 1.
 * onCreateViewHolder inflates the matching binding layout, and onBindViewHolder casts the item
 * back to set its props.
 */
package com.welmevik.pro.representation.operatinginfo.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.pro.R
import com.welmevik.pro.databinding.ItemOperatingInfoBinding
import com.welmevik.pro.databinding.ItemOperatingInfoListBinding
import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoProps
import com.welmevik.pro.representation.operatinginfo.utils.IOperatingInfoListClickListener
import com.welmevik.pro.representation.operatinginfo.view.fragment.OperatingInfoListFragment
import com.welmevik.pro.representation.systemdetails.props.OperatingInfoItemProps

class OperatingInfoAdapter(detailsClickListener: OperatingInfoListFragment?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is held only through the listener interface and may be null. It is passed into
     * the binding of each list row.
     */
    val detailsClickListener: IOperatingInfoListClickListener? = detailsClickListener

    var operatingInfoList = ArrayList<Any>()

    /**
     * Lists of 20 or fewer items use the position as id; larger lists combine the item's hashCode
     * with its position, so every row has its own id.
     */
    override fun getItemId(position: Int): Long =
        if (operatingInfoList.size > 20) {
            (operatingInfoList[position].hashCode().toLong() shl 32) or position.toLong()
        } else {
            // For example, with 21 items, an item with hashCode 5 at position 3 gets (5 shl 32) or
            // 3 = 21474836483. With 20 items, the same row gets 3.
            position.toLong()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any item type other than the two props classes gets -1 from getItemViewType and throws
        // here.
        return when (viewType) {
            0 -> {
                OperatingInfoItemViewHolder(
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_operating_info, parent, false)
                )
            }
            1 -> {
                OperatingInfoListItemViewHolder(
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_operating_info_list, parent, false)
                )
            }
            else -> throw ViewHolderIllegalStateException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (operatingInfoList[position]) {
            is OperatingInfoProps -> 0
            is OperatingInfoItemProps -> 1
            else -> -1
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Each cast assumes the item at this position still has the type that created the holder.
        when (holder) {
            is OperatingInfoItemViewHolder -> {
                holder.binding.apply {
                    props = operatingInfoList[position] as OperatingInfoProps
                }
            }
            is OperatingInfoListItemViewHolder -> {
                holder.binding.apply {
                    props = operatingInfoList[position] as OperatingInfoItemProps
                    listener = detailsClickListener
                }
            }
            else -> throw ViewHolderIllegalStateException()
        }
    }

    override fun getItemCount(): Int = operatingInfoList.size

    /**
     * Replaces the shown rows: category rows (OperatingInfoItemProps) or parameter rows
     * (OperatingInfoProps).
     */
    fun submitList(items: List<Any>) {
        // The items are copied into a new ArrayList, so later changes to the caller's list do not
        // alter the rows.
        operatingInfoList = ArrayList(items)
        // Every row is redrawn, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    /**
     * Type 1 rows, which also receive the click listener.
     */
    inner class OperatingInfoListItemViewHolder(val binding: ItemOperatingInfoListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Type 0 rows, which receive props only.
     */
    inner class OperatingInfoItemViewHolder(val binding: ItemOperatingInfoBinding) :
        RecyclerView.ViewHolder(binding.root)
}
