/*
 * Postal address split into four nullable text fields for display.
 */
package com.welmevik.pro.representation.systems.props

data class AddressProps(
    val lineOne: String?,
    val lineTwo: String?,
    val postalCodeAndCity: String?,
    val country: String?) {
}
