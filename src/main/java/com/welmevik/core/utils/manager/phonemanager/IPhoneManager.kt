/*
 * Supplies a unique identifier for the phone and a readable device name.
 */
package com.welmevik.core.utils.manager.phonemanager

interface IPhoneManager {
    fun fetchUniquePhoneId(): String
    fun getPhoneName(): String
}
