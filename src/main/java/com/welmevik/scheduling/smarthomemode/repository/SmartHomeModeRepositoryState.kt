/*
 * Request lifecycle states; the view model maps start and finish to loader visibility and the
 * three responses to actions.
 */
package com.welmevik.scheduling.smarthomemode.repository

enum class SmartHomeModeRepositoryState {
	REQUEST_START,
	RESPONSE_FAILURE,
	RESPONSE_FAILURE_CANNOT_FETCH_MODE,
	RESPONSE_SUCCESS,
	REQUEST_FINISH,
}
