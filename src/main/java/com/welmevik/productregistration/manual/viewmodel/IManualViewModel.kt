/*
 * Contract for the manual registration screen's text, date and next-button handlers.
 */
package com.welmevik.productregistration.manual.viewmodel

interface IManualViewModel {
    fun onOperatingInfoUpdate(text: CharSequence)
    fun onDateClick()
    fun onNextClick()
}
