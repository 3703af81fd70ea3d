/*
 * One-shot UI actions that the migration view model emits for its view to carry out.
 */
package com.welmevik.authorization.signin.migration

/**
 * States for MigrationViewModel
 */
enum class MigrationViewModelStates {
    ACTION_OPEN_TERMS, ACTION_OPEN_POLICY, ACTION_MIGRATE, ACTION_WARN_SOMETHING_WENT_WRONG, ACTION_SIGN_IN, SHOW_CONNECTION_MESSAGE
}
