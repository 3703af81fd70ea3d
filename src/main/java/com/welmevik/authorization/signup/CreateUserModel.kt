/*
 * Groups the values needed to create a user: credentials, name, country and address lines, plus
 * the agreement and privacy-policy acceptance stored as Int.
 */
package com.welmevik.authorization.signup

import address.selectcountry.props.CountryProps

data class CreateUserModel(
    val email: String,
    val passphrase: String,
    val name: String,
    val country: CountryProps,
    val region: String,
    val city: String,
    val addressLineOne: String,
    val addressLineTwo: String,
    val postalCode: String,
    val acceptedAgreement: Int,
    val acceptedPrivacyPolicy: Int
)
