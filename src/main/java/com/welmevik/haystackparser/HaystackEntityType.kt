/*
 * Mutable holder for an entity's kind, left null until HaystackEntityModel assigns it.
 */
package com.welmevik.haystackparser

class HaystackEntityType {
    var entityType: EntityType? = null
}
