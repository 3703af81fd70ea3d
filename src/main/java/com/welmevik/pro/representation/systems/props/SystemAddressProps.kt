/*
 * Holds a postal address as four optional text lines and gives it value equality, so instances
 * with the same lines compare and hash alike. SystemsProps depends on this when it compares
 * addresses.
 */
package com.welmevik.pro.representation.systems.props

class SystemAddressProps(
    val lineOne: String?,
    val lineTwo: String?,
    val postalCodeAndCity: String?,
    val country: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemAddressProps) return false

        if (lineOne != other.lineOne) return false
        if (lineTwo != other.lineTwo) return false
        if (postalCodeAndCity != other.postalCodeAndCity) return false
        if (country != other.country) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from 0 when lineOne is null. An address with all four lines null hashes to 0,
        // because every 31 * 0 + 0 step stays 0.
        var result = lineOne?.hashCode() ?: 0
        result = 31 * result + (lineTwo?.hashCode() ?: 0)
        result = 31 * result + (postalCodeAndCity?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SystemAddressProps(lineOne=$lineOne, lineTwo=$lineTwo, postalCodeAndCity=$postalCodeAndCity, country=$country)"
}
