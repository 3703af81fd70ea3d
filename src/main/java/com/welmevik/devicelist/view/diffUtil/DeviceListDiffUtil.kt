/*
 * Lets RecyclerView's DiffUtil match device props by serial number, so a row is treated as the
 * same device across lists and redrawn only when equals reports a change.
 */
package com.welmevik.devicelist.view.diffUtil

import androidx.recyclerview.widget.DiffUtil

import com.welmevik.devicelist.props.CloudDeviceProps

class DeviceListDiffUtil : DiffUtil.ItemCallback<CloudDeviceProps>() {
    override fun areItemsTheSame(oldItem: CloudDeviceProps, newItem: CloudDeviceProps) =
        oldItem.serialNumber == newItem.serialNumber

    override fun areContentsTheSame(oldItem: CloudDeviceProps, newItem: CloudDeviceProps) =
        oldItem == newItem
}
