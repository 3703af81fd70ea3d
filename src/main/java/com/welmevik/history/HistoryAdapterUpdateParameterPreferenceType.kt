/*
 * Gson type token for deserializing a list of ChartParameterPreference entries.
 */
package com.welmevik.history

import com.google.gson.reflect.TypeToken
import com.welmevik.history.props.ChartParameterPreference

class HistoryAdapterUpdateParameterPreferenceType : TypeToken<List<ChartParameterPreference>>() {


}
