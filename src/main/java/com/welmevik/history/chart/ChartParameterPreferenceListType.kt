/*
 * Gson type token that deserializes a stored list of ChartParameterPreference.
 */
package com.welmevik.history.chart

import com.google.gson.reflect.TypeToken
import com.welmevik.history.props.ChartParameterPreference

class ChartParameterPreferenceListType : TypeToken<List<ChartParameterPreference>>()
