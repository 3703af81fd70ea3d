/*
 * Lets DiffUtil match slave devices by slaveDeviceId and rebind a matched row only when equals
 * reports that the item differs.
 */
package com.welmevik.devicelist.view.diffUtil

import androidx.recyclerview.widget.DiffUtil

import com.welmevik.network.model.common.SlaveDevice

class SlaveDeviceAdapterUtil : DiffUtil.ItemCallback<SlaveDevice>(){
    override fun areItemsTheSame(oldItem: SlaveDevice, newItem: SlaveDevice) =
        oldItem.slaveDeviceId == newItem.slaveDeviceId

    override fun areContentsTheSame(oldItem: SlaveDevice, newItem: SlaveDevice) =
        oldItem == newItem

}
