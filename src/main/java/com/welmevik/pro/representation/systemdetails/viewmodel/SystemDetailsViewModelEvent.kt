package com.welmevik.pro.representation.systemdetails.viewmodel

/**
 * Actions that SystemDetailsViewModel emits to the view, wrapped in Event, through
 * actionObservable.
 */
enum class SystemDetailsViewModelEvent {

    ACTION_WARN_SOMETHING_WENT_WRONG,
    ACTION_NO_NETWORK,
    ACTION_DEVICE_DISCONNECTED,
    ACTION_LOCAL_NOTIFICATION_FETCHED,
    ACTION_LOCAL_DEVICE_LIST_FETCHED
}
