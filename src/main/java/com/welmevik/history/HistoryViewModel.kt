/*
 * Exposes history parameters to a screen as LiveData. parametersObservable maps each repository
 * response into a flat list of category headers, each followed by that category's parameters. A
 * parameter is marked activated when its id appears in the chart selection stored as JSON in
 * default shared preferences. Repository status events reach actionObservable through a source
 * registered in init, which toggles the loading flag and raises network-failure toasts. A load
 * starts only when getParameters is called, and its result arrives later through the repository's
 * LiveData.
 */
package com.welmevik.history

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.HistoryHeaderProps
import com.welmevik.history.props.HistoryProps
import com.welmevik.network.model.common.ChartCurveStyle

import kotlin.collections.ArrayList

class HistoryViewModel(
    val repository: IHistoryRepository,
    val connectionService: IConnectionService,
    val context: Context
) : ViewModel(), IHistoryViewModel {

    /**
     * Set to true on REQUEST_START and back to false only on REQUEST_FINISH. A failure status
     * alone leaves it unchanged.
     */
    private val mIsLoadingPresent: MutableLiveData<Boolean> = MutableLiveData()
    override val isLoadingPresent: LiveData<Boolean>
        get() = mIsLoadingPresent


    /**
     * Starts at false and is never written anywhere in this class.
     */
    override val showChartVisibility: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }

    /**
     * Fed from three places: repository statuses (see init), the empty-parameters branch of
     * parametersObservable, and onShowChartsClick.
     */
    val actionObservable: MediatorLiveData<Event<HistoryViewModelStates>> = MediatorLiveData()

    /**
     * The mapping runs only while this LiveData has an active observer. It emits null, after
     * posting a warning action, when the response has no parameters.
     */
    val parametersObservable: LiveData<Event<List<Any>>?> =
        repository.parametersObservable.map { response ->

            val parameters = response.parameters

            if (!parameters.isNullOrEmpty()) {
                val props = mutableListOf<Any>()

                // Holds the distinct categories in order of first appearance. A null or empty
                // category is skipped entirely, so its parameters are not shown.
                val groups = parameters.map { it.category }.distinct()

                groups.forEach { group ->
                    if (!group.isNullOrEmpty()) {
                        // Sorted by prio, then by name. For example, (prio 1, "b") comes before
                        // (prio 2, "a"), and (prio 1, "a") comes before (prio 1, "b").
                        val groupList =
                            parameters.filter { it.category == group }
                                .sortedWith(compareBy({ it.prio }, { it.parameterName }))
                                .map {
                                    // Preferences are read and the JSON parsed again for every
                                    // parameter in the loop.
                                    val chartedParameters: ArrayList<ChartParameterPreference> =
                                        getChartedParameterIds()

                                    // A match is made by parameterId. Duplicate saved entries
                                    // still just set the flag to true.
                                    var isItemSaved = false
                                    if (chartedParameters.size > 0) {
                                        chartedParameters.forEach { chartedParameter ->
                                            if (chartedParameter.parameterId == it.parameterId) {
                                                isItemSaved = true
                                            }
                                        }
                                    }
                                    HistoryProps(
                                        parameterName = it.parameterName,
                                        parameterUnit = it.parameterUnit,
                                        parameterId = it.parameterId,
                                        category = it.category,
                                        curveStyle = it.curveStyle
                                            ?: ChartCurveStyle.DEFAULT.value,
                                        deviceName = it.deviceName,
                                        deviceId = it.deviceId,
                                        isActivated = isItemSaved
                                    )
                                }
                        // Each header precedes its rows, giving for example [Header A, A1, A2,
                        // Header B, B1].
                        props.add(HistoryHeaderProps(group))
                        props.addAll(groupList)
                    }

                }
                Event(props)
            } else {
                actionObservable.value =
                    Event(HistoryViewModelStates.ACTION_WARN_NO_PARAMETERS_AVAILABLE)
                null
            }
        }

    init {
        // Nothing happens when contentIfNotHandled yields null.
        actionObservable.addSource(repository.statusObservable) { event ->
            event.contentIfNotHandled?.let { status ->
                when (status) {
                    HistoryRepositoryStatus.REQUEST_START -> {
                        mIsLoadingPresent.value = true
                    }
                    // Both failure kinds produce the same toast. Clearing the loading flag is left
                    // to REQUEST_FINISH.
                    HistoryRepositoryStatus.REQUEST_FAILURE,
                    HistoryRepositoryStatus.RESPONSE_BAD_REQUEST -> {
                        actionObservable.value =
                            Event(HistoryViewModelStates.ACTION_TOAST_NETWORK_FAILURE)
                    }
                    HistoryRepositoryStatus.REQUEST_FINISH -> {
                        mIsLoadingPresent.value = false
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Loads the parameter categories of the given group; the result arrives through
     * parametersObservable.
     */
    fun getParameters(groupId: String) {
        repository.getParameters(groupId)
    }

    override fun onShowChartsClick() {
        // Only connectivity is checked here; no request is made. The observer of actionObservable
        // acts on ACTION_SHOW_CHARTS.
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(HistoryViewModelStates.SHOW_NO_CONNECTION_MESSAGE)
        } else {
            actionObservable.value = Event(HistoryViewModelStates.ACTION_SHOW_CHARTS)
        }
    }

    /**
     * Reads the saved chart selection stored under "chart_preference_key". A missing or empty
     * value yields an empty list.
     */
    private fun getChartedParameterIds(): ArrayList<ChartParameterPreference> {
        val gson = Gson()
        var testObjectList = arrayListOf<ChartParameterPreference>()
        val preferenceManager = PreferenceManager.getDefaultSharedPreferences(context)
        val json = preferenceManager.getString("chart_preference_key", "")
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ChartParameterPreference objects rather than maps.
        val type = object : TypeToken<List<ChartParameterPreference>>() {}.type
        if (!json.isNullOrEmpty()) {
            testObjectList = gson.fromJson<ArrayList<ChartParameterPreference>>(json, type)
        }
        return testObjectList
    }
}
