/*
 * Progress states the repository posts for one recovery-link request.
 */
package com.welmevik.authorization.recovery.repository

enum class RecoveryRepositoryState {
    LOADING,
    SUCCESS,
    ERROR,
    UNKNOWN_EMAIL
}
