/*
 * Contract returning a unique phone identifier and a readable phone name.
 */
package com.welmevik.core.utils.manager.phone

interface IPhoneManager {
    fun fetchUniquePhoneId(): String
    fun getPhoneName(): String
}
