/*
 * Turns raw reading series from the repository into line and bar chart data, and relays the
 * repository's request status as loading and one-shot action events. Screen actions (day, week,
 * month, year, custom) store the selected range and parameter list, convert the local date bounds
 * to UTC strings and ask the repository for points. When the repository publishes series, the init
 * block's observer builds one ChartProps per series and emits them wrapped in Event. Series with
 * over 1000 points are downsampled for the line chart. The parameter list and range must be set
 * before a response arrives, because the observer reads them to label each series.
 */
package com.welmevik.history.chart

import android.icu.text.SimpleDateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.ui.Event
import com.welmevik.history.chart.props.ChartProps
import com.welmevik.history.chart.props.DateRange
import com.welmevik.history.chart.props.ParameterProps
import com.welmevik.history.props.HistoryChartData
import com.welmevik.network.model.common.ChartCurveStyle
import com.welmevik.network.model.response.ParameterPointsResponse
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

class ChartViewModel(
    private val dateUtil: IDateUtil, internal val repository: IChartRepository
) : ViewModel() {
    /**
     * Epoch millis of the latest reading in the series being built; bar x values are offsets from
     * it, so the newest reading sits at 0.
     */
    private var referenceTimeStamp: Long = 0L
    /**
     * Metadata used to find the id, unit and curve style of each incoming series by parameterId;
     * every load call replaces it.
     */
    internal var propertiesList: ArrayList<HistoryChartData> = arrayListOf()
    /**
     * Range stamped on each ChartProps built from the next response.
     */
    internal var selectedTimeRange: DateRange = DateRange.DAY
    private val mChartProps = MediatorLiveData<Event<List<ChartProps>>>()
    private val mIsLoadingPresent = MutableLiveData<Boolean>()
    val isLoadingPresent: LiveData<Boolean> = mIsLoadingPresent
    val chartProps: LiveData<Event<List<ChartProps>>> = mChartProps
    val actionObservable = MediatorLiveData<Event<ChartViewModelStates>>()
    /**
     * Set on each response; reading it before the first response throws, since it is lateinit.
     */
    lateinit var baseChartPropsList: List<ChartProps>

    init {
        // Each emission holds one list of readings per parameter, and each list becomes one
        // ChartProps.
        mChartProps.addSource(repository.parameterDetailsObservable) {
            val isHourEnable = repository.isHourEnable
            val chartProps = it.map {
                val dateFormat = dateUtil.dateTTimeFormatter
                dateFormat.timeZone = TimeZone.getDefault()
                // Max and min are picked by comparing timestamp strings, which matches time order
                // only when all strings share one format and offset.
                val maxTimeStampValue = it.maxByOrNull { response ->
                    response.timestamp
                }?.run {
                    timestamp
                }
                referenceTimeStamp = dateFormat.parse(maxTimeStampValue).time
                it.sortedBy { response ->
                    dateFormat.parse(response.timestamp).time
                }
                val minTimeStampValue = it.minByOrNull { response ->
                    response.timestamp
                }?.run {
                    timestamp
                }
                val minValue = it.minByOrNull { response ->
                    response.value.toDouble()
                }?.run { value }

                val maxValue = it.maxByOrNull { response ->
                    response.value.toDouble()
                }?.run { value }
                // Only the line entries are thinned; the bar entries below still use every
                // reading.
                val entryList = if (it.size > 1000) {
                    // Time threshold is the span in ms divided by 1000, times 1.02. For example, a
                    // 10-day span of 864,000,000 ms gives 881,280 ms, about 14.7 minutes. The min
                    // and max are non-null here because the list has over 1000 items.
                    val maxTime = (dateFormat.parse(maxTimeStampValue).time -
                            dateFormat.parse(minTimeStampValue).time) / 1000 * 1.02
                    // Value threshold is 3% of the value range, so a range of 0 to 50 gives 1.5. A
                    // flat series gives 0, and then every point passes the value test below.
                    val maxGap = (maxValue!!.toDouble() - minValue!!.toDouble()).absoluteValue * 0.03
                    val entryListNew = mutableListOf<ParameterPointsResponse>()
                    var previousParameter: ParameterPointsResponse? = null
                    // A point is kept if it is the first, if it or the last kept point is an error
                    // reading, or if its time or value distance from the last kept point reaches a
                    // threshold. Distances are measured from the last kept point, not the previous
                    // raw one, so a slow drift still gets a point once it adds up.
                    it.forEach { parameter: ParameterPointsResponse ->
                        if (previousParameter == null ||
                            (parameter.value.toDouble() <= PARAMETER_ERROR) ||
                            (previousParameter!!.value.toDouble() <= PARAMETER_ERROR) ||
                            (dateFormat.parse(parameter.timestamp).time -
                                    dateFormat.parse(previousParameter!!.timestamp).time) >= (
                                    maxTime
                                    ) ||
                            (parameter.value.toDouble() -
                                    previousParameter!!.value.toDouble()
                                    ).absoluteValue >= (
                                    maxGap
                                    )
                        ) {
                            entryListNew.add(parameter)
                            previousParameter = parameter
                        }
                    }
                    getEntryList(entryListNew)
                } else {
                    getEntryList(it)
                }
                val barEntry = mutableListOf<BarEntry>()
                // The x value is whole hours or days relative to the latest reading, truncated
                // toward zero. For example, a reading 90 minutes earlier gives -5,400,000 ms, so x
                // = -1.
                if (isHourEnable) {
                    barEntry.addAll(it.map {
                        BarEntry(
                            TimeUnit.MILLISECONDS.toHours(
                                -(referenceTimeStamp - (dateFormat.parse(it.timestamp)?.time ?: 0L))
                            ).toFloat(), it.value.toFloat()
                        )
                    })
                } else {
                    barEntry.addAll(it.map {
                        BarEntry(
                            TimeUnit.MILLISECONDS.toDays(
                                -(referenceTimeStamp - (dateFormat.parse(it.timestamp)?.time ?: 0L))
                            ).toFloat(), it.value.toFloat()
                        )
                    })
                }
                // A series' metadata comes from its first reading's parameterId, and first()
                // throws on an empty series. With no match, the id and unit become empty strings
                // and the curve style falls back to the default.
                val propertyList = it.map {
                    propertiesList.find { itProp ->
                        itProp.parameterId == it?.parameterId
                    }
                }
                val property = propertyList.first()
                val parameterProps = ParameterProps(
                    property?.parameterId ?: "", (property?.parameterUnit ?: ""), entryList, barEntry
                )
                ChartProps(
                    selectedTimeRange, parameterProps,
                    property?.curveStyle ?: ChartCurveStyle.DEFAULT.value
                )
            }
            // Stored as well as emitted, so the latest built list can be read directly.
            baseChartPropsList = chartProps
            mChartProps.value = Event(chartProps)
        }
        // Start shows loading, while finish and bad request hide it. Failure only emits a toast
        // action, and other statuses are ignored.
        actionObservable.addSource(repository.statusObservable) {
            when (it) {
                ChartRepositoryStatus.REQUEST_START -> {
                    mIsLoadingPresent.value = true
                }
                ChartRepositoryStatus.REQUEST_FAILURE -> {
                    actionObservable.value = Event(
                        ChartViewModelStates.ACTION_TOAST_NETWORK_FAILURE
                    )
                }
                ChartRepositoryStatus.RESPONSE_BAD_REQUEST -> {
                    actionObservable.value = Event(
                        ChartViewModelStates.ACTION_WARN_DATA_IS_NOT_AVAILABLE
                    )
                    mIsLoadingPresent.value = false
                }
                ChartRepositoryStatus.REQUEST_FINISH -> {
                    mIsLoadingPresent.value = false
                }
                else -> {}
            }
        }
    }

    /**
     * x is epoch millis as a float and y is the raw value. Each Entry carries a Triple of millis,
     * parameterId and either the value or, for error readings, the PARAMETER_ERROR marker, so
     * chart code can tell invalid points apart without comparing y.
     */
    private fun getEntryList(list: List<ParameterPointsResponse>): ArrayList<Entry> {
        val entryList = arrayListOf<Entry>()
        val dateFormat = dateUtil.dateTTimeFormatter
        dateFormat.timeZone = TimeZone.getDefault()
        list.map {
            if (it.value.toDouble() <= PARAMETER_ERROR) {
                val data = Triple(
                    dateFormat.parse(it.timestamp).time,
                    it.parameterId, PARAMETER_ERROR
                )
                entryList.add(
                    Entry(
                        dateFormat.parse(it.timestamp).time.toFloat(),
                        it.value.toFloat(), data
                    )
                )
            } else {
                val data = Triple(
                    dateFormat.parse(it.timestamp).time,
                    it.parameterId, it.value.toFloat()
                )
                entryList.add(
                    Entry(
                        dateFormat.parse(it.timestamp).time.toFloat(),
                        it.value.toFloat(),
                        data
                    )
                )
            }
        }
        return entryList
    }

    /**
     * Function to get custom data
     */
    fun onCustomClick(
        list: ArrayList<HistoryChartData>,
        dateFrom: String,
        dateTo: String,
        dateRange: DateRange,
        hourEnable: Boolean
    ) {
        selectedTimeRange = dateRange
        propertiesList = list
        // Range and list are stored even when a date is empty, but no request is made then.
        if (dateTo.length > 0 && dateFrom.length > 0) {
            val startDate = getUTCFromLocalDate(dateFrom)
            val endDate = getUTCFromLocalDate(dateTo)
            repository.getCustomParameterChart(
                propertiesList, startDate,
                endDate, dateRange, hourEnable
            )
        }
    }

    /**
     * Loads one day of points for the given parameters: the first request of the chart screen.
     */
    fun getChartsData(list: ArrayList<HistoryChartData>, dateFrom: String, dateTo: String) {
        // The list must be stored first because onDayClick reads propertiesList.
        propertiesList = list
        onDayClick(dateFrom, dateTo)
    }

    /**
     * Function to handle day button click; a day is shown hour by hour.
     */
    fun onDayClick(
        dateFrom: String,
        dateTo: String
    ) {
        selectedTimeRange = DateRange.DAY
        // Day asks for hourly data (true); the week, month and year handlers pass false.
        repository.getCustomParameterChart(
            propertiesList, getUTCFromLocalDate(dateFrom),
            getUTCFromLocalDate(dateTo), selectedTimeRange, true
        )
    }

    /**
     * Function to handle week button click
     */
    fun onWeekClick(
        dateFrom: String,
        dateTo: String
    ) {
        selectedTimeRange = DateRange.WEEK
        repository.getCustomParameterChart(
            propertiesList, getUTCFromLocalDate(dateFrom),
            getUTCFromLocalDate(dateTo), selectedTimeRange, false
        )
    }

    /**
     * Function to handle month button click
     */
    fun onMonthClick(
        dateFrom: String,
        dateTo: String
    ) {
        selectedTimeRange = DateRange.MONTH
        repository.getCustomParameterChart(
            propertiesList, getUTCFromLocalDate(dateFrom),
            getUTCFromLocalDate(dateTo), selectedTimeRange, false
        )
    }

    /**
     * Function to handle year button click
     */
    fun onYearClick(
        dateFrom: String,
        dateTo: String
    ) {
        selectedTimeRange = DateRange.YEAR
        repository.getCustomParameterChart(
            propertiesList, getUTCFromLocalDate(dateFrom),
            getUTCFromLocalDate(dateTo), selectedTimeRange, false
        )
    }

    companion object {
        // Values at or below this mark an invalid parameter reading
        private const val PARAMETER_ERROR = -32760

        /**
         * Parses a timestamp with an RFC 822 style offset and writes the same instant in UTC with
         * the same pattern. For example, 10:00:00+0200 becomes 08:00:00+0000, and the date part
         * rolls back when the shift crosses midnight. Input that does not match the pattern makes
         * parse throw.
         */
        fun getUTCFromLocalDate(date: String): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            val parsedDate = formatter.parse(date)
            val calendar = Calendar.getInstance()
            calendar.time = parsedDate
            // Only the output zone changes; parsing already applied the input's offset, so the
            // instant is unchanged.
            formatter.timeZone = android.icu.util.TimeZone.getTimeZone("UTC")
            return formatter.format(calendar.time)
        }
    }
}
