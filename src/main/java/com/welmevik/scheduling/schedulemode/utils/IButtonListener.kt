package com.welmevik.scheduling.schedulemode.utils

import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps

interface IButtonListener {

    /** On edit mode configuration  click*/
    fun onNextClick()

    /** On Positive button editmode configuration*/
    fun onPositiveClick()

    /** On cancel click on bottom dialog editmode configuration */
    fun onCancelClick()

    /** On disable click on bottom dialog editmode configuration */
    fun onDisableClick()

    fun onSettingClick(position: Int, isDisableProgressBar: Boolean)


    fun onModeItemSelected(position: Int)
    fun onModeClick(data : ScheduleModeProps)
    fun onModeSwipe(data: ScheduleModeProps)
    /**
     * This has a no-op default, so implementers may ignore info-button clicks.
     */
    fun onModeInfoButtonClicked(mode: Int , modeName: String ) = Unit

    fun onCancelButtonClick()
}
