package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

/**
 * Declares no value field of its own, unlike the string and number types.
 */
class HaystackBoolean : HaystackValue()
