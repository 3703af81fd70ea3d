/*
 * Actions MigrationViewModel emits on actionObservable, from clicks, repository states or a
 * missing connection.
 */
package com.welmevik.authorization.signin.migration.viewmodel

enum class MigrationViewModelEvent {
    ACTION_OPEN_TERMS,
    ACTION_OPEN_POLICY,
    ACTION_MIGRATE,
    ACTION_USER_ALREADY_EXISTS,
    ACTION_WARN_SOMETHING_WENT_WRONG,
    ACTION_SIGN_IN,
    SHOW_CONNECTION_MESSAGE
}
