/*
 * Setting control kinds, each carrying its lowercase string in value.
 */
package com.welmevik.scheduling.schedulemode.utils

enum class ModeSettingsType(val value: String) {
    SLIDER("slider"),
    ONOFF("onoff"),
    PLUSMINUS("plusminus"),
    ENUM("enum")
}
