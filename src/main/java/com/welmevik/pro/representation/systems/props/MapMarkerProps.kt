/*
 * Value holder for a map marker. It has an id, optional coordinates, a title and an optional
 * linked SystemsProps, and equality and hashing cover all five.
 */
package com.welmevik.pro.representation.systems.props

class MapMarkerProps(
    val id: String,
    val latitude: Double?,
    val longitude: Double?,
    val title: String,
    val systemsProps: SystemsProps?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapMarkerProps) return false

        if (id != other.id) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (title != other.title) return false
        // Delegates to SystemsProps.equals, so a difference in any field of the linked system
        // makes the markers unequal.
        if (systemsProps != other.systemsProps) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A missing coordinate adds 0, so markers without a position still hash the same way every
        // time.
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (systemsProps?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MapMarkerProps(id=$id, latitude=$latitude, longitude=$longitude, title=$title, systemsProps=$systemsProps)"
    }
}
