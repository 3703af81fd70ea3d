/*
 * Names the one-off actions a sign-up view model can ask its screen to perform, from opening the
 * second form to warnings and finishing.
 */
package com.welmevik.authorization.signup.viewmodel

enum class SignUpViewModelEvent {
    ACTION_SECOND_FORM,
    ACTION_OPEN_TERMS,
    ACTION_OPEN_POLICY,
    ACTION_WARN_EMAIL_IS_USED,
    ACTION_WARN_EMAIL_IS_IN_OLD_DATABASE,
    ACTION_WARN_SOMETHING_WENT_WRONG,
    ACTION_FINISH_REGISTRATION,
    SHOW_CONNECTION_MESSAGE
}
