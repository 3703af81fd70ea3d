package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

/**
 * Holds the parsed value: true for T, false for F.
 */
class HaystackBoolean(val value: Boolean) : HaystackValue()
