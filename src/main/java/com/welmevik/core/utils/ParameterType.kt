/*
 * Pairs each parameter control kind with a string value; DROPDOWN_LIST and MULTI_OPTION_VAL use
 * strings that differ from their names.
 */
package com.welmevik.core.utils

enum class ParameterType(val value: String) {
    NONE("none"),
    DISPLAY("display"),
    SLIDER("slider"),
    TOGGLE("toggle"),
    PLUSMINUS("plusminus"),
    OPTION("option"),
    DROPDOWN_LIST("dropdown"),
    TIME("time"),
    TEXT_BOX("textbox"),
    MULTI_OPTION_VAL("multiOption")
}
