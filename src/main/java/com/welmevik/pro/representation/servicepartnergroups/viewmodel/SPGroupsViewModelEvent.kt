/*
 * Lists the one-shot events SPGroupsViewModel sends to its screen through actionObservable.
 */
package com.welmevik.pro.representation.servicepartnergroups.viewmodel

enum class SPGroupsViewModelEvent {
    SHOW_ERROR_MESSAGE,
    SHOW_NO_CONNECTION_MESSAGE,
    GROUP_CREATED,
    DELETED_SUCCESSFULLY,
    SCHEDULE_SUCCESS,
    SETTING_SUCCESS
}
