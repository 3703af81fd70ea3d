/*
 * Shows notification systems as checkable rows for one channel, email or push, which is fixed at
 * construction. updateUI supplies a sorted copy of the data and a hide flag, then redraws every
 * row. Each bind takes the row's selected state from that channel's flag. Each tap flips the
 * state, reports it to the listener and writes it back into the same item object.
 */
package com.welmevik.appsettings.profilesettings.notifications.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.appsettings.databinding.ItemNotificationSystemBinding
import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.appsettings.profilesettings.notifications.view.fragment.NotificationSystemsFragment
import com.welmevik.core.utils.IButtonListener
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.pro.R

import java.util.ArrayList

/**
 * The fragment is kept only through its IButtonListener type, so it must implement that interface;
 * isEmailEnable picks which per-item flag every row reads and writes.
 */
internal class NotificationSystemAdapter(
    listener: NotificationSystemsFragment,
    private val isEmailEnable: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val listener: IButtonListener = listener

    private var systemList = arrayListOf<NotificationSystemProps>()
    private var isItemDisable = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Both view type constants are 0, so every position takes the SYSTEM_ERROR branch and gets
        // the same row layout; the throw handles any other type value.
        return when (viewType) {

            SYSTEM_ERROR -> {

                SystemViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater, R.layout.item_notification_system, parent, false
                    ) as ItemNotificationSystemBinding
                )
            }

            else -> {
                throw ViewHolderIllegalStateException()
            }
        }
    }

    override fun getItemCount(): Int {
        return systemList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (systemList.size == 0) EMPTY_LIST
        else SYSTEM_ERROR
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SystemViewHolder -> {

                val currentItem = systemList[position]
                holder.binding.props = currentItem

                // This runs on every bind, so the check state always follows notifyByEmail or
                // notifyByPush and never an earlier isSelected value.
                if (isEmailEnable)
                    currentItem.isSelected = currentItem.notifyByEmail
                else
                    currentItem.isSelected = currentItem.notifyByPush


                // Hidden items still count in getItemCount; only the row and its divider collapse.
                if (isItemDisable) {
                    holder.binding.notificationItemRow.visibility = View.GONE
                    holder.binding.dividerView.visibility =
                        View.GONE
                } else {
                    holder.binding.notificationItemRow.visibility = View.VISIBLE
                    holder.binding.dividerView.visibility =
                        View.VISIBLE
                }

                holder.binding.root.setOnClickListener {
                    // Flips the shared item object and stores it in the active channel's flag, so
                    // the new state survives the row being bound again.
                    currentItem.isSelected = !currentItem.isSelected
                    holder.binding.imageViewCheck.visibility =
                        if (currentItem.isSelected) View.VISIBLE else View.INVISIBLE
                    // The listener gets the channel flags before the write-back below. For
                    // example, in email mode a tap on an item with notifyByEmail false reports
                    // true and false, and only then sets notifyByEmail to true.
                    listener.onNotificationSystemItemSelected(
                        currentItem.groupId,
                        currentItem.isSelected,
                        currentItem.notifyByEmail,
                        currentItem.notifyByPush
                    )
                    if (isEmailEnable)
                        currentItem.notifyByEmail = currentItem.isSelected
                    else
                        currentItem.notifyByPush = currentItem.isSelected
                }
            }
        }
    }


    /**
     * Replaces the shown systems, sorted by name ignoring case, and sets whether the rows are hidden.
     */
    fun updateUI(disable: Boolean, systemList: ArrayList<NotificationSystemProps>) {
        // Names are lowercased before comparing and a null name sorts first; sortedWith returns a
        // new list, so the caller's list keeps its order.
        val sortedSystemList =
            systemList.sortedWith(compareBy { x -> x.name?.lowercase() })
        this.systemList = ArrayList(sortedSystemList)
        this.isItemDisable = disable
        notifyDataSetChanged()
    }

    inner class SystemViewHolder(val binding: ItemNotificationSystemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        // Both cases use the single system row layout
        private const val SYSTEM_ERROR = 0
        private const val EMPTY_LIST = 0
    }

}
