/*
 * Builds an entity from a parsed tag map. The secondary constructor needs an "id" tag, derives the
 * entity kind from the marker-valued tags, and only then stores the id, the kind and the whole
 * map. Without an id or without any marker, the model keeps its defaults: null entityId and type,
 * and empty tags. hasMarker then queries whatever tags were stored.
 */
package com.welmevik.haystackparser

import com.welmevik.haystackparser.valuetypes.HaystackMarker
import com.welmevik.haystackparser.valuetypes.HaystackRef

class HaystackEntityModel() {
    val id: Int = 0
    var entityId: HaystackRef? = null
    var type: HaystackEntityType? = null
    var tags: MutableMap<String, HaystackValue> = mutableMapOf()

    constructor(
        tags: LinkedHashMap<String, HaystackValue>
    ) : this() {
        // Returns early with every default left in place when the map has no "id" key.
        val id = tags[TagType.ID.value] ?: return
        var haystackEntityType = HaystackEntityType()

        for ((k, v) in tags) {
            if (v !is HaystackMarker) continue
            when (k) {
                EntityType.EQUIP.value -> {
                    haystackEntityType.entityType = EntityType.EQUIP
                }

                EntityType.POINT.value -> {
                    haystackEntityType.entityType = EntityType.POINT
                }

                EntityType.MENU_ROOT.value -> {
                    haystackEntityType.entityType = EntityType.MENU_ROOT
                }

                EntityType.MENU.value -> {
                    haystackEntityType.entityType = EntityType.MENU
                }

                EntityType.EVENT.value -> {
                    haystackEntityType.entityType = EntityType.EVENT
                }
            }

            // The first marker that is not a known kind sets OTHER, but a later known marker still
            // overwrites it, so {site, equip} yields EQUIP; among known kinds the last one wins,
            // so {equip, point} yields POINT.
            if (haystackEntityType.entityType == null) {
                haystackEntityType.entityType = EntityType.OTHER
            }
        }

        // Only reached when no tag value is a HaystackMarker, and then nothing is stored.
        if (haystackEntityType.entityType == null) {
            return
        }

        this.type = haystackEntityType
        // The id value must be a HaystackRef; any other type makes this cast throw
        // ClassCastException.
        this.entityId = id as HaystackRef
        this.tags = tags
    }

    /**
     * to check if the haystack has the given marker
     * @param marker as the string for the marker to find.
     * @return true if has it or false otherwise.
     */
    fun hasMarker(marker: String): Boolean {
        return this.tags[marker] is HaystackMarker
    }
}
