package com.welmevik.scheduling.schedulemode.vacation.viewmodel

/**
 * One-shot actions sent to the view through actionObservable.
 */
enum class VacationViewModelEvent {

        /**
         * Sent when a vacation is to be added or edited, to open the edit vacation view
         */
        TO_EDIT_VACATION_VIEW,

        /**
         * Sent when the maximum number of vacations has been reached
         */
        SHOW_MAX_VACATIONS_NUMBER_ERROR
    }
