/*
 * Status values the repository publishes, from loading through distinct failure kinds.
 */
package com.welmevik.pro.representation.systems.repository

enum class SystemsRepositoryState {
    LOADING,
    SUCCESS,
    ERROR,
    NO_NETWORK,
    SYSTEM_DISCONNECTED,
    SERVER_ERROR,
    NOT_FOUND
}
