/*
 * Entity kinds that HaystackEntityModel picks by matching marker tag names against value.
 */
package com.welmevik.haystackparser

enum class EntityType(val value: String) {
    EQUIP("equip"),
    POINT("point"),
    MENU_ROOT("menuRoot"),
    MENU("menu"),
    EVENT("menuEvent"),
    OTHER("other")
}
