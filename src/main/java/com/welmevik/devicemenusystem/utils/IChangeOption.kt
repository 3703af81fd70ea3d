package com.welmevik.devicemenusystem.utils

import com.welmevik.devicemenusystem.props.SendToGroupGroupProps

/**
 * interface for callbacks of menu item actions.
 */
interface IChangeOption {

    /**
     * when option item change it's data.
     */
    fun onOptionsSelected(
        parameterId: Long,
        changeValue: Int,
        unit: String,
        isHaystackRefresh: Boolean
    )

    /**
     * Called when a text setting is edited; isHaystackRefresh is passed along as in the other
     * change callbacks.
     */
    fun onTextSettingChanged(parameterId: Long, text: String, isHaystackRefresh: Boolean)

    /**
     * Same as ChangeValues but for switch btn.
     */
    fun onSwitchPressed(parameterId: Long, checked: Boolean, isHaystackRefresh: Boolean)

    /**
     * On event pressed.
     * returns event Id
     * @param eventId: event Id.
     */
    fun onEventPressed(eventId: Long)

    /**
     * When the scan btn pressed
     */
    fun onScannerClick(helperText: String)

    /**
     * Both are called when the user lacks the subscription or access needed for a menu item, so
     * the view can show the matching message.
     */
    fun showNoSubscription()
    fun showNoAccess()

    /**
     * When the help btn pressed.
     */
    fun onHelpClick()

    /**
     * When link to menu pressed.
     * returns link menu Id.
     */
    fun onLinkPressed(linkId: Long)

    /**
     * function that patch the date and time changes to the device.
     */
    fun updateDateTime(dateTime: DateTimeUpdateModel)

    /**
     * fetch the date time for the date time chain.
     */
    fun fetchDateTimeUpdates()

    /**
     * return the result of the device brand check.
     */
    fun isNibeBrand(): Boolean

    /**
     * Send to group menu action.
     */
    fun onSendToGroupClick(props: SendToGroupGroupProps)
}
