/*
 * Shows a mixed list of a title header, selectable schedule modes, optional time rows and a button
 * row in one RecyclerView, and reports the user's choices through IButtonListener. getItemViewType
 * maps each item's class to a view-type number, onCreateViewHolder turns that number into a
 * holder, and onBindViewHolder casts the item back to its props and wires up the views. A click on
 * a mode changes the selected flags on the shared ScheduleModes objects in mList and requests
 * rebinds, so the button row reads that selection when it is bound again. In edit mode the modeid
 * field carries the chosen mode from one bind to the next.
 */
package com.welmevik.scheduling.schedulemode.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewTypeIllegalStateException
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.ItemButtonsBinding
import com.welmevik.scheduling.databinding.ItemModeSelectionBinding
import com.welmevik.scheduling.databinding.ItemTimeBinding
import com.welmevik.scheduling.databinding.ItemTitleMessageBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.props.ScheduleModes
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.welmevik.scheduling.schedulemode.vacation.view.viewholder.TimeViewHolder

/**
 * The constructor flags stay fixed for the adapter's whole life. Either isInEditMode or
 * vacationFlow switches mode rows to selection behaviour, and vacationFlow also picks which
 * button-row holder is used. isDisable only has an effect when it is true. Callers fill the public
 * mList, and only items of the four mapped classes can be shown.
 */
class ModeSelectionAdapter(
    private val listener: IButtonListener,
    private val isInEditMode: Boolean,
    private var modeid: Int,
    private val isDisable: Boolean?,
    private val vacationFlow: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     *  It Arraylist to store common object for all view types
     */
    val mList = arrayListOf<Any>()

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Dispatches on the holder class made in onCreateViewHolder. Each branch casts mList[position]
     * to the props class that getItemViewType matched, so the list contents and the type mapping
     * must stay in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ModeSelectionViewHolder -> {
                val model = mList[position] as ScheduleModes
                val listener = listener
                holder.binding.props = model
                // The layout treats the row as in edit mode when either flag is set, but the
                // selection sync further down reacts to isInEditMode alone.
                holder.binding.isInEditMode = isInEditMode || vacationFlow
                holder.binding.root.setOnClickListener {
                    // Click while selectable: clears every mode's flag and requests a rebind of
                    // each, records the clicked mode, and only then marks this model selected. The
                    // queued rebinds run later, so they already see the new flag.
                    if (isInEditMode || vacationFlow) {
                        mList.forEachIndexed { index, item ->
                            if (item is ScheduleModes) {
                                item.selected = false
                                notifyItemChanged(index)
                                // absoluteAdapterPosition is read when the click happens, so the
                                // match follows the row even if items moved after this bind.
                                if (index == holder.absoluteAdapterPosition) {
                                    modeid = item.modeId
                                    listener.onModeItemSelected(modeid)
                                    // Refreshes the final list position so that a button row
                                    // placed last can re-check whether it should be enabled. This
                                    // only works if that row is the last item in mList.
                                    notifyItemChanged(mList.size - 1)
                                }
                            }
                        }
                        model.selected = true
                    } else {
                        // Plain click: reports the clicked mode. Because vacationFlow is false in
                        // this branch, onPositiveClick always follows, so the click acts as an
                        // immediate confirm.
                        mList.forEachIndexed { index, item ->
                            if (item is ScheduleModes) {
                                if (index == holder.absoluteAdapterPosition) {
                                    listener.onModeItemSelected(item.modeId)
                                }
                            }
                        }
                        if (!vacationFlow)
                            listener.onPositiveClick()
                    }
                }

                // The mode with id 0 gets its info icon tinted with the divider colour.
                if (model.modeId == 0)
                    holder.binding.imageViewInfo.setColorFilter(
                        ContextCompat.getColor(
                            holder.binding.root.context,
                            R.color.colorSecondaryDivider
                        )
                    )
                holder.binding.imageViewInfo.setOnClickListener {
                    listener.onModeInfoButtonClicked(model.modeId, model.name)
                }
                // In edit mode the selected flag is recomputed from modeid on every bind. After a
                // click sets modeid, the rebinds leave the mode whose id matches selected. The
                // listener also hears the current id each time a mode row binds.
                if (isInEditMode) {
                    model.selected = model.modeId == modeid
                    listener.onModeItemSelected(modeid)
                }

                holder.binding.executePendingBindings()
            }
            is HeaderViewHolder -> {
                val model = mList[position] as TitleMessageProps
                holder.binding.props = model
            }
            is TimeViewHolder -> {
                val model = mList[position] as TimeProps
                holder.bind(model)
            }
            is ActionViewHolder -> {
                val model = mList[position] as ActionItemProps

                // In edit mode the cancel-mode button is shown, and the disable button appears
                // only when isDisable is true; a null value counts as false. Outside edit mode the
                // cancel and positive buttons are hidden.
                if (isInEditMode) {
                    holder.binding.cancelModeButton.visibility = View.VISIBLE
                    if (isDisable == true){
                        holder.binding.disableButton.visibility = View.VISIBLE

                    }else{
                        holder.binding.disableButton.visibility = View.GONE

                    }
                } else {
                    holder.binding.cancelButton.visibility = View.GONE
                    holder.binding.positiveButton.visibility = View.GONE
                }

                // The texts and listener go to the data-binding layout. executePendingBindings
                // applies them right away rather than on the next frame.
                holder.binding.positiveButtonText = model.positiveButtonTitle
                holder.binding.negativeButtonText = model.negativeButtonTitle
                holder.binding.cancelButtonText = model.cancelButtonTitle
                holder.binding.disableButtonText = model.disableButtonTitle
                holder.binding.listener = listener
                holder.binding.executePendingBindings()
            }
            is VacationActionViewHolder -> {
                val model = mList[position] as ActionItemProps

                // Vacation button rows always hide the cancel button and show the cancel-mode
                // button, whatever isInEditMode is.
                holder.binding.cancelButton.visibility = View.GONE
                holder.binding.cancelModeButton.visibility = View.VISIBLE

                holder.binding.positiveButtonText = model.positiveButtonTitle
                holder.binding.cancelButtonText = model.cancelButtonTitle
                holder.binding.listener = listener
                val modeList = mList.filterIsInstance<ScheduleModes>()

                // The positive button is enabled only while some mode is selected. For example,
                // with three modes and none selected it is disabled at half opacity; after a click
                // marks one, it becomes enabled at full opacity once this row rebinds.
                val hasSelectedItem = modeList.isNotEmpty() && modeList.any { it.selected }
                val alpha = if (hasSelectedItem) 1f else .5f
                holder.binding.positiveButton.isEnabled = hasSelectedItem
                holder.binding.positiveButton.alpha = alpha

                holder.binding.executePendingBindings()
            }
        }
    }


    /**
     * The numbers returned here are the keys that onCreateViewHolder switches on. An item of any
     * other class throws.
     */
    override fun getItemViewType(position: Int): Int {
        when (mList[position]) {
            is TitleMessageProps ->
                return 0
            is ScheduleModes ->
                return 1
            is ActionItemProps ->
                return 2
            is TimeProps ->
                return 3

        }
        throw ViewHolderIllegalStateException()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val headerBinding: ItemTitleMessageBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_title_message,
                        parent,
                        false
                    )
                HeaderViewHolder(headerBinding)
            }
            1 -> {
                val modeSelectionBinding: ItemModeSelectionBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_mode_selection,
                        parent,
                        false
                    )
                ModeSelectionViewHolder(modeSelectionBinding)
            }
            2 -> {
                // Both branches inflate the same button layout. vacationFlow only decides which
                // holder class, and so which bind branch, handles the row.
                if (vacationFlow) {
                    val actionButtonBinding: ItemButtonsBinding =
                        DataBindingUtil.inflate(inflater, R.layout.item_buttons, parent, false)
                    VacationActionViewHolder(actionButtonBinding)
                } else {
                    val actionButtonBinding: ItemButtonsBinding =
                        DataBindingUtil.inflate(inflater, R.layout.item_buttons, parent, false)
                    ActionViewHolder(actionButtonBinding)
                }
            }
            3 -> {
                val timeViewHolder =
                    DataBindingUtil.inflate<ItemTimeBinding>(
                        inflater,
                        R.layout.item_time,
                        parent,
                        false
                    )
                // Time rows use a holder from the vacation package, which binds its own views
                // through bind().
                TimeViewHolder(timeViewHolder, parent.context, null)
            }
            else -> {
                throw ViewTypeIllegalStateException()
            }
        }
    }

    /**
     * The header, mode and both action holders only expose their binding, which onBindViewHolder
     * fills in.
     */
    inner class HeaderViewHolder(val binding: ItemTitleMessageBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ModeSelectionViewHolder(val binding: ItemModeSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ActionViewHolder(val binding: ItemButtonsBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class VacationActionViewHolder(val binding: ItemButtonsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
