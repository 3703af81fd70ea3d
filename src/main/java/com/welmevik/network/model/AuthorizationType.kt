/*
 * Declares the two authorization kinds, AZUREADB2C and REGULAR, as enum constants.
 */
package com.welmevik.network.model

enum class AuthorizationType {
    AZUREADB2C,

    REGULAR
}
