/*
 * Names the actions the partner view model sends to its view, wrapped in Event.
 */
package com.welmevik.pro.representation.partnerservice.viewmodel

enum class PartnerViewModelEvent {
    INITIAL,
    ACTION_SHOW_REQUEST_FAILED,
    ACTION_WARN_NO_ORGANIZATIONS_AVAILABLE,
    ACTION_MOVE_TO_SYSTEMS,
    ACTION_REGISTER_COMPANY,
    SHOW_NO_CONNECTION_MESSAGE,
    NOT_FOUND
}
