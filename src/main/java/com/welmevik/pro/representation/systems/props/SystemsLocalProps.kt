/*
 * Mutable holder for a serial number, manufacturer and name that is compared and hashed by all
 * three.
 */
package com.welmevik.pro.representation.systems.props

class SystemsLocalProps {
    /**
     * There is no constructor, so each lateinit field must be set before equals, hashCode or
     * toString runs. Reading an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var serialNumber: String
    lateinit var manufacturer: String
    lateinit var name: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemsLocalProps) return false

        if (serialNumber != other.serialNumber) return false
        if (manufacturer != other.manufacturer) return false
        if (name != other.name) return false

        return true
    }

    /**
     * The fields are var, so changing one after the object is used as a hash key leaves it under a
     * stale hash.
     */
    override fun hashCode(): Int {
        var result = serialNumber.hashCode()
        result = 31 * result + manufacturer.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String =
        "SystemsLocalProps(serialNumber=$serialNumber, manufacturer=$manufacturer, name=$name)"
}
