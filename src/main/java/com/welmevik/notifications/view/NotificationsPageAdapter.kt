/*
 * Shows notifications in a RecyclerView, with a header row at adapter position 0 followed by one
 * row per list item, so list index equals adapter position minus one. updateUI appends each loaded
 * page, and page 1 replaces what is already shown. A left swipe removes a row and asks the view
 * model to reset that notification, but only while canEdit is true. The header binding is kept so
 * that viewBinding can expose it once the header row has been created.
 */
package com.welmevik.notifications.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.databinding.ItemNotificationBinding
import com.welmevik.notifications.databinding.ItemNotificationHeaderBinding
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.utils.swipe.INotificationsSwipeTouchable
import com.welmevik.notifications.viewmodel.INotificationsViewModel
import com.welmevik.notifications.viewmodel.NotificationsViewModel
import com.welmevik.pro.R

class NotificationsPageAdapter(
    viewModel: NotificationsViewModel,
    val systemType: SystemType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), INotificationsSwipeTouchable {

    val viewModel: INotificationsViewModel = viewModel
    val notificationList = ArrayList<NotificationItem>()
    lateinit var inviteFormBinding: ItemNotificationHeaderBinding
    var canEdit = false

    /**
     * The extra row is the header, so an empty list still yields one row.
     */
    override fun getItemCount() = notificationList.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else {
            // A severity of 1 gives TYPE_CRITICAL and any other value gives TYPE_NORMAL. For
            // example, position 3 reads list index 2.
            if (notificationList[position - 1].severity != 1) {
                TYPE_NORMAL
            } else {
                TYPE_CRITICAL
            }
        }
    }

    /**
     * Returns null until onCreateViewHolder has inflated the header, which avoids reading an
     * uninitialised lateinit field.
     */
    val viewBinding: ItemNotificationHeaderBinding?
        get() = if (::inviteFormBinding.isInitialized) inviteFormBinding else null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is NotificationHeadingViewHolder -> holder.bind()
            is NotificationViewHolder -> holder.bind(position)
            else -> Unit
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_HEADER -> {
                // This field is overwritten each time a header holder is created, so it always
                // refers to the most recent header binding.
                inviteFormBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_notification_header, parent, false
                )
                NotificationHeadingViewHolder(inviteFormBinding)
            }
            else -> {
                // Normal and critical rows inflate the same layout; their view types only keep
                // them in separate recycling pools.
                val binding = DataBindingUtil.inflate<ItemNotificationBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_notification, parent, false
                )
                NotificationViewHolder(binding)
            }
        }

    override fun swipeLeft(position: Int) {
        if (canEdit) {
            // The header occupies adapter position 0, so list indices are shifted by one
            val removeAtPosition = position - 1
            val removedItem = notificationList[removeAtPosition]
            // The view model is told about the item before it is removed from the local list.
            viewModel.resetNotification(systemType, removedItem)
            notificationList.removeAt(removeAtPosition)
            notifyItemRemoved(position)
        } else {
            // With editing disabled, rebinding the row brings the swiped view back into place.
            notifyItemChanged(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateUI(currentPage: Int, notificationList: List<NotificationItem>?) {
        // On page 1 the old rows are cleared before new ones are appended, so insert positions
        // start again right after the header.
        if (currentPage == 1 && this.notificationList.isNotEmpty()) {
            this.notificationList.clear()
            notifyDataSetChanged()
        }
        // This is the first adapter position of the new rows. For example, with 10 items already
        // shown and a page of 5, rows 11 to 15 are reported as inserted.
        val updatePos = this.notificationList.size + 1

        notificationList?.let { iterator ->
            this.notificationList.addAll(iterator)
        }
        // A null page adds nothing and sends no insert notice.
        notificationList?.let {
            notifyItemRangeInserted(updatePos, it.size)
        }
    }

    inner class NotificationViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The item is captured here so the click listener reports the row that was bound, even
            // after positions shift.
            val notificationItem = notificationList[position - 1]
            binding.props = notificationItem
            binding.root.setOnClickListener {
                viewModel.onNotificationItemClick(notificationItem)
            }
        }
    }

    inner class NotificationHeadingViewHolder(val binding: ItemNotificationHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.viewModel = viewModel
            // The error text is hidden while loading or when any items exist. It shows only when
            // loading is finished and the list is empty.
            binding.errorText.visibility = View.GONE.takeIf {
                viewModel.loadingProcess.value == true ||
                        notificationList.isNotEmpty()
            } ?: View.VISIBLE

            // Applies the binding changes at once, so the header shows current values when it is
            // laid out.
            binding.executePendingBindings()
        }

    }

    companion object {
        /**
         * The header type just has to differ from the two item types.
         */
        const val TYPE_HEADER = -1
        const val TYPE_NORMAL = 2
        const val TYPE_CRITICAL = 1
    }

}
