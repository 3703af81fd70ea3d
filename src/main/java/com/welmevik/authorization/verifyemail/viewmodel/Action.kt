/*
 * Sealed, so a when over actions needs no else branch.
 */
package com.welmevik.authorization.verifyemail.viewmodel

/**
 * What the main screen shows after the token of an e-mail confirmation link was checked.
 */
sealed class Action {
    data object EmailConfirmed : Action()
}
