/*
 * Declares the calls that fetch a user's accepted agreements and the latest ones.
 */
package com.welmevik.core.utils.services.useragreements

interface IUserAgreementsService {
    fun fetchUserAgreements(userId: String)
    fun fetchLatestAgreements()
}
