/*
 * Outcomes the register list screen can signal: scanner navigation, connection and
 * duplicate-product problems, general errors and list loads.
 */
package com.welmevik.productregistration.registerlist.viewmodel

enum class RegisterListViewModelState {
    ACTION_NO_INTERNET_CONNECTION,
    ACTION_MOVE_TO_SCANNER,
    ACTION_GENERAL_ERROR,
    ACTION_PRODUCT_ALREADY_EXIST,
    ACTION_REGISTERED_LIST_SUCCESS,
    ACTION_PENDING_LIST_SUCCESS
}
