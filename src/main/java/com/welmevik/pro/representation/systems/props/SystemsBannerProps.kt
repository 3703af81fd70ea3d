/*
 * Wraps a banner title and treats two banners as equal, with the same hash, whenever their titles
 * match.
 */
package com.welmevik.pro.representation.systems.props

class SystemsBannerProps(
    val title: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemsBannerProps) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        return result
    }

    override fun toString(): String = "SystemsBannerProps(title=$title)"
}
