/*
 * Lists the states that a customer support repository load can report.
 */
package com.welmevik.faq.customersupport.repository

enum class CustomerSupportRepositoryState {
    LOADING, SUCCESS, ERROR_LOADING, NO_NETWORK,SYSTEM_FETCHED
}
