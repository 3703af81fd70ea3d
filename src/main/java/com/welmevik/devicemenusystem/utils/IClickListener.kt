/*
 * Declares the callbacks that menu items raise. Items are identified by a Long id, and setting
 * changes carry isOverrideView so the receiver knows which view sent them.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.devicemenusystem.props.SendToGroupListProps

interface IClickListener {
    fun onScannerClick(serialNumber: String)
    fun onHelpClick()
    fun onSwitchPressed(id: Long, isChecked: Boolean, isOverrideView: Boolean)
    fun onOptionsSelected(
        id: Long,
        index: Int,
        value: String,
        isOverrideView: Boolean
    )

    /**
     * This is the only member that returns a value. The UI queries it instead of reporting an
     * event through it.
     */
    fun isNibeBrand(): Boolean
    fun onTextSettingChanged(id: Long, value: String, isOverrideView: Boolean)
    fun updateDateTime(data: DateTimeUpdateModel)
    fun fetchDateTimeUpdates()
    fun onEventPressed(id: Long)
    fun onLinkPressed(id: Long)
    fun hideKeyboard()
    /**
     * The props may be null, so implementers must handle a missing group list.
     */
    fun onSendToGroupClick(sendToGroupListProps: SendToGroupListProps?)
    fun showNoAccess()
    fun showNoSubscription()
}
