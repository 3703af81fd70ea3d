/*
 * Fetches data points for each requested parameter over a date range and publishes them through
 * LiveData. A call sets REQUEST_START on the calling thread, then an IO coroutine requests the
 * parameters in turn and posts one status for each result. Timestamp-sorted, non-empty point lists
 * are collected along the way. After the loop it switches to the main thread to set REQUEST_FINISH
 * and then publish the collected lists. isHourEnable keeps the flag from the latest call for
 * readers.
 */
package com.welmevik.history.chart

import androidx.lifecycle.MutableLiveData
import com.welmevik.history.chart.props.DateRange
import com.welmevik.history.props.HistoryChartData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.response.ParameterPointsResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ChartRepository(
    private val networkService: INetworkService
) : IChartRepository {

    /**
     * Holds only the most recent call's job, so each new call can cancel the one before it.
     */
    private var networkJob: Deferred<Unit>? = null
    private val mParameterDetailsObservable =
        MutableLiveData<List<List<ParameterPointsResponse>>>()
    /**
     * The mutable LiveData itself is exposed, matching the MutableLiveData type the interface
     * declares.
     */
    override val parameterDetailsObservable = mParameterDetailsObservable

    private val mStatusObservable = MutableLiveData<ChartRepositoryStatus>()
    override val statusObservable = mStatusObservable

    /**
     * True until the first call; it is only stored here and does not change the request.
     */
    override var isHourEnable = true
        private set

    override fun getCustomParameterChart(
        parameterList: ArrayList<HistoryChartData>,
        dateFrom: String?,
        dateTo: String?,
        dateRangeType: DateRange,
        isHourEnable: Boolean
    ) {
        // A running job from an earlier call is cancelled before the new request starts.
        networkJob?.cancel()
        this.isHourEnable = isHourEnable
        // LiveData's value setter must run on the main thread, so this method has to be called
        // from there.
        mStatusObservable.value = ChartRepositoryStatus.REQUEST_START
        networkJob = GlobalScope.async(Dispatchers.IO) {
            val chartDataList = ArrayList<List<ParameterPointsResponse>>()
            // Blocks the IO thread until the loop and the final main-thread publish have both
            // completed, so the outer job finishes only after publishing.
            runBlocking(this.coroutineContext) {
                // Parameters are fetched one after another; each result is handled before the next request
                for (data in parameterList) {
                    // The inner async is awaited at once, so a parameter's request starts only
                    // after the previous one has returned.
                    val networkRequestResult = this.async {
                        // The day span of the range is resolved but not passed to the request
                        when (dateRangeType) {
                            DateRange.DAY -> DateRange.DAY.days
                            DateRange.WEEK -> DateRange.WEEK.days
                            DateRange.MONTH -> DateRange.MONTH.days
                            DateRange.YEAR -> DateRange.YEAR.days
                        }
                        // Null dates are sent as empty strings.
                        networkService.fetchCustomParameterDataPoints(data.deviceId, data.parameterId, dateFrom.orEmpty(), dateTo.orEmpty())
                    }.await()
                    // For example, an Error with code 400 gives RESPONSE_BAD_REQUEST, while code
                    // 500 or Unauthorized gives REQUEST_FAILURE.
                    val statusToBroadcast = when (networkRequestResult) {
                        is NetworkRequestResult.Unauthorized -> ChartRepositoryStatus.REQUEST_FAILURE
                        is NetworkRequestResult.Error ->
                            if (networkRequestResult.errorCode == 400) {
                                ChartRepositoryStatus.RESPONSE_BAD_REQUEST
                            } else {
                                ChartRepositoryStatus.REQUEST_FAILURE
                            }
                        is NetworkRequestResult.Success -> {
                            // Empty responses add nothing, so the published list can be shorter
                            // than parameterList and its indexes need not line up with it.
                            if (networkRequestResult.data.isNotEmpty()) {
                                val sortedPoints = networkRequestResult.data.toMutableList()
                                // Points are ordered by ascending timestamp; sortBy is stable, so
                                // equal timestamps keep their response order.
                                sortedPoints.sortBy { it.timestamp }
                                if (sortedPoints.size > 0) {
                                    chartDataList.add(sortedPoints.toList())
                                }
                            }
                            // Counts as success even when the response added no points.
                            ChartRepositoryStatus.REQUEST_SUCCESS
                        }
                        is NetworkRequestResult.SuccessWithoutBody -> ChartRepositoryStatus.REQUEST_SUCCESS
                    }
                    // LiveData's postValue is needed off the main thread, and values posted before
                    // the main thread runs can be merged, so observers may miss intermediate
                    // statuses.
                    mStatusObservable.postValue(statusToBroadcast)
                }
                withContext(Dispatchers.Main) {
                    // FINISH is set before the data, so status observers see it before the new
                    // lists arrive.
                    mStatusObservable.value = ChartRepositoryStatus.REQUEST_FINISH
                    // A copy of the list is published, so clearing the working list does not
                    // affect observers.
                    mParameterDetailsObservable.value = chartDataList.toList()
                    chartDataList.clear()
                }
            }
        }
    }
}
