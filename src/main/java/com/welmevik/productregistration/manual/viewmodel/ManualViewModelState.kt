/*
 * Names five states of the manual registration screen: dialogs, error views and navigation.
 */
package com.welmevik.productregistration.manual.viewmodel

internal enum class ManualViewModelState {
    SHOW_DATE_DIALOG, SHOW_NO_CONNECTION_VIEW, SHOW_ERROR_LOADING_VIEW, PRODUCT_REGISTRATION_NOT_POSSIBLE, NAVIGATE_TO_CREATE_SYSTEM
}
