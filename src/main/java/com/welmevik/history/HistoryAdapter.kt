/*
 * Feeds a RecyclerView with a mixed list of header rows and parameter rows, and lets the user
 * switch parameters on or off for a chart. When the adapter is built, it loads a map from
 * parameter id to colour out of shared preferences. addItems replaces the rows and drops map
 * entries whose ids are no longer present. The first parameter view holder created loads the saved
 * chart selection into cacheLocalChartList and trims it to ids in the list; without a history
 * subscription it keeps a single entry. Binding activates rows found in that cache, and each row's
 * switch edits the cache, up to five entries with a subscription and one without, while telling
 * the listener to show or hide the chart button.
 */
package com.welmevik.history

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.RecyclerViewExceptions.BindViewHolderIllegalStateException
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewTypeIllegalStateException
import com.welmevik.history.databinding.ItemHistoryBinding
import com.welmevik.history.databinding.ItemHistoryHeaderBinding
import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.HistoryHeaderProps
import com.welmevik.history.props.HistoryProps
import com.welmevik.pro.R
import org.json.JSONObject

/**
 * listener receives the chart-button and max-parameters callbacks.
 * accessManager.isHistorySubscription chooses between multi-selection and single-selection, and a
 * null value counts as enabled. context is used only to open the default shared preferences.
 */
class HistoryAdapter(
    val listener: IHistoryItemClickListener,
    val accessManager: IAccessManager,
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds HistoryHeaderProps and HistoryProps objects in display order; any other element type
     * makes getItemViewType throw.
     */
    private val historyItems = arrayListOf<Any>()

    /**
     * Assigned in every onCreateViewHolder call and read in onBindViewHolder, which always follows
     * creation, so the lateinit is set by the time it is used.
     */
    private lateinit var parentLayout: ViewGroup
    /**
     * Parameter id to colour string, filled in init from "parameterColorValue". addItems removes
     * ids absent from the new rows, and unchecking a switch removes that parameter's id.
     */
    internal var parameterPreference = mutableMapOf<String, String>()

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(
        newItems: ArrayList<Any>
    ) {
        historyItems.clear()
        // Cleared so updateUiWithParameterPreference can again activate rows from the cache on the
        // next binds, even without a subscription.
        isValidSubscriptionCase = false
        historyItems.addAll(newItems)

        val newParameterList = arrayListOf<HistoryProps>()
        for (item in historyItems) {
            if (item is HistoryProps) {
                newParameterList.add(item)
            }
        }

        // Prunes the colour map to ids still in the list. Example: map {a, b} with new parameters
        // a and c leaves {a}; c is not added. An empty parameter list removes every entry.
        val iterator = parameterPreference.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val isKeyFoundInNewList =
                if (newParameterList.isNotEmpty())
                    newParameterList.any { it.parameterId == entry.key }
                else
                    false
            if (isKeyFoundInNewList) {
                continue
            } else {
                iterator.remove()
            }
        }

        // Every row is rebound, so activation is re-read from the cache.
        notifyDataSetChanged()
    }

    /**
     * Builds a fresh list of the activated parameter rows on each read, without headers. The
     * unchecked-switch path hides the chart button when this is empty.
     */
    val activeParameters: ArrayList<HistoryProps>
        get() = historyItems.filterIsInstance<HistoryProps>().filter { it.isActivated }
                as ArrayList<HistoryProps>

    override fun getItemCount(): Int {
        return historyItems.count()
    }

    override fun getItemViewType(position: Int): Int = when (historyItems[position]) {
        is HistoryProps -> VIEW_TYPE_PARAMETER
        is HistoryHeaderProps -> VIEW_TYPE_HEADER
        else -> throw ViewTypeIllegalStateException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept for the jumpDrawablesToCurrentState call in onBindViewHolder.
        parentLayout = parent

        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                HistoryHeaderViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_history_header,
                        parent,
                        false
                    )
                )
            }

            VIEW_TYPE_PARAMETER -> {

                // Runs once per adapter instance, when the first parameter holder is created.
                // Later addItems calls do not rerun it, so afterwards only switch toggles change
                // cacheLocalChartList.
                if (isFirstRendering) {
                    isFirstRendering = false
                    val gson = Gson()

                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                    // A missing or empty value gives an empty selection instead of being parsed.
                    val jsonString = sharedPreferences.getString("chart_preference_key", "")

                    // The TypeToken subclass keeps the generic List element type so Gson can build
                    // ChartParameterPreference objects.
                    val type = object : TypeToken<List<ChartParameterPreference>>() {}.type
                    cacheLocalChartList = if (jsonString.isNullOrEmpty()) {
                        arrayListOf()
                    } else {
                        gson.fromJson(jsonString, type)
                    }

                    if (cacheLocalChartList.size > 0) {
                        // Refers to the same list as historyItems, not a copy.
                        var activeParametersList = historyItems

                        for (item in activeParametersList) {
                            if (item is HistoryProps) {
                                historyParametersItems.add(item)
                            }
                        }

                        // Drops saved entries whose id matches no parameter row. Example: saved
                        // [p1, p9] with rows p1 and p2 leaves [p1].
                        val iterator = cacheLocalChartList.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next()
                            val isKeyFoundInNewList =
                                if (historyParametersItems.isNotEmpty())
                                    historyParametersItems.any { it.parameterId == entry.parameterId }
                                else
                                    false
                            if (isKeyFoundInNewList) {
                                continue
                            } else {
                                iterator.remove()
                            }
                        }

                        // A saved entry whose row arrived with isActivated false is removed from
                        // the cache, so the row's current flag wins over the saved selection.
                        for (item in activeParametersList) {
                            if (item is HistoryProps) {
                                var isActivated = item.isActivated

                                val parameterExistedInPref =
                                    cacheLocalChartList.find { it.parameterId == item.parameterId }
                                parameterExistedInPref?.let {
                                    if (!isActivated) {
                                        cacheLocalChartList.remove(
                                            parameterExistedInPref
                                        )
                                    }
                                }

                                val isHistoryEnabled =
                                    accessManager.isHistorySubscription.value as Boolean? ?: true
                                // Without a subscription only one chart parameter may remain.
                                // Example: cache [Temp, Flow, Level] is sorted by name to [Flow,
                                // Level, Temp] and cut to [Flow], and every row other than Flow is
                                // deactivated.
                                if (!isHistoryEnabled) {
                                    if (cacheLocalChartList.size > 1) {
                                        cacheLocalChartList.sortBy { it.parameterName }
                                    }
                                    if (cacheLocalChartList.size >= 1) {
                                        cacheLocalChartList.subList(
                                            1,
                                            cacheLocalChartList.size
                                        ).clear()
                                        // Loops over all rows again, shadowing the outer item, and
                                        // clears the flag on each row that does not match the one
                                        // kept entry.
                                        for (item in activeParametersList) {
                                            if (item is HistoryProps) {
                                                val id = item.parameterId
                                                if (id != cacheLocalChartList[0].parameterId) {
                                                    item.isActivated = false
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

                val parameterBinding =
                    DataBindingUtil.inflate<ItemHistoryBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_history,
                        parent,
                        false
                    )
                HistoryItemViewHolder(parameterBinding)
            }

            else -> {
                throw ViewHolderIllegalStateException()
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        parentLayout.jumpDrawablesToCurrentState() // Reset the drawable's current state
        // Keeps RecyclerView from reusing this holder's view for other positions while the flag is
        // false.
        holder.setIsRecyclable(false)

        when (holder) {
            is HistoryHeaderViewHolder -> {
                holder.binding.item = historyItems[position] as HistoryHeaderProps
            }

            is HistoryItemViewHolder -> {
                val parameter =
                    (historyItems[position] as HistoryProps)

                holder.binding.item = parameter
                // Re-read on each bind; a null value counts as enabled.
                val isHistoryEnabled =
                    accessManager.isHistorySubscription.value as Boolean? ?: true
                // Activates the row from the cache when the subscription is on, or when no cached
                // match has been applied since the last addItems.
                if (isHistoryEnabled || (!isHistoryEnabled && !isValidSubscriptionCase)) {
                    updateUiWithParameterPreference(parameter)
                } else if (isHistoryEnabled) {
                    updateUiWithParameterPreference(parameter)
                }

                // A new listener replaces the old one on each bind. Only presses by the user
                // change state, and other calls restore the switch to parameter.isActivated.
                holder.binding.optionSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed) {
                        if (isChecked) {
                            if (isHistoryEnabled) {
                                // Example: with 4 cached entries the parameter is activated and
                                // added, making 5. With 5, the switch is turned back off and the
                                // alert is shown.
                                if (cacheLocalChartList.size < 5) {
                                    parameter.isActivated = true
                                    listener.showChartButton()
                                } else {
                                    buttonView.isChecked = false
                                    listener.showMaxParametersAlert()
                                }

                                if (cacheLocalChartList.size < 5) {
                                    cacheLocalChartList.add(
                                        ChartParameterPreference(
                                            parameterId = parameter.parameterId,
                                            parameterName = parameter.parameterName,
                                            chartType = "line",
                                            parameterUnit = parameter.parameterUnit,
                                            systemId = parameter.deviceId
                                        )
                                    )
                                }

                            } else {
                                // Without a subscription a new check replaces the whole selection,
                                // so the cache holds only this parameter.
                                cacheLocalChartList.clear()
                                if (cacheLocalChartList.size < 5) {
                                    cacheLocalChartList.add(
                                        ChartParameterPreference(
                                            parameterId = parameter.parameterId,
                                            parameterName = parameter.parameterName,
                                            chartType = "line",
                                            parameterUnit = parameter.parameterUnit,
                                            systemId = parameter.deviceId
                                        )
                                    )
                                }

                                // Clears every parameter row and redraws it so the previously
                                // checked switch turns off; this parameter is re-activated right
                                // after the loop.
                                for ((index, item) in historyItems.withIndex()) {
                                    if (item is HistoryProps) {
                                        item.isActivated =
                                            false // Update the isActivated property to false
                                        notifyItemChanged(index) // Call notifyItemChanged for the updated item
                                    }
                                }

                                parameter.isActivated = true
                                listener.showChartButton()
                            }
                        } else {
                            parameter.isActivated = false
                            val parameterId = parameter.parameterId
                            // Drops this parameter's colour entry when unchecked.
                            if (parameterPreference.containsKey(parameterId)) {
                                parameterPreference.remove(parameterId)
                            } else {
                                if (parameterPreference.containsKey(parameter.parameterId)) {
                                }
                            }
                            // Removes every cache entry with this id, including duplicates.
                            cacheLocalChartList.removeAll { it.parameterId == parameter.parameterId }
                            val activeParameters = activeParameters
                            if (activeParameters.isEmpty()) {
                                listener.hideChartButton()
                            }
                        }
                    } else {
                        buttonView.isChecked = parameter.isActivated
                    }
                }

            }

            else -> {
                throw BindViewHolderIllegalStateException()
            }
        }
    }

    /**
     * Activates the row and shows the chart button when its id is in the cache, and records the
     * match in isValidSubscriptionCase. It never deactivates a row. cacheLocalChartList must
     * already be set by the first parameter holder, or the lateinit read throws.
     */
    fun updateUiWithParameterPreference(parameter: HistoryProps) {
        if (cacheLocalChartList.isNotEmpty()) {
            val isParameterIdExist =
                cacheLocalChartList.any { it.parameterId == parameter.parameterId }
            if (isParameterIdExist) {
                parameter.isActivated = true
                isValidSubscriptionCase = true
                listener.showChartButton()
            }
        }
    }

    /**
     * Runs after the properties declared above it, so parameterPreference already exists; the
     * properties declared below this block are initialized after it.
     */
    init {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Expected to be a JSON object keyed by parameter id. JSONObject throws on malformed text,
        // and a non-string value makes the String cast throw.
        val parameterPrefData = sharedPreferences.getString("parameterColorValue", "")

        if (parameterPrefData != null && parameterPrefData.isNotEmpty()) {
            val parameters = JSONObject(parameterPrefData)
            for (key in parameters.keys()) {
                val parameterId = key
                val parameterColor = parameters.get(key) as String
                parameterPreference[parameterId] = parameterColor
            }
        }
    }

    inner class HistoryHeaderViewHolder(val binding: ItemHistoryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HistoryItemViewHolder(val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_PARAMETER = 2
    }

    /**
     * Filled only during the first-render block in onCreateViewHolder.
     */
    private val historyParametersItems = arrayListOf<HistoryProps>()
    /**
     * Set to true once a cached entry activates a row, and set back to false by addItems.
     */
    var isValidSubscriptionCase = false

    /**
     * Assigned only when the first parameter holder is created; reading it earlier throws.
     */
    lateinit var cacheLocalChartList: ArrayList<ChartParameterPreference>
    var isFirstRendering = true
}
