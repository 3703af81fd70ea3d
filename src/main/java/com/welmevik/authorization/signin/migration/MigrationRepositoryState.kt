/*
 * Progress states of one migration request, from start to finish.
 */
package com.welmevik.authorization.signin.migration

/**
 * States of MigrationRepository
 */
enum class MigrationRepositoryState {
    REQUEST_START, RESPONSE_FAILURE, RESPONSE_SUCCESS, REQUEST_FINISH
}
