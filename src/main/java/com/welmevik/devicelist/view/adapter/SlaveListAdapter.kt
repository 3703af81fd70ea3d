/*
 * Binds the slave devices of one parent device inside that parent's row. For each slave, it first
 * works out whether a firmware update is pending from the current and pending firmware versions.
 * It then shows the update button or the "updated" tick under the same flag rules as the parent
 * adapter. Update taps go straight to the listener's onSlaveUpdateClick. The spare-parts link uses
 * parentSerialNumber, which the parent adapter sets before it submits each list.
 */
package com.welmevik.devicelist.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.devicelist.databinding.ItemSlaveListBinding
import com.welmevik.devicelist.utils.DeviceListUtils
import com.welmevik.devicelist.utils.IDeviceListListener
import com.welmevik.devicelist.view.DeviceListFragment
import com.welmevik.devicelist.view.diffUtil.SlaveDeviceAdapterUtil
import com.welmevik.network.model.common.CloudConnectionState
import com.welmevik.network.model.common.SlaveDevice
import com.welmevik.pro.R

/**
 * The parameter order is forceUpdate then requestUpdate, the reverse of DeviceListAdapter, and the
 * parent passes them by position in this order.
 */
class SlaveListAdapter(
    val context: Context,
    listener: DeviceListFragment,
    val isProApp: Boolean,
    val forceUpdate: Boolean,
    val requestUpdate: Boolean,
    val isSparePartVisible: Boolean
) : ListAdapter<SlaveDevice, RecyclerView.ViewHolder>(SlaveDeviceAdapterUtil()) {

    /**
     * The fragment is stored under its listener interface for slave update and spare-parts
     * callbacks.
     */
    val listener: IDeviceListListener = listener

    /** The parent device's serial number, whose spare parts the slave rows link to. */
    var parentSerialNumber: String = ""

    inner class SlaveViewHolder(val binding: ItemSlaveListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The row is inflated with attachToParent false because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlaveViewHolder {
        return SlaveViewHolder(
            DataBindingUtil.inflate<ItemSlaveListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_slave_list,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SlaveViewHolder.
        val viewHolder = holder as SlaveViewHolder
        val item = currentList[position]
        // Calculate isUpdateRequired
        val isUpdateRequired = item.deviceFirmware?.pendingFwVersion?.isNotEmpty() == true &&
                item.deviceFirmware?.currentFwVersion?.isNotEmpty() == true &&
                item.deviceFirmware?.currentFwVersion != item.deviceFirmware?.pendingFwVersion
        val binding = viewHolder.binding
        with(binding) {
            props = item

            // The connection label is written only when the slave reports a state.
            item.connectionState?.let {
                val connectionText = when (it) {
                    CloudConnectionState.DISCONNECTED -> context.getString(R.string.offline)
                    CloudConnectionState.CONNECTED -> context.getString(R.string.online)
                    else -> context.getString(R.string.device_list_unknown)
                }
                binding.slaveConnectionState.text = connectionText
            }
            // Unlike the parent row, once the flags allow update controls, the tick shows whenever
            // no update is pending, even if firmware versions are missing.
            if (isProApp) {
                if (forceUpdate) {
                    if (isUpdateRequired) {
                        binding.slaveUpdate.visibility = View.VISIBLE
                        binding.slaveTxvUpdated.visibility = View.GONE
                    } else {
                        binding.slaveUpdate.visibility = View.GONE
                        binding.slaveTxvUpdated.visibility = View.VISIBLE
                    }
                } else {
                    binding.slaveUpdate.visibility = View.GONE
                    binding.slaveTxvUpdated.visibility = View.GONE
                }
            } else {
                if (forceUpdate || requestUpdate) {
                    if (isUpdateRequired) {
                        binding.slaveUpdate.visibility = View.VISIBLE
                        binding.slaveTxvUpdated.visibility = View.GONE
                    } else {
                        binding.slaveUpdate.visibility = View.GONE
                        binding.slaveTxvUpdated.visibility = View.VISIBLE
                    }
                } else {
                    binding.slaveUpdate.visibility = View.GONE
                    binding.slaveTxvUpdated.visibility = View.GONE
                }
            }
            binding.slaveUpdate.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_hamburger_firmware,
                0
            )
            // No offline or admin check is made here; every tap goes to the listener with the
            // slave item.
            binding.slaveUpdate.setOnClickListener {
                listener.onSlaveUpdateClick(item)
            }
            binding.slaveTxvUpdated.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_ticks_green, 0
            )
            // Slave rows link spare parts by the parent's serial number, not by any serial of
            // their own.
            DeviceListUtils.setupSparePartsView(isProApp, isSparePartVisible, binding.spareParts, listener, parentSerialNumber)
        }
    }
}
