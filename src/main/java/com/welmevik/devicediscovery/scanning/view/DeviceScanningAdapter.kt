package com.welmevik.devicediscovery.scanning.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicediscovery.databinding.ItemDeviceBinding
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.scanning.viewmodel.DeviceScanningViewModel
import com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel
import com.welmevik.pro.R

/**
 * DeviceScanningAdapter.kt is responsible for showing list of scanned devices and update list
 */
class DeviceScanningAdapter(viewModel: DeviceScanningViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stored as the interface type, so bindings reach only the members of
     * IDeviceScanningViewModel.
     */
    private val viewModel: IDeviceScanningViewModel = viewModel

    /**
     * recyclerview the adapter is attached to
     */
    private var recyclerView: RecyclerView?=null
    /**
     * holds list of devices
     */
    private val list: ArrayList<DeviceProps> = ArrayList()

    /**
     * return item count
     * @return- list size
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * onAttachedToRecyclerView is called when the adapter is attached to a recyclerview
     * @param recyclerView-recyclerview
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so updateUI can scroll. It stays null until attachment, and scrolling is skipped
        // until then.
        this.recyclerView = recyclerView
    }

    /**
     * binds the device at the given position
     * @param holder-itemViewHolder
     * @param position-selected item position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds because onCreateViewHolder creates only DeviceItemViewHolder.
        val binder = holder as DeviceItemViewHolder
        val props: DeviceProps =  list[position]
        binder.binding.props = props
        binder.binding.viewModel = viewModel
        // Applies the bindings now, so a recycled row doesn't briefly show the previous device.
        binder.binding.executePendingBindings()
    }

    /**
     * create view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemDeviceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_device, parent, false
        )
        return DeviceItemViewHolder(binding)
    }

    /**
     * inner class is for item view holder
     * @property binding
     */
    inner class DeviceItemViewHolder(val binding: ItemDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * used to update UI
     * @param deviceList- list of devices
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateUI(deviceList: List<DeviceProps>) {
        /**
         * Copies into the adapter's own list, so later changes to the caller's list don't show
         * until the next updateUI.
         */
        list.clear()
        list.addAll(deviceList)

        /**
         * There is no diffing, so every row is rebound on each update.
         */
        notifyDataSetChanged()

        recyclerView?.let {
            // Returns to the top so the first device in the new list is visible.
            it.smoothScrollToPosition(0)
        }
    }
}
