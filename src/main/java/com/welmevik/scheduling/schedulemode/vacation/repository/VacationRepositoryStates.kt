/*
 * Request lifecycle states that VacationRepository publishes through repositoryStates.
 */
package com.welmevik.scheduling.schedulemode.vacation.repository

enum class VacationRepositoryStates {
    LOADING,
    RESPONSE_SUCCESS,
    RESPONSE_FAILURE,
    LOADING_COMPLETED
}
