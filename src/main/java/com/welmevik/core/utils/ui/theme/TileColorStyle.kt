/*
 * Names the two tile coloring styles, each paired with its lowercase string key.
 */
package com.welmevik.core.utils.ui.theme

enum class TileColorStyle(val typeName: String) {
    GRADIENT("gradient"),
    INDIVIDUAL("individual")
}
