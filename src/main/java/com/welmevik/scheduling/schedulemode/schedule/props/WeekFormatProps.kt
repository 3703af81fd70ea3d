/*
 * Selectable week format option with an id and display name.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

data class WeekFormatProps(
    val displayName: String,
    val id: Int,
    var isSelected: Boolean
) {
    /**
     * Uses the same three fields as the generated equals, so toggling isSelected changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeekFormatProps(id=$id, displayName=$displayName, isSelected=$isSelected)"
    }
}
