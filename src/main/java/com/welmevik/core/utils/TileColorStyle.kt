/*
 * Two tile colour styles, each carrying a lowercase name string.
 */
package com.welmevik.core.utils

enum class TileColorStyle(val typeName: String) {
    GRADIENT("gradient"),
    INDIVIDUAL("individual")
}
