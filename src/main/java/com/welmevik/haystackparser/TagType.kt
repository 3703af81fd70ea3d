/*
 * Names the tag keys used in entity tag maps. The value string, not the enum name, is the key that
 * gets matched. HaystackEntityModel uses ID.value to find an entity's reference.
 */
package com.welmevik.haystackparser

enum class TagType(val value: String) {
    ACCESS_LEVEL("accessLevel"),
    ACCESS_LEVEL_EXC("accessLevelExc"),
    ID("id"),
    ENTITY_ID("entityId"),
    /**
     * Matching uses this string, so code looking up DESC reads the "dis" key.
     */
    DESC("dis"),
    DESC_TEXT_ID("disTextId"),
    MENU_NAME("menuName"),
    MENU_REF("menuRef"),
    EVENT_ID("menuEventId"),
    WRITABLE("writable"),
    WRITABLE_FOR("writableFor"),
    MIN_VAL("minVal"),
    MAX_VAL("maxVal"),
    ENUM_TEXT_ID("enumTextId"),
    ENUM_VAL("enumVal"),
    ENUM_TEXT("enumText"),
    PRIO("prio"),
    PRESENTATION("presentation"),
    MENU_PRIORITY("menuPrio"),
    KIND("kind"),
    UNIT("unit"),
    TEXT_INPUT("textInput"),
    TEXT_REGEX("textRegex"),
    TEXT_HELPER("textHelper"),
    MAX_LENGTH("maxLen"),
    HELP("help"),
    DEPENDS_ON("dependOn"),
    DEPENDS_OR("dependOr"),
    DEPENDS_OPT("dependOpt"),
    DECIMALS("decimals"),
    INTERCEPT_VAL("interceptVal"),
    SCALE_VAL("scaleVal"),
    EQUIP_REF("equipRef"),
    TECH_ID("techId"),
    HAYSTACK_REFRESH("haystackRefresh"),
    STEP_VAL("stepVal")

}
