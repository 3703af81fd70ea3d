/*
 * Stages of one recovery-link request as published by the repository.
 */
package com.welmevik.authorization.recovery

enum class RecoveryRepositoryStates {
    LOADING,
    SUCCESS,
    ERROR,
    UNKNOWN_EMAIL
}
