/*
 * Binds each cloud device to one row of the device list: its version and connection labels, a
 * firmware update button or an "updated" tick, its accessory names, a spare-parts link and a
 * nested list of its slave devices. ListAdapter diffs submitted lists with DeviceListDiffUtil, and
 * onBindViewHolder fills a recycled row from currentList. Each view holder owns its own
 * SlaveListAdapter, built with the same flags. On bind, that adapter gets the parent serial number
 * before it gets the slave list. Update taps reach the listener only for a device that is not
 * disconnected, when the user is admin and forceUpdate is set.
 */
package com.welmevik.devicelist.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.devicelist.databinding.ItemDeviceListBinding
import com.welmevik.devicelist.props.CloudDeviceProps
import com.welmevik.devicelist.utils.DeviceListUtils
import com.welmevik.devicelist.utils.IDeviceListListener
import com.welmevik.devicelist.view.DeviceListFragment
import com.welmevik.devicelist.view.diffUtil.DeviceListDiffUtil
import com.welmevik.network.model.common.CloudConnectionState
import com.welmevik.network.model.common.CloudDeviceAccessory
import com.welmevik.pro.R

/**
 * The update and spare-parts flags are fixed for the adapter's lifetime and passed to every slave
 * adapter; in the pro app only forceUpdate enables update controls, otherwise either forceUpdate
 * or requestUpdate does.
 */
class DeviceListAdapter(
    val context: Context,
    val accessManager: IAccessManager,
    listener: DeviceListFragment,
    val isProApp: Boolean,
    val requestUpdate: Boolean,
    val forceUpdate: Boolean,
    val isSparePartVisible: Boolean
) :
    ListAdapter<CloudDeviceProps, RecyclerView.ViewHolder>(DeviceListDiffUtil()) {

    /**
     * Callbacks go through this interface type, assigned from the fragment in the init block at
     * the end of the class.
     */
    val listener: IDeviceListListener

    inner class DeviceViewHolder(val binding: ItemDeviceListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Built once per view holder, so a recycled row keeps the same slave adapter and only its
         * parent serial and list change on each bind.
         */
        val slaveAdapter = SlaveListAdapter(
            context, listener as DeviceListFragment, isProApp, forceUpdate, requestUpdate, isSparePartVisible
        )
        init {
            with(binding) {
                // Each new view holder attaches its own slave adapter to its nested
                // RecyclerView.
                binding.slavesRecyclerView.adapter = slaveAdapter
            }
        }

        /**
         * Shows the update button when updateRequired is set; otherwise the tick shows only if
         * both version and desiredVersion are non-empty, so version "1.2" with an empty
         * desiredVersion hides both views.
         */
        fun handleButtonVisibility(binding: ItemDeviceListBinding, item: CloudDeviceProps) {
            if (item.updateRequired) {
                with(binding) {
                    update.visibility = View.VISIBLE
                    txvUpdated.visibility = View.GONE
                }
            } else {
                with(binding) {
                    update.visibility = View.GONE
                    txvUpdated.visibility =
                        if (item.version.isEmpty() || item.desiredVersion.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * The row is inflated with attachToParent false because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(
            DataBindingUtil.inflate<ItemDeviceListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_device_list,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DeviceViewHolder.
        val viewHolder = holder as DeviceViewHolder
        val item = currentList[position]
        val binding = viewHolder.binding
        with(binding) {
            // Assigning props lets the layout's binding expressions read the item.
            props = item
            // The localized version label is prefixed only when the version is non-empty.
            item.version?.takeIf { it.isNotEmpty() }?.let { version ->
                binding.version.text = "${context.getString(R.string.device_list_version)} $version"
            }
            // Any state other than connected or disconnected shows the unknown text.
            val connectionText = when (item.connectionState) {
                CloudConnectionState.DISCONNECTED -> context.getString(R.string.offline)
                CloudConnectionState.CONNECTED -> context.getString(R.string.online)
                else -> context.getString(R.string.device_list_unknown)
            }
            binding.deviceConnectionState.text = connectionText

            // When neither applicable flag is set, both update views are hidden whatever
            // updateRequired says.
            if (isProApp) {
                if (forceUpdate) {
                    viewHolder.handleButtonVisibility(this, item)
                } else {
                    update.visibility = View.GONE
                    txvUpdated.visibility = View.GONE
                }
            } else {
                if (forceUpdate || requestUpdate) {
                    viewHolder.handleButtonVisibility(this, item)
                } else {
                    update.visibility = View.GONE
                    txvUpdated.visibility = View.GONE
                }
            }
            binding.update.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_hamburger_firmware,
                0
            )
            // The offline check comes first, so even an admin tapping a disconnected device gets
            // the offline error; outside the pro app with only requestUpdate set, the button can
            // be visible but a tap shows the no-access message.
            binding.update.setOnClickListener {
                if (item.connectionState == CloudConnectionState.DISCONNECTED) {
                    showInfo(
                        binding.update.context,
                        binding.update.context.getString(R.string.common_device_offline_error)
                    )
                } else if (accessManager.isAdmin().value!! && forceUpdate) {
                    listener.onUpdateButtonClick(item)
                } else {
                    showInfo(
                        binding.update.context,
                        binding.update.context.getString(R.string.common_no_access_message)
                    )
                }
            }
            binding.txvUpdated.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_ticks_green, 0
            )
            // Clearing first keeps a recycled row from keeping accessory views added for a
            // previous device.
            binding.deviceAccessories.removeAllViews()
            // A null accessory list is copied as empty.
            val accessories =
                arrayListOf<CloudDeviceAccessory>().apply { addAll(item.accessories ?: emptyList()) }
            if (!accessories.isNullOrEmpty()) {
                binding.dividerView.visibility = View.VISIBLE
                binding.deviceAccessories.visibility = View.VISIBLE
                accessories.forEachIndexed { index, accessory ->
                    val accessoryTextView = TextView(context)
                    accessoryTextView.text = accessory.name
                    accessoryTextView.width = ViewGroup.LayoutParams.MATCH_PARENT
                    accessoryTextView.height = 120
                    accessoryTextView.setPadding(0, 15, 0, 5)
                    accessoryTextView.setTextColor(Color.GRAY)

                    binding.deviceAccessories.addView(accessoryTextView)

                    val dividerLine = View(context)
                    dividerLine.minimumHeight = 1
                    dividerLine.minimumWidth = ViewGroup.LayoutParams.MATCH_PARENT
                    dividerLine.setBackgroundColor(Color.GRAY)
                    binding.deviceAccessories.addView(dividerLine)
                }
            } else {
                binding.dividerView.visibility = View.GONE
                binding.deviceAccessories.visibility = View.GONE
            }
            // The spare-parts view of the parent row is keyed by the device's own serial number.
            DeviceListUtils.setupSparePartsView(
                isProApp,
                isSparePartVisible,
                binding.spareParts,
                listener,
                item.serialNumber
            )
            // The container is cleared again here, so the accessory rows left on screen are the
            // ones the loop below adds.
            binding.deviceAccessories.removeAllViews()
            if (accessories.isNullOrEmpty()) {
                binding.dividerView.visibility = View.GONE
            }
            val slaveDeviceList = item.slaveDevice
            // With no slaves the slave divider is hidden; the nested list then gets an empty list
            // below.
            if (slaveDeviceList.isNullOrEmpty()) {
                binding.slaveDividerView.visibility = View.GONE
            }
            accessories.forEachIndexed { index, accessory ->
                val accessoryTextView = TextView(context)
                accessoryTextView.text = accessory.name
                accessoryTextView.width = ViewGroup.LayoutParams.MATCH_PARENT
                accessoryTextView.height = 120
                accessoryTextView.gravity = Gravity.CENTER_VERTICAL
                accessoryTextView.setTextColor(Color.GRAY)
                binding.deviceAccessories.addView(accessoryTextView)

                // A divider goes only between rows: three accessories get two dividers, none after
                // the last.
                if (index != accessories.size - 1) {
                    val dividerLine = View(context)
                    dividerLine.minimumHeight = 1
                    dividerLine.minimumWidth = ViewGroup.LayoutParams.MATCH_PARENT
                    dividerLine.setBackgroundColor(Color.GRAY)
                    binding.deviceAccessories.addView(dividerLine)
                }
            }
            // Update slave adapter
            viewHolder.slaveAdapter.parentSerialNumber = item.serialNumber
            // The parent serial is set before the list is submitted so the slave rows' spare-parts
            // links use this device's serial.
            viewHolder.slaveAdapter.submitList(slaveDeviceList ?: emptyList())
        }
    }

    /**
     * The fragment is kept as the listener.
     */
    init {
        // The fragment passed in is stored as the listener.
        this.listener = listener
    }
}
