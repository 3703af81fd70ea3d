/*
 * Gson type token that captures ChartTimePreference through its generic superclass for
 * deserialization.
 */
package com.welmevik.history.chart

import com.google.gson.reflect.TypeToken
import com.welmevik.history.props.ChartTimePreference

@PublishedApi
internal class ChartTimePreferenceTypeToken : TypeToken<ChartTimePreference>()
