/*
 * A closed set of landing screen states, either Loading or Initial.
 */
package com.welmevik.authorization.redesign_authorization

sealed class LandingScreenState {
    data object Loading : LandingScreenState()
    data object Initial : LandingScreenState()
}
