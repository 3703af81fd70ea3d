/*
 * Plots history values for the selected parameters over a day, week, month, year or custom range.
 * It restores the last period and each parameter's line or area style from default shared
 * preferences, then asks ChartViewModel for the series. The range lives in the companion dateFrom
 * and dateTo strings, in the yyyy-MM-dd'T'HH:mm:ssZZ pattern, together with customDateRange. The
 * period dropdown, the previous and next arrows and the custom dialog each rewrite these values,
 * recompute the x-axis fields and then request data from the view model. When chartProps changes,
 * one observer applies those axis fields and rebuilds the parameter grid, so the fields must be
 * set before data for a new range arrives. A main-looper handler reloads the shown period after an
 * idle spell, and every user interaction restarts that spell.
 */
package com.welmevik.history.chart

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.AdapterView
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.timepicker.TimeUtil
import com.welmevik.core.utils.ui.getThemedColor
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.history.chart.props.ChartTimeType
import com.welmevik.history.chart.props.DateRange
import com.welmevik.history.chart.props.DayValueFormatter
import com.welmevik.history.chart.props.MonthValueFormatter
import com.welmevik.history.chart.props.WeekValueFormatter
import com.welmevik.history.chart.props.YearValueFormatter
import com.welmevik.history.chart.views.HistoryView
import com.welmevik.history.databinding.ActivityChartsBinding
import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.ChartTimePreference
import com.welmevik.history.util.IChartListener
import com.welmevik.history.util.IParameterManager
import com.welmevik.pro.R

import java.lang.reflect.Type
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONObject
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Serves as the chart gesture listener, the custom date dialog's listener and the IChartListener;
 * the override methods below are those callbacks. onCreate hands this activity to the layout as
 * binding.listener, so the layout's controls call straight into them. All period state lives in
 * the companion object and the fields below, and every handler rewrites it before requesting data.
 */
class ChartActivity : BaseActivity(), OnChartGestureListener, CustomDatePickerDialog.OnCustomDialogListener,
    IChartListener {

    /**
     * Resolved lazily through the kodein property below when first read.
     */
    private val userManager: IUserManager by instance()

    /**
     * Supplies the parameter list that every data request, the grid adapter and the preference
     * sync in onCreate use; onDestroy calls clearParameters on it.
     */
    val parameterManager: IParameterManager by instance()

    /**
     * Comes from the local singleton binding, so each read in this activity returns the view model
     * that ViewModelProvider keeps for this activity.
     */
    val viewModel: ChartViewModel by instance()

    val dateUtil: IDateUtil by instance()

    /**
     * Its isHistorySubscription value decides how far back navigation may go, whether the year
     * option is offered and the range bar bounds. Several calls unwrap it with !!, so it must hold
     * a value once onCreate runs.
     */
    val accessManager: IAccessManager by instance()

    /**
     * Length of the x axis; the default 86400 equals 60 * 60 * 24, the day value that onCreate and
     * setCustomValues also set. It and granularity are only applied when chartPropsObservable
     * fires, so they must match the range before its data arrives.
     */
    var xAxisMaximum = 86400.0f
    /**
     * Step between x-axis labels; 900 against the 86400 maximum gives 96 steps across a day.
     */
    internal var granularity = 900.0f
    /**
     * Emptied together with chartList in clearChartData whenever a new range is requested.
     */
    internal var completeLineDataSet = LineData()

    /**
     * Parallel lists for the parameter grid. setGridLoadingView reads labelsNameList at each index
     * of labelsList, so labelsNameList must be at least as long, and setupGridView hands
     * labelsList and labelIds to ParameterGridAdapter.
     */
    internal val labelsNameList = ArrayList<String>()
    internal val labelsUnitList = ArrayList<String>()
    internal val labelsList = ArrayList<String>()
    internal val labelIds = ArrayList<String>()
    internal val chartList = ArrayList<ILineDataSet>()
    /**
     * The delayed reload. Both runnable and handler are created at the end of onCreate, and
     * startHandler and resetHandler unwrap them with !!, so those methods must not run earlier.
     */
    private var runnable: Runnable? = null
    private var handler: Handler? = null
    internal lateinit var binding: ActivityChartsBinding
    /**
     * Placeholder until onCreate fills it with the period labels that the subscription allows. The
     * list adapter and its click handler index the same array, so a list position maps to exactly
     * one label.
     */
    private var timeOptions: Array<String> = arrayOf("")
    private val parentKodein: Kodein by closestKodein()
    /**
     * Localized label of the restored period. It is compared with getString results, so the period
     * logic keys on the displayed text rather than on ChartTimeType indexes.
     */
    internal var saveHeaderTime = ""
    internal val historyView: HistoryView = HistoryView
    /**
     * Created on the first custom choice by setCustomRange and reused for later custom choices.
     */
    private var customDatePickerDialog: CustomDatePickerDialog? = null
    /**
     * The last confirmed custom range. onDoneButtonClick copies dateFrom and dateTo here, and
     * onTimeTextClick restores them when custom is picked again.
     */
    internal var customDateFrom: String = ""
    internal var customDateTo: String = ""
    /**
     * The user's country code, combined with the language in every Locale built here; that locale
     * sets the first day of the week used by the week calculations.
     */
    internal var countryCode = ""
    /**
     * Assigned in onCreate for each restored period and in setCustomValues. chartPropsObservable
     * reads it, so it must be assigned before the first chart properties arrive, or the read
     * throws.
     */
    internal lateinit var xValueFormatter: IAxisValueFormatter
    /**
     * Language-only until onCreate adds the country code.
     */
    internal var locale = Locale(Locale.getDefault().language)
    internal val dateUtility = DateUtil()
    internal val timeUtility = TimeUtil()
    /**
     * Per-parameter chart type list persisted under chart_preference_key. It is loaded in
     * onCreate, completed with defaults there and rewritten on each line or area toggle.
     */
    internal lateinit var cacheChartList: ArrayList<ChartParameterPreference>
    /**
     * Saved period and range, read once in onCreate from chart_time_preference_key.
     */
    internal lateinit var cacheChartTime: ChartTimePreference
    /**
     * Parameter colour map decoded from the parameterColorValue preference and passed to every
     * grid adapter.
     */
    internal lateinit var parameterPreference: LinkedHashMap<String, String>
    /**
     * Captured once in onCreate and mutated by setPortraitView and setLandscapeView. params is
     * used by both methods, so onCreate must assign it before the first orientation call.
     */
    private lateinit var timeStampMarginParams: ViewGroup.MarginLayoutParams
    private lateinit var lineChartMarginParams: ViewGroup.MarginLayoutParams
    private lateinit var params: Toolbar.LayoutParams
    /**
     * Built lazily on first injection. allowOverride has to be true, or Kodein would reject the
     * overriding factory binding below.
     */
    override val kodein = Kodein.lazy {
        // The chart screen brings its own view model factory in place of the application's.
        extend(
            parentKodein,
            allowOverride = true,
            copy = Copy.NonCached
        )
        // Singleton within this container, and ViewModelProvider is keyed to this activity, so
        // viewModel resolves to one instance for the activity.
        bind<ChartViewModel>() with singleton {
            ViewModelProvider(this@ChartActivity, instance<ViewModelProvider.Factory>()).get(ChartViewModel::class.java)
        }
        // provider builds a new factory on each resolution; the ChartViewModel binding above
        // resolves it when that singleton is first created.
        bind<ViewModelProvider.Factory>(overrides = true) with provider { ChartViewModelFactory(instance()) }
        // Also a provider, so each resolution builds a new repository with its dependency from
        // instance().
        bind<ChartRepository>() with provider { ChartRepository(instance()) }
    }
    /**
     * Static across activity instances. Values set here outlive a finished screen and are seen by
     * the next one in the same process, which is why finish resets rotationIndicator.
     */
    companion object {
        /**
         * Bucket passed to viewModel.onCustomClick. Each request site unwraps it with !!, so a
         * period branch or an earlier request must have set it; onDoneButtonClick only loads a
         * custom range once it is non-null.
         */
        var customDateRange: DateRange? = null
        var isCurvedGraphRequired = false
        /**
         * Parses the day strings from previousOrNextDateString in the day step handlers; it takes
         * the default locale when the class loads.
         */
        val localeDateFormat = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
        /**
         * Cumulative indicator angle; rotateIndicator adds 180 per toggle.
         */
        var rotationIndicator = 0f

        /**
         * Compares with ORIENTATION_LANDSCAPE only, so portrait and undefined orientations both
         * count as not landscape.
         */
        @JvmStatic
        fun isOrientationLandscape(orientation: Int): Boolean = orientation == Configuration.ORIENTATION_LANDSCAPE

        /**
         * Number of days in the month that holds dateFrom, read through getActualMaximum: for
         * example, 29 for a February in a leap year and 30 for April. dateFrom must follow the
         * yyyy-MM-dd'T'HH:mm:ssZZ pattern, or parse throws.
         */
        @JvmStatic
        fun getMonthDays(): Int {
            val cal = Calendar.getInstance()
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            cal.time = formatter.parse(dateFrom) as Date
            // Every month length is kept as is, so the month x-axis covers all days of the month.
            return cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        /**
         * Animates to the running total instead of toggling between 0 and 180, so each press turns
         * the arrow another half turn in the same direction over 256 ms.
         */
        @JvmStatic
        fun rotateIndicator(view: ImageView) {
            rotationIndicator += 180f
            view.animate().setDuration(256).setInterpolator(LinearInterpolator()).rotation(
                rotationIndicator
            )
        }

        /**
         * Current range ends as yyyy-MM-dd'T'HH:mm:ssZZ strings. Every handler rewrites them
         * before a request, and the value formatters, setCustomValues and setPrevNextActive read
         * them afterwards.
         */
        var dateFrom = ""
        var dateTo = ""

        // values to show range bar
        var rangeBarStartValue = 1.0f
        /**
         * The step handlers set rangeBarStartValue to this end minus the step length: 1 for a day
         * or a custom step, 7 for a week, 30 for a month and 365 for a year. onCreate lowers the
         * end to 30 and the start to 29 without a history subscription.
         */
        var rangeBarEndValue = 730.0f
    }

    /**
     * Restores the saved period and range, configures the chart, requests the first data,
     * registers observers and wires the controls. The theme is set before super.onCreate and
     * setContentView so the inflated views take it.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        val currentThemeIndex = themeManager.fetchThemeReference(mGroupManager.currentTheme.value ?: AppThemes.WELMEVIK.themeId)
        this.setTheme(currentThemeIndex)
        super.onCreate(savedInstanceState)
        // Hides the status bar while the chart screen is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_charts
        )
        countryCode = userManager.getUserCountryCodeForLocale()
        // Rebuilt with the country, so Calendar.getInstance(locale) below follows the user's
        // region for the first day of the week.
        locale = Locale(Locale.getDefault().language, countryCode)
        val gson = Gson()
        val json: String? = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("chart_preference_key", "")
        // The TypeToken keeps the generic element type that Gson needs at runtime; a missing or
        // empty stored string gives an empty list instead of parsing.
        val parameterListType: Type = object : TypeToken<ArrayList<ChartParameterPreference?>?>() {}.type
        cacheChartList = (
            if (json.isNullOrEmpty()) {
                ArrayList<ChartParameterPreference>()
            } else {
                gson.fromJson(json, parameterListType)
            }
            )
        val gsonCache = Gson()
        val chartTimeJson: String? = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("chart_time_preference_key", "")
        // A missing or empty saved value yields a default ChartTimePreference, whose fromDate
        // decides the branch below.
        val chartTimeListType: Type = object : TypeToken<ChartTimePreference?>() {}.type
        cacheChartTime = (
            if (chartTimeJson.isNullOrEmpty()) {
                ChartTimePreference()
            } else {
                gsonCache.fromJson(chartTimeJson, chartTimeListType)
            }
            )
        // dateUtil's start value for today, used as the range start when nothing was saved and as
        // the end of a shifted custom range.
        val now = dateUtil.initialTimeForDay
        dateFrom = cacheChartTime.fromDate
        dateTo = cacheChartTime.toDate

        // A non-empty saved fromDate means a saved range exists; its custom ends are only reworked
        // when customInitialToDate is set.
        if (dateFrom.isNotEmpty()) {
            customDateTo = cacheChartTime.customInitialToDate
            customDateFrom = cacheChartTime.customInitialFromDate
            if (customDateTo.isNotEmpty()) {
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                val date: Date = formatter.parse(customDateTo) as Date
                val cal = Calendar.getInstance(locale)
                cal.time = date
                // Length of the saved custom range in days, used to rebuild the range ending
                // today: for example, a 7-day range yields a start 7 days before the new end.
                val customDays = dateUtil.getDifferenceBetweenDates(customDateFrom, customDateTo)
                if (cacheChartTime.isShiftCustomDates) {
                    // keep the saved custom length but let the range end today
                    customDateTo = dateUtil.getGmtForSpecificDate(now, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
                    cal.time = formatter.parse(customDateTo) as Date
                    cal.add(Calendar.DAY_OF_YEAR, -customDays)
                    customDateFrom = dateUtil.getGmtForSpecificDate(formatter.format(cal.time), SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), true)
                    dateFrom = customDateFrom
                    dateTo = customDateTo
                } else {
                    customDateTo = cacheChartTime.customInitialToDate
                    customDateFrom = cacheChartTime.customInitialFromDate
                }
            }
        } else {
            dateFrom = now
        }
        // Maps the saved ChartTimeType index to its localized label; an unknown index falls back
        // to the day label.
        saveHeaderTime = when (cacheChartTime.timePeriod) {
            ChartTimeType.DAY.timeTypeIndex -> {
                getString(R.string.charts_day)
            }
            ChartTimeType.WEEK.timeTypeIndex -> {
                getString(R.string.charts_week)
            }
            ChartTimeType.MONTH.timeTypeIndex -> {
                getString(R.string.charts_month)
            }
            ChartTimeType.YEAR.timeTypeIndex -> {
                getString(R.string.charts_year)
            }
            ChartTimeType.CUSTOM.timeTypeIndex -> {
                getString(R.string.custom)
            }
            else -> {
                getString(R.string.charts_day)
            }
        }

        // The chart reports gestures to this activity and selections to
        // ChartValueSelectedListener. Only the left axis is drawn, and the axis text, legend and
        // empty-chart text use the theme's colorTitle.
        binding.lineChart.run {
            onChartGestureListener = this@ChartActivity
            axisRight.isEnabled = false
            setOnChartValueSelectedListener(ChartValueSelectedListener(this@ChartActivity, binding.lineChart))
            legend.isWordWrapEnabled = true
            legend.textColor = this@ChartActivity.getThemedColor(R.attr.colorTitle)
            isDragDecelerationEnabled = false
            // Limits the visible x span to between 1 and 4 axis units, with at most 4 drawn
            // values.
            setVisibleXRange(1f, 4f)
            setMaxVisibleValueCount(4)
            description.isEnabled = false
            setBorderWidth(2f)
            setNoDataText(getString(R.string.loading))
            xAxis.textColor = this@ChartActivity.getThemedColor(R.attr.colorTitle)
            setNoDataTextColor(this@ChartActivity.getThemedColor(R.attr.colorTitle))
            axisLeft.textColor = this@ChartActivity.getThemedColor(R.attr.colorTitle)
            extraRightOffset = 30f
            // Uses whatever end value the companion holds at this point; onCreate recomputes both
            // ends after the subscription check below.
            rangeBarStartValue = rangeBarEndValue - 1
        }
        // An empty label starts the day view with next dimmed.
        if (saveHeaderTime.isEmpty()) {
            binding.timePeriodNext.alpha = 0.5f
            binding.toolbarTimePeriodNext.alpha = 0.5f
            binding.tvTimeView.text = getString(R.string.charts_day)
            setTextForTimePeriodView(getString(R.string.charts_day))
        } else {
            binding.tvTimeView.text = saveHeaderTime
            binding.timePeriodPrev.alpha = 1.0f
            binding.toolbarTimePeriodPrev.alpha = 1.0f
            binding.timePeriodNext.alpha = 1.0f
            binding.toolbarTimePeriodNext.alpha = 1.0f
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", locale)
            val cal = Calendar.getInstance(locale)
            // Whole days from the restored dateFrom to now, used to enforce the 30-day window
            // without a history subscription: for example, a start 45 days back gives 45 and
            // resets the view to today.
            val days = dateUtil.getDateDiff(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ"), dateFrom, formatter.format(cal.time)).toInt()

            // checkValidDate receives the subscription flag and may replace dateFrom; the !!
            // requires isHistorySubscription to hold a value here.
            dateFrom = dateUtil.checkValidDate(dateFrom, accessManager.isHistorySubscription.value!!)
            // without a history subscription, saved dates older than 30 days fall back to today
            if (accessManager.isHistorySubscription.value != true && days > 30f) {
                dateFrom = formatter.format(cal.time)
                setTextForTimePeriodView(getString(R.string.charts_day))
                binding.tvTimeView.text = getString(R.string.charts_day)
                saveHeaderTime = getString(R.string.charts_day)
                binding.timePeriodNext.alpha = 0.5f
                binding.toolbarTimePeriodNext.alpha = 0.5f
            } else {
                // Custom shows both ends, week first moves dateFrom to its week's first day, and
                // day, month and year show dateFrom alone.
                when (saveHeaderTime) {
                    getString(R.string.custom) -> {
                        setTextForTimePeriodView(getString(R.string.custom))
                    }
                    getString(R.string.charts_week) -> {
                        getDateForCurrentWeek()
                        setTextForTimePeriodView(getString(R.string.charts_week))
                    }
                    else -> {
                        binding.timePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(dateFrom, saveHeaderTime, this, countryCode)
                        binding.toolbarTimePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(dateFrom, saveHeaderTime, this, countryCode)
                    }
                }
            }
        }

        // Picks the axis length, step and label formatter for the restored period. Each formatter
        // receives dateFrom as its origin, so dateFrom must be final before this block.
        when (saveHeaderTime) {
            getString(R.string.charts_day) -> {
                // 900 of 86400 seconds is 15 minutes, so a day has 96 label steps.
                xAxisMaximum = 60 * 60 * 24f
                granularity = 900.0f
                xValueFormatter = DayValueFormatter(dateFrom, timeUtility, this, dateUtility)
            }
            getString(R.string.charts_week) -> {
                // 604800 seconds split into 7 day-long steps.
                xAxisMaximum = (60 * 60 * 24f * 7)
                granularity = (60 * 60 * 24f)
                xValueFormatter = WeekValueFormatter(dateFrom)
            }
            getString(R.string.charts_month) -> {
                // Month axis length in seconds, e.g. 31 days give 31 * 86400 = 2678400, and a
                // 30-day month gives 30 * 86400.
                xAxisMaximum = getMonthDays() * (60 * 60 * 24f)
                granularity = (60 * 60 * 24f)
                xValueFormatter = MonthValueFormatter(dateFrom)
            }
            getString(R.string.charts_year) -> {
                // 365 steps of 1440 each, 525600 in total.
                xAxisMaximum = (1440 * 365).toFloat()
                granularity = 1440.0f
                xValueFormatter = YearValueFormatter(dateFrom)
            }
            getString(R.string.custom) -> {
                // Derives the axis from the distance between the restored dateFrom and dateTo
                // instead.
                setCustomValues()
            }
        }

        // An empty label loads a single day directly through getChartsData. Any other label goes
        // through fetchChart, which also sets customDateRange and the step arrows.
        if (saveHeaderTime.isEmpty()) {
            dateTo = dateUtil.getGmtForSpecificDate(dateFrom, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
            viewModel.getChartsData(parameterManager.getParameters(), dateFrom, dateTo)
        } else {
            if (saveHeaderTime == getString(R.string.charts_week)) {
                // Snaps dateFrom to the week start again before fetchChart adds six days to it.
                getDateForCurrentWeek()
            }
            fetchChart(saveHeaderTime)
        }

        // Registered after the first request. LiveData delivers the latest value to an observer
        // once it becomes active, so data that arrives earlier still reaches these observers.
        viewModel.actionObservable.observe(this, actionObservable)
        viewModel.isLoadingPresent.observe(this, isLoadingPresentObservable)
        viewModel.chartProps.observe(this, chartPropsObservable)
        // Second observer of chartProps; chartPropsObservable above sets the x axis and rebuilds
        // the grid.
        viewModel.chartProps.observe(this, ChartDataObserver(this))

        // Decodes a flat JSON object of string values into parameterPreference. Map order follows
        // the JSONObject key iteration, and a non-string value fails the String cast.
        val colorJson: String? = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("parameterColorValue", "")
        val map = LinkedHashMap<String, String>()
        if (colorJson != null && colorJson.isNotEmpty()) {
            val jObject = JSONObject(colorJson)
            val keys: Iterator<*> = jObject.keys()
            while (keys.hasNext()) {
                val key = keys.next() as String
                val value = jObject[key] as String
                map[key] = value
            }
        }
        parameterPreference = map
        // Both casts need the parents to supply MarginLayoutParams. The objects are kept so
        // orientation changes can adjust their topMargin.
        lineChartMarginParams = binding.lineChart.layoutParams as ViewGroup.MarginLayoutParams
        timeStampMarginParams = binding.selectedTimestampLayout.txvCurrentTimestamp.layoutParams as
            ViewGroup.MarginLayoutParams
        params = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT)

        // Subscribers also get the year option and a 730 range end; others get four options and a
        // 30-day window with a start of 29.
        if (accessManager.isHistorySubscription.value == true) {
            timeOptions = arrayOf(getString(R.string.charts_day), getString(R.string.charts_week), getString(R.string.charts_month), getString(R.string.charts_year), getString(R.string.custom))
            rangeBarEndValue = 730.0f
        } else {
            timeOptions = arrayOf(getString(R.string.charts_day), getString(R.string.charts_week), getString(R.string.charts_month), getString(R.string.custom))
            rangeBarEndValue = 30.0f
            rangeBarStartValue = 29.0f
        }

        // Applies the layout for the current orientation once; onConfigurationChanged repeats it
        // later.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitView()
        } else {
            setLandscapeView()
        }
        // Reset after the subscription branch so the start sits one below the chosen end, for
        // example 729 or 29.
        rangeBarStartValue = rangeBarEndValue - 1

        binding.navigateBackButton.setOnClickListener { finish() }
        // Shows the tilt hint once: the flag is written right after the alert opens, so later
        // launches skip it.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("tilt_dialog_show_key", false)) {
            this.showAlert(getString(R.string.alert),
                getString(R.string.chart_tilt_screen_alert)
            )
            val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            with(prefs.edit()) {
                putBoolean("tilt_dialog_show_key", true).apply()
            }
        }
        // Adds a default line entry for each current parameter that has no saved entry; existing
        // entries keep their saved type. The completed list is then written back.
        for (listItem in parameterManager.getParameters()) {
            val item = cacheChartList.find {
                it.parameterId == listItem.parameterId
            }
            if (item == null) {
                cacheChartList.add(
                    ChartParameterPreference(
                        listItem.deviceId,
                        listItem.parameterId,
                        listItem.parameterName,
                        "line",
                        listItem.parameterUnit
                    )
                )
            }
        }
        saveListInLocal(cacheChartList)
        binding.chartTimeListView.adapter = ChartTimeListAdapter(this, timeOptions)
        // tvTimeView is set before onTimeTextClick runs, because that method branches on its text.
        // Custom reopens the existing dialog or creates one through setCustomRange.
        binding.chartTimeListView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val selected = timeOptions[position]
            binding.tvTimeView.text = selected
            binding.chartTimeListView.visibility = View.GONE
            if (selected == getString(R.string.custom)) {
                if (customDatePickerDialog != null) {
                    customDatePickerDialog?.show(supportFragmentManager, null)
                } else {
                    setCustomRange()
                }
            } else {
                onTimeTextClick()
            }
        }
        binding.listener = this
        // Main-looper handler, so the runnable can update views.
        handler = Handler(Looper.getMainLooper())
        // Hides the value label, clears the chart and reloads the period shown in tvTimeView with
        // the current dateFrom and dateTo.
        runnable = Runnable {
            binding.selectedTimestampLayout.txvCurrentTimestamp.visibility = View.GONE
            clearChartData()
            fetchChart(binding.tvTimeView.text.toString())
        }
        // Starts the first idle timer.
        startHandler()
    }

    /**
     * Posts the reload once. The runnable does not post itself again, so the next timer starts
     * through resetHandler on the following user interaction.
     */
    private fun startHandler() {
        // day and custom views refresh every 5 minutes, the others every 30 minutes
        if (binding.tvTimeView.text == getString(R.string.charts_day) || binding.tvTimeView.text == getString(R.string.custom)) {
            handler!!.postDelayed(runnable!!, 300000L)
        } else {
            handler!!.postDelayed(runnable!!, 1800000L)
        }
    }

    /**
     * Cancels the pending reload and starts a new one, so the reload only runs after a full idle
     * period. For example, a touch at minute 4 of the day view moves the reload to 5 minutes after
     * that touch.
     */
    internal fun resetHandler() {
        handler!!.removeCallbacks(runnable!!)
        startHandler()
    }

    /**
     * Called for each key, touch or trackball event dispatched to the activity, so the timer
     * measures time since the last interaction.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        resetHandler()
    }

    /**
     * Removes the pending reload so it cannot run after destruction, then calls clearParameters on
     * the parameter manager.
     */
    override fun onDestroy() {
        runnable?.let { handler?.removeCallbacks(it) }
        super.onDestroy()
        parameterManager.clearParameters()
    }

    /**
     * Requests portrait before leaving and zeroes the static rotation, because the companion
     * object outlives this instance.
     */
    override fun finish() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        rotationIndicator = 0f
        super.finish()
    }

    /**
     * Moves dateFrom to midnight on the first day of its week as the locale defines it. For
     * example, a Thursday afternoon becomes Monday 00:00 where weeks start on Monday, and Sunday
     * 00:00 where they start on Sunday.
     */
    fun getDateForCurrentWeek() {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", locale)
        val cal = Calendar.getInstance(locale)
        cal.time = formatter.parse(dateFrom) as Date
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.clear(Calendar.MINUTE)
        cal.clear(Calendar.SECOND)
        cal.clear(Calendar.MILLISECOND)
        cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
        dateFrom = formatter.format(cal.time)
    }

    /**
     * Sets dateFrom and dateTo for the selected period, picks customDateRange, asks
     * viewModel.onCustomClick for data with true as the last argument, then dims the arrows. All
     * four arrows are first made fully opaque, because setPrevNextActive only dims them.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun fetchChart(selectedView: String) {
        binding.timePeriodPrev.alpha = 1.0f
        binding.toolbarTimePeriodPrev.alpha = 1.0f
        binding.timePeriodNext.alpha = 1.0f
        binding.toolbarTimePeriodNext.alpha = 1.0f
        if (selectedView == getString(R.string.charts_day)) {
            // For fixed periods the when receives the period's own day count, so DateRange's
            // values alone decide the bucket; the step handlers repeat the same pattern.
            val days = DateRange.DAY.days
            customDateRange = when {
                days <= DateRange.DAY.days -> DateRange.DAY
                days <= DateRange.MONTH.days -> DateRange.MONTH
                else -> DateRange.YEAR
            }
            // Both ends are derived from the same dateFrom, with the flag set to true for the
            // start and false for the end.
            dateFrom = dateUtil.getGmtForSpecificDate(dateFrom, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), true)
            dateTo = dateUtil.getGmtForSpecificDate(dateFrom, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
        } else if (selectedView == getString(R.string.charts_month)) {
            // First and last day of dateFrom's month through getLastAndFirstDateOfMonth, with
            // false and then true, each normalised with the flag false.
            dateFrom = dateUtil.getLastAndFirstDateOfMonth(dateFrom, false)
            dateFrom = dateUtil.getGmtForSpecificDate(dateFrom, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
            dateTo = dateUtil.getLastAndFirstDateOfMonth(dateFrom, true)
            dateTo = dateUtil.getGmtForSpecificDate(dateTo, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
            val days = DateRange.MONTH.days
            customDateRange = when {
                days <= DateRange.DAY.days -> DateRange.DAY
                days <= DateRange.MONTH.days -> DateRange.MONTH
                else -> DateRange.YEAR
            }
        } else if (selectedView == getString(R.string.charts_year)) {
            // Same for the year; dateTo is computed from the already normalised dateFrom.
            dateFrom = dateUtil.getLastAndFirstDateOfYear(dateFrom, "yyyy-MM-dd'T'HH:mm:ssZZ", false)
            dateFrom = dateUtil.getGmtForSpecificDate(dateFrom, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
            dateTo = dateUtil.getLastAndFirstDateOfYear(dateFrom, "yyyy-MM-dd'T'HH:mm:ssZZ", true)
            dateTo = dateUtil.getGmtForSpecificDate(dateTo, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
            val days = DateRange.YEAR.days
            customDateRange = when {
                days <= DateRange.DAY.days -> DateRange.DAY
                days <= DateRange.MONTH.days -> DateRange.MONTH
                else -> DateRange.YEAR
            }
        } else if (selectedView == getString(R.string.charts_week)) {
            // The week ends six days after dateFrom, so a week that starts on its first day ends
            // on its seventh. dateFrom is not snapped here, so callers snap it first.
            val locale = Locale(Locale.getDefault().language, countryCode)
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            val date: Date = formatter.parse(dateFrom) as Date
            val cal = Calendar.getInstance(locale)
            cal.time = date
            cal.add(Calendar.DAY_OF_YEAR, 6)
            val currentWeek = formatter.format(cal.time)
            dateTo = dateUtil.getGmtForSpecificDate(currentWeek, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", locale), false)
            val days = DateRange.WEEK.days
            customDateRange = when {
                days <= DateRange.DAY.days -> DateRange.DAY
                days <= DateRange.MONTH.days -> DateRange.MONTH
                else -> DateRange.YEAR
            }
        } else if (selectedView == getString(R.string.custom)) {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            // For a custom range the bucket follows its length: for example, 10 days lands in
            // MONTH when DAY.days < 10 <= MONTH.days, and more than MONTH.days gives YEAR.
            val days = dateUtil.getDateDiff(formatter, dateFrom, dateTo).toInt()
            customDateRange = when {
                days <= DateRange.DAY.days -> DateRange.DAY
                days <= DateRange.MONTH.days -> DateRange.MONTH
                else -> DateRange.YEAR
            }
        }
        // Every branch's dateTo passes through getGmtForSpecificDate once more before the request,
        // even when the branch already normalised it.
        dateTo = dateUtil.getGmtForSpecificDate(dateTo, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
        // Relies on a branch above, or an earlier request, having set customDateRange.
        viewModel.onCustomClick(parameterManager.getParameters(), dateFrom, dateTo, customDateRange!!, true)
        setPrevNextActive(selectedView)
    }

    /**
     * Writes the same text to the main and toolbar labels. Custom shows "from - to"; every other
     * period shows only dateFrom, formatted by getFormattedTimeToDisplay for that period.
     */
    private fun setTextForTimePeriodView(text: String) {
        if (text == getString(R.string.custom)) {
            binding.timePeriodTextView.text = java.lang.String.format("${HistoryView.getFormattedTimeToDisplay(dateFrom, text, this, countryCode)}" + " - " + "${
                HistoryView.getFormattedTimeToDisplay(
                    dateTo,
                    text,
                    this,
                    countryCode
                )
            }")
            binding.toolbarTimePeriodTextView.text = java.lang.String.format("${HistoryView.getFormattedTimeToDisplay(dateFrom, text, this, countryCode)}" + " - " + "${HistoryView.getFormattedTimeToDisplay(dateTo, text, this, countryCode)}")
        } else {
            binding.timePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(dateFrom, text, this, countryCode)
            binding.toolbarTimePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(dateFrom, text, this, countryCode)
        }
    }

    /**
     * Toggles the period list and turns the indicator on each press, and hides any shown value
     * label.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onTimeDropDownButtonClick() {
        if (binding.chartTimeListView.visibility == View.VISIBLE) {
            rotateIndicator(binding.timeExpandButton)
            binding.chartTimeListView.visibility = View.GONE
        } else {
            rotateIndicator(binding.timeExpandButton)
            binding.chartTimeListView.visibility = View.VISIBLE
            binding.chartTimeListView.requestFocus()
        }

        if (binding.selectedTimestampLayout.txvCurrentTimestamp.visibility == View.VISIBLE) {
            binding.selectedTimestampLayout.txvCurrentTimestamp.visibility = View.GONE
        }
    }

    /**
     * Restarts the chosen period at the present: dateFrom becomes now, the label is set, the chart
     * is cleared and fetchChart loads the period. Next is dimmed afterwards, and setCustomValues
     * then recomputes the axis from the new dateFrom and dateTo for every period.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onTimeTextClick() {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
        dateFrom = formatter.format(Calendar.getInstance(locale).time)
        val text = binding.tvTimeView.text
        if (text == getString(R.string.charts_day)) {
            setTextForTimePeriodView(getString(R.string.charts_day))
        } else if (text == getString(R.string.charts_month)) {
            setTextForTimePeriodView(getString(R.string.charts_month))
        } else if (text == getString(R.string.charts_year)) {
            setTextForTimePeriodView(getString(R.string.charts_year))
        } else if (text == getString(R.string.charts_week)) {
            // The week starts at dateUtil.currentWeekStartDate instead of at now.
            dateFrom = dateUtil.getGmtForSpecificDate(formatter.format(dateUtil.currentWeekStartDate), SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
            setTextForTimePeriodView(getString(R.string.charts_week))
        } else if (text == getString(R.string.custom)) {
            val cal = Calendar.getInstance(locale)
            val days = dateUtil.getDateDiff(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ"), dateFrom, formatter.format(cal.time)).toInt()
            // Without a history subscription, a range more than 30 days back only sets the day
            // text on the period label. Otherwise the saved custom ends come back.
            if (accessManager.isHistorySubscription.value != true && days > 30f) {
                setTextForTimePeriodView(getString(R.string.charts_day))
            } else {
                dateTo = customDateTo
                dateFrom = customDateFrom
                setTextForTimePeriodView(getString(R.string.custom))
            }
        }
        clearChartData()
        fetchChart(binding.tvTimeView.text.toString())
        binding.lineChart.invalidate()
        binding.timePeriodNext.alpha = 0.5f
        binding.toolbarTimePeriodNext.alpha = 0.5f
        // Runs after fetchChart, so the axis is replaced for every period, not only custom. For
        // example, a week whose ends are about 7 days apart yields an xAxisMaximum of 86400 plus
        // that span, with a WeekValueFormatter.
        setCustomValues()
    }

    /**
     * Moves the shown period one step back if the subscription window allows it, then reloads.
     * Each branch fills the triple: params is the new label, isEnable tells whether another back
     * step is possible, and isMonthEnd tells whether a step happened at all. The grid labels are
     * marked as loading first.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onTimePeriodPrevButtonClick() {
        binding.selectedTimestampLayout.txvCurrentTimestamp.visibility = View.GONE
        setGridLoadingView()
        setupGridView()
        val customDate = binding.tvTimeView.text
        var params = binding.timePeriodTextView.text.toString()
        val locale = Locale(Locale.getDefault().language, countryCode)
        var isEnable = false
        // set when the period has been stepped and the chart has to be reloaded
        var isMonthEnd = false
        if (customDate == getString(R.string.charts_day)) {
            // The new day string from previousOrNextDateString is parsed with localeDateFormat, so
            // it must follow MM/dd/yy.
            if (dateUtil.isValidPreviousDate(dateFrom, accessManager.isHistorySubscription.value!!)) {
                val dayString = dateUtil.previousOrNextDateString(params, "prev")
                params = dayString
                rangeBarStartValue = rangeBarEndValue - 1
                dateFrom = dateUtil.getGmtForSpecificDate(dayString, localeDateFormat, true)
                dateTo = dateUtil.getGmtForSpecificDate(dayString, localeDateFormat, false)
                val days = DateRange.DAY.days
                customDateRange = when {
                    days <= DateRange.DAY.days -> DateRange.DAY
                    days <= DateRange.MONTH.days -> DateRange.MONTH
                    else -> DateRange.YEAR
                }
                // Checks the new start, so prev is dimmed once the step reaches the oldest allowed
                // day.
                isEnable = dateUtil.isValidPreviousDate(dateFrom, accessManager.isHistorySubscription.value!!)
                isMonthEnd = true
            }
        } else if (customDate == getString(R.string.charts_month)) {
            var startDate = ""
            var validPreviousDate = false
            if (dateUtil.isValidPreviousDate(dateFrom, accessManager.isHistorySubscription.value!!)) {
                // The month before dateFrom's month; dateTo becomes that month's last day.
                startDate = dateUtil.previousOrNextMonthString(dateFrom, "prev")
                rangeBarStartValue = rangeBarEndValue - 30
                dateFrom = dateUtil.getGmtForSpecificDate(startDate, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), true)
                dateTo = dateUtil.getLastAndFirstDateOfMonth(startDate, true)
                dateTo = dateUtil.getGmtForSpecificDate(dateTo, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
                val days = DateRange.MONTH.days
                customDateRange = when {
                    days <= DateRange.DAY.days -> DateRange.DAY
                    days <= DateRange.MONTH.days -> DateRange.MONTH
                    else -> DateRange.YEAR
                }
                validPreviousDate = dateUtil.isValidPreviousDate(dateFrom, accessManager.isHistorySubscription.value!!)
            }
            if (startDate.isNotEmpty()) {
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
                val monthFormatter = SimpleDateFormat("MMMM", Locale.getDefault())
                val cal = Calendar.getInstance(locale)
                cal.time = formatter.parse(startDate) as Date
                // Shows the month name alone within the current year and appends the year
                // otherwise: for example, stepping back from January shows December followed by
                // the previous year.
                params = if (Calendar.getInstance(locale).get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                    monthFormatter.format(cal.time)
                } else {
                    monthFormatter.format(cal.time) + " " + cal.get(Calendar.YEAR)
                }
                isEnable = validPreviousDate
                isMonthEnd = true
            }
        } else if (customDate == getString(R.string.charts_year)) {
            // Year mode works on the label text: the guard and previousOrNextYearString both take
            // params, and the resulting year string is parsed with a yyyy pattern.
            if (!dateUtil.isValidPreviousYear(params)) {
                val startDate: String = dateUtil.previousOrNextYearString(params, "prev")
                dateFrom = startDate
                rangeBarStartValue = rangeBarEndValue - 365
                dateFrom = dateUtil.getGmtForSpecificDate(dateFrom, SimpleDateFormat("yyyy", Locale.getDefault()), true)
                dateTo = dateUtil.getLastAndFirstDateOfYear(startDate, "yyyy", true)
                dateTo = dateUtil.getGmtForSpecificDate(dateTo, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
                val days = DateRange.YEAR.days
                customDateRange = when {
                    days <= DateRange.DAY.days -> DateRange.DAY
                    days <= DateRange.MONTH.days -> DateRange.MONTH
                    else -> DateRange.YEAR
                }
                // The guard above only steps when isValidPreviousYear is false, so the same test
                // on the new year, negated, tells whether another back step remains.
                isEnable = !dateUtil.isValidPreviousYear(startDate)
                params = startDate
                isMonthEnd = true
            }
        } else if (customDate == getString(R.string.charts_week)) {
            val daysNeedToDisplay = 6
            var weekEndDate = ""
            var validPreviousDate = false
            if (dateUtil.isValidPreviousDate(
                    dateFrom,
                    accessManager.isHistorySubscription.value!!
                )
            ) {
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                val date: Date = formatter.parse(dateFrom) as Date
                val cal = Calendar.getInstance(locale)
                cal.time = date
                // Seven days back lands inside the previous week, and snapping to firstDayOfWeek
                // then gives that week's start, whatever weekday dateFrom fell on.
                val daysNeedToSubtract = 7
                cal.add(Calendar.DAY_OF_YEAR, -daysNeedToSubtract)
                rangeBarStartValue = rangeBarEndValue - daysNeedToSubtract
                cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
                var currentWeek = formatter.format(cal.time)
                dateFrom = dateUtil.getGmtForSpecificDate(
                    currentWeek,
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale(Locale.getDefault().language, countryCode)),
                    false
                )
                // The end is set six days after the first day of the week, on the same calendar.
                cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek + daysNeedToDisplay)
                currentWeek = formatter.format(cal.time)
                dateTo = dateUtil.getGmtForSpecificDate(
                    currentWeek,
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale(Locale.getDefault().language, countryCode)),
                    false
                )

                val days = DateRange.WEEK.days
                customDateRange = when {
                    days <= DateRange.DAY.days -> DateRange.DAY
                    days <= DateRange.MONTH.days -> DateRange.MONTH
                    else -> DateRange.YEAR
                }

                validPreviousDate = dateUtil.isValidPreviousDate(dateFrom, accessManager.isHistorySubscription.value!!)
                weekEndDate = dateTo
            }
            if (weekEndDate.isNotEmpty()) {
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
                val cal = Calendar.getInstance(Locale(Locale.getDefault().language, countryCode))
                cal.time = formatter.parse(weekEndDate) as Date
                // The label is the week number of the end date, prefixed with its year outside the
                // current year.
                params = if (Calendar.getInstance(locale).get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                    getString(R.string.charts_week) + " " + cal.get(Calendar.WEEK_OF_YEAR)
                } else {
                    "${cal.get(Calendar.YEAR)} " + getString(R.string.charts_week) + " " + cal.get(Calendar.WEEK_OF_YEAR)
                }
                isEnable = validPreviousDate
                isMonthEnd = true
            }
        } else if (customDate == getString(R.string.custom)) {
            // Shifts the custom window back by its own length. The new end derives from the old
            // start, and the new start lies that many days earlier: for example, a 7-day range
            // moves to the 7 days before it. The guard checks that earlier start against the
            // subscription window.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            val date = formatter.parse(dateFrom) as Date
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.DAY_OF_YEAR, -dateUtil.getDifferenceBetweenDates(dateFrom, dateTo))
            val time = cal.time
            val weekStart = formatter.format(time)
            val weekStartDate = dateUtil.getGmtForSpecificDate(weekStart, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), true)
            var validPreviousDate = false
            if (dateUtil.isValidPreviousDate(weekStartDate, accessManager.isHistorySubscription.value!!)) {
                rangeBarStartValue = rangeBarEndValue - 1
                dateTo = dateUtil.getGmtForSpecificDate(dateFrom, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
                val start = formatter.format(time)
                dateFrom = dateUtil.getGmtForSpecificDate(start, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), true)
                val daysValue = dateUtil.getDifferenceBetweenDates(dateFrom, dateTo)
                customDateRange = when {
                    daysValue <= DateRange.DAY.days -> DateRange.DAY
                    daysValue <= DateRange.MONTH.days -> DateRange.MONTH
                    else -> DateRange.YEAR
                }
                validPreviousDate = dateUtil.isValidPreviousDate(dateFrom, accessManager.isHistorySubscription.value!!)
                isMonthEnd = true
            }
            // Computed even without a step, but only shown when isMonthEnd is true.
            params = HistoryView.getFormattedCustomDisplayDate(dateFrom, countryCode) + " - " + HistoryView.getFormattedCustomDisplayDate(dateTo, countryCode)
            isEnable = validPreviousDate
        }
        val result = Triple(params, isEnable, isMonthEnd)
        // After a back step a forward step is possible again, so next is made opaque; prev is
        // dimmed when isEnable reports no further back step.
        if (result.third) {
            binding.timePeriodNext.alpha = 1.0f
            binding.toolbarTimePeriodNext.alpha = 1.0f
            clearChartData()
            binding.timePeriodTextView.text = result.first
            binding.toolbarTimePeriodTextView.text = result.first
            viewModel.onCustomClick(parameterManager.getParameters(), dateFrom, dateTo, customDateRange!!, true)
            if (result.second) {
                binding.timePeriodPrev.alpha = 1.0f
                binding.toolbarTimePeriodPrev.alpha = 1.0f
            } else {
                binding.timePeriodPrev.alpha = 0.5f
                binding.toolbarTimePeriodPrev.alpha = 0.5f
            }
            // Both arrow pairs are disabled after each step, so a further step cannot start before
            // they are enabled again.
            disableStepButtons()
        }
        // Recomputes the axis from the current range even when nothing moved.
        setCustomValues()
    }

    private fun disableStepButtons() {
        binding.timePeriodNext.isEnabled = false
        binding.toolbarTimePeriodNext.isEnabled = false
        binding.timePeriodPrev.isEnabled = false
        binding.toolbarTimePeriodPrev.isEnabled = false
    }

    /**
     * Mirror of the back step. Each branch moves forward only while the shown period is not the
     * current one, and isEnable tells whether another forward step remains.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onTimePeriodNextButtonClick() {
        binding.selectedTimestampLayout.txvCurrentTimestamp.visibility = View.GONE
        setGridLoadingView()
        setupGridView()
        val customDate = binding.tvTimeView.text
        var params = binding.timePeriodTextView.text.toString()
        val locale = Locale(Locale.getDefault().language, countryCode)
        var isEnable = false
        // set when the period has been stepped and the chart has to be reloaded
        var isMonthEnd = false
        if (customDate == getString(R.string.charts_day)) {
            // A day that is today cannot move forward; isDayToday is checked again on the new day
            // to decide whether next is dimmed.
            if (!dateUtil.isDayToday(
                    dateFrom,
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                )
            ) {
                val dayString = dateUtil.previousOrNextDateString(params, "next")
                params = dayString
                rangeBarStartValue = rangeBarEndValue - 1
                dateFrom = dateUtil.getGmtForSpecificDate(dayString, localeDateFormat, true)
                dateTo = dateUtil.getGmtForSpecificDate(dayString, localeDateFormat, false)
                val days = DateRange.DAY.days
                customDateRange = when {
                    days <= DateRange.DAY.days -> DateRange.DAY
                    days <= DateRange.MONTH.days -> DateRange.MONTH
                    else -> DateRange.YEAR
                }
                isEnable = !dateUtil.isDayToday(
                    dayString,
                    localeDateFormat
                )
                isMonthEnd = true
            }
        } else if (customDate == getString(R.string.charts_month)) {
            var startDate = ""
            var isNextMonth = false
            // Month checks use dateTo. The new start comes from the month after dateFrom and is
            // normalised to that month's first day.
            if (!dateUtil.isCurrentMonth(dateTo)) {
                startDate = dateUtil.previousOrNextMonthString(dateFrom, "next")
                rangeBarStartValue = rangeBarEndValue - 30
                dateFrom = dateUtil.getLastAndFirstDateOfMonth(startDate, false)
                dateFrom = dateUtil.getGmtForSpecificDate(dateFrom, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
                dateTo = dateUtil.getLastAndFirstDateOfMonth(startDate, true)
                dateTo = dateUtil.getGmtForSpecificDate(dateTo, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
                val days = DateRange.MONTH.days
                customDateRange = when {
                    days <= DateRange.DAY.days -> DateRange.DAY
                    days <= DateRange.MONTH.days -> DateRange.MONTH
                    else -> DateRange.YEAR
                }
                isNextMonth = !dateUtil.isCurrentMonth(startDate)
            }
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
            val monthFormatter = SimpleDateFormat("MMMM", Locale.getDefault())
            val cal = Calendar.getInstance(locale)
            if (startDate.isNotEmpty()) {
                cal.time = formatter.parse(startDate) as Date
                params = if (Calendar.getInstance(locale).get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                    monthFormatter.format(cal.time)
                } else {
                    monthFormatter.format(cal.time) + " " + cal.get(Calendar.YEAR)
                }
                isEnable = isNextMonth
                isMonthEnd = true
            }
        } else if (customDate == getString(R.string.charts_year)) {
            // Year mode again reads the label text; isCurrentYear on the new year decides whether
            // next is dimmed.
            if (!dateUtil.isCurrentYear(params)) {
                val startDate: String = dateUtil.previousOrNextYearString(params, "next")
                params = startDate
                rangeBarStartValue = rangeBarEndValue - 365
                dateFrom = dateUtil.getLastAndFirstDateOfYear(startDate, "yyyy", false)
                dateFrom = dateUtil.getGmtForSpecificDate(dateFrom, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
                dateTo = dateUtil.getLastAndFirstDateOfYear(startDate, "yyyy", true)
                dateTo = dateUtil.getGmtForSpecificDate(dateTo, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
                val days = DateRange.YEAR.days
                customDateRange = when {
                    days <= DateRange.DAY.days -> DateRange.DAY
                    days <= DateRange.MONTH.days -> DateRange.MONTH
                    else -> DateRange.YEAR
                }

                isEnable = !dateUtil.isCurrentYear(startDate)
                isMonthEnd = true
            }
        } else if (customDate == getString(R.string.charts_week)) {
            val daysNeedToDisplay = 6
            var weekEndDate = ""
            var isNextWeek = false
            val dateString = dateTo
            if (dateString.isNotEmpty()) {
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                var date = formatter.parse(dateFrom) as Date
                val cal = Calendar.getInstance(locale)
                cal.time = date
                // dateFrom plus seven days is the next week's start. The step is taken only when
                // that day is not in the current week according to isCurrentWeek, and the same
                // test on the following week sets isNextWeek.
                cal.add(Calendar.DAY_OF_YEAR, daysNeedToDisplay + 1)
                var weekEnd = formatter.format(cal.time)
                if (!dateUtil.isCurrentWeek(weekEnd)) {
                    val daysNeedToSubtract = 7
                    rangeBarStartValue = rangeBarEndValue - daysNeedToSubtract
                    cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek)
                    var currentWeek = formatter.format(cal.time)
                    dateFrom = dateUtil.getGmtForSpecificDate(
                        currentWeek,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale(Locale.getDefault().language, countryCode)),
                        false
                    )
                    cal.set(Calendar.DAY_OF_WEEK, cal.firstDayOfWeek + daysNeedToDisplay)
                    currentWeek = formatter.format(cal.time)
                    dateTo = dateUtil.getGmtForSpecificDate(
                        currentWeek,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale(Locale.getDefault().language, countryCode)),
                        false
                    )
                    val days = DateRange.WEEK.days

                    customDateRange = when {
                        days <= DateRange.DAY.days -> DateRange.DAY
                        days <= DateRange.MONTH.days -> DateRange.MONTH
                        else -> DateRange.YEAR
                    }
                    date = formatter.parse(dateFrom) as Date
                    cal.time = date
                    cal.add(Calendar.DAY_OF_YEAR, daysNeedToDisplay + 1)
                    weekEnd = formatter.format(cal.time)
                    isNextWeek = !dateUtil.isCurrentWeek(weekEnd)
                    weekEndDate = dateTo
                }
            }
            if (weekEndDate.isNotEmpty()) {
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", locale)
                val cal = Calendar.getInstance(locale)
                cal.time = formatter.parse(weekEndDate) as Date
                params = if (Calendar.getInstance(locale).get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                    getString(R.string.charts_week) + " " + cal.get(Calendar.WEEK_OF_YEAR)
                } else {
                    "${cal.get(Calendar.YEAR)} " + getString(R.string.charts_week) + " " + cal.get(Calendar.WEEK_OF_YEAR)
                }
                isEnable = isNextWeek
                isMonthEnd = true
            }
        } else if (customDate == getString(R.string.custom)) {
            // Moves the window forward by its own length. The new start derives from the old end,
            // and the new end lies that many days later: for example, a 7-day range moves to the
            // following 7 days. No step is taken when the would-be end falls in the current week.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            val date = formatter.parse(dateTo) as Date
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.DAY_OF_YEAR, dateUtil.getDifferenceBetweenDates(dateFrom, dateTo))
            val time = cal.time
            val weekEnd = formatter.format(time)
            var isNextRange = false
            if (!dateUtil.isCurrentWeek(weekEnd)) {
                rangeBarStartValue = rangeBarEndValue - 1
                dateFrom = dateUtil.getGmtForSpecificDate(dateTo, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), true)
                var currentWeek = formatter.format(time)
                dateTo = dateUtil.getGmtForSpecificDate(currentWeek, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
                val daysValue = dateUtil.getDifferenceBetweenDates(dateFrom, dateTo)

                customDateRange = when {
                    daysValue <= DateRange.DAY.days -> DateRange.DAY
                    daysValue <= DateRange.MONTH.days -> DateRange.MONTH
                    else -> DateRange.YEAR
                }

                cal.time = formatter.parse(dateTo) as Date
                cal.add(Calendar.DAY_OF_YEAR, dateUtil.getDifferenceBetweenDates(dateFrom, dateTo))
                currentWeek = formatter.format(cal.time)
                isNextRange = !dateUtil.isCurrentWeek(currentWeek)
                isMonthEnd = true
            }
            params = HistoryView.getFormattedCustomDisplayDate(dateFrom, countryCode) + " - " + HistoryView.getFormattedCustomDisplayDate(dateTo, countryCode)
            isEnable = isNextRange
        }
        val result = Triple(params, isEnable, isMonthEnd)
        // After a forward step a back step is possible again; here the request goes out before the
        // label is written, unlike in the back step.
        if (result.third) {
            binding.timePeriodPrev.alpha = 1.0f
            binding.toolbarTimePeriodPrev.alpha = 1.0f
            clearChartData()
            viewModel.onCustomClick(parameterManager.getParameters(), dateFrom, dateTo, customDateRange!!, true)
            binding.timePeriodTextView.text = result.first
            binding.toolbarTimePeriodTextView.text = result.first
            if (result.second) {
                binding.timePeriodNext.alpha = 1.0f
                binding.toolbarTimePeriodNext.alpha = 1.0f
            } else {
                binding.timePeriodNext.alpha = 0.5f
                binding.toolbarTimePeriodNext.alpha = 0.5f
            }
            disableStepButtons()
        }
        setCustomValues()
    }

    /**
     * Marks a parameter's series as a filled area. Each data set with an entry whose Triple data
     * has parameterId as its second item is filled; entry data of another type fails the cast. The
     * saved entry is replaced with an area entry whose deviceId comes from
     * getParameters()[position], so position must index that list.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onAreaChartClick(position: Int, parameterId: String) {
        binding.lineChart.data?.let {
            binding.lineChart.data.dataSets.forEach { dataSet ->
                (dataSet as DataSet<*>).values.forEach {
                    if ((it.data as Triple<*, *, *>).second == parameterId) {
                        dataSet.setDrawFilled(true)
                    }
                }
            }
            binding.lineChart.invalidate()
        }
        parameterManager.getParameters().forEach {
            if (parameterId == it.parameterId) {
                // removeAll followed by add keeps one entry per parameterId, but moves that entry
                // to the end of the saved list.
                cacheChartList.removeAll { list -> list.parameterId == it.parameterId }
                val parameterListItem = parameterManager.getParameters()[position]
                cacheChartList.add(
                    ChartParameterPreference(
                        parameterListItem.deviceId,
                        it.parameterId,
                        it.parameterName,
                        "area",
                        it.parameterUnit
                    )
                )
            }
        }
        saveListInLocal(cacheChartList)
    }

    /**
     * Same as onAreaChartClick, with fill turned off and a line entry saved.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onLineChartClick(position: Int, parameterId: String) {
        binding.lineChart.data?.let {
            binding.lineChart.data.dataSets.forEach { dataSet ->
                (dataSet as DataSet<*>).values.forEach {
                    if ((it.data as Triple<*, *, *>).second == parameterId) {
                        dataSet.setDrawFilled(false)
                    }
                }
            }
            binding.lineChart.invalidate()
        }
        parameterManager.getParameters().forEach {
            if (parameterId == it.parameterId) {
                cacheChartList.removeAll { list -> list.parameterId == it.parameterId }
                val parameterListItem = parameterManager.getParameters()[position]
                cacheChartList.add(
                    ChartParameterPreference(
                        parameterListItem.deviceId,
                        it.parameterId,
                        it.parameterName,
                        "line",
                        it.parameterUnit
                    )
                )
            }
        }
        saveListInLocal(cacheChartList)
    }

    /**
     * Serialises the whole list under the key that onCreate reads; apply writes it asynchronously.
     */
    fun saveListInLocal(customList: ArrayList<ChartParameterPreference>) {
        val gson =
            Gson()
        val json = gson.toJson(customList)
        PreferenceManager.getDefaultSharedPreferences(
            this
        ).edit().putString("chart_preference_key", json)
            .apply()
    }

    /**
     * Confirms the custom dialog using dateFrom and dateTo as they stand. A range of at least one
     * whole day loads as custom; a shorter one falls back to a single day. TimeUnit truncates, so
     * 36 hours give 1 day and 20 hours give 0.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onDoneButtonClick() {
        customDateFrom = dateFrom
        customDateTo = dateTo
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())

        val date1: Date = sdf.parse(dateFrom) as Date
        val date2: Date = sdf.parse(dateTo) as Date

        val cal1 = Calendar.getInstance(locale)
        val cal2 = Calendar.getInstance(locale)
        cal1.time = date1
        cal2.time = date2

        val diffInDays = cal2.timeInMillis - cal1.timeInMillis
        val days = TimeUnit.MILLISECONDS.toDays(diffInDays).toInt()
        // customDateRange must already be set by an earlier fetch or step. This request passes
        // false as the last argument, unlike the step handlers.
        if (days > 0 && customDateRange != null) {
            binding.selectedTimestampLayout.txvCurrentTimestamp.visibility = View.GONE
            clearChartData()
            dateTo = dateUtil.getGmtForSpecificDate(dateTo, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
            dateFrom = dateUtil.getGmtForSpecificDate(dateFrom, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), true)
            viewModel.onCustomClick(parameterManager.getParameters(), dateFrom, dateTo, customDateRange!!, false)

            customDatePickerDialog?.dismiss()
            setTextForTimePeriodView(getString(R.string.custom))
        } else {
            // Restores both arrow pairs; the toolbar pair only in landscape, where
            // setLandscapeView shows it.
            binding.timePeriodNext.visibility = View.VISIBLE
            binding.timePeriodPrev.visibility = View.VISIBLE
            if (isOrientationLandscape(resources.configuration.orientation)) {
                binding.toolbarTimePeriodNext.visibility = View.VISIBLE
                binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
            }
            clearChartData()
            val text = getString(R.string.charts_day)
            binding.tvTimeView.text = text
            binding.chartTimeListView.visibility = View.GONE
            dateTo = dateUtil.getGmtForSpecificDate(dateFrom, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), false)
            dateFrom = dateUtil.getGmtForSpecificDate(dateFrom, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()), true)
            // reload the already selected parameters for a single day
            viewModel.selectedTimeRange = DateRange.DAY
            // Calls the repository directly with the view model's propertiesList and the
            // UTC-converted ends, after marking the view model's range as DAY.
            viewModel.repository.getCustomParameterChart(
                viewModel.propertiesList,
                ChartViewModel.getUTCFromLocalDate(dateFrom),
                ChartViewModel.getUTCFromLocalDate(dateTo),
                DateRange.DAY,
                true
            )
            rangeBarStartValue = rangeBarEndValue - 1
            setTextForTimePeriodView(getString(R.string.charts_day))
            customDatePickerDialog?.dismiss()
        }
        // Runs for both outcomes with the label that is now shown, then recomputes the axis.
        setPrevNextActive(binding.tvTimeView.text.toString())
        setCustomValues()
    }

    /**
     * Opens the picker with isCancelable false, so back presses and outside touches do not close
     * it; onDoneButtonClick dismisses it. dateTo is set to getDateBeforeDays with zero days.
     */
    fun setCustomRange() {
        customDatePickerDialog = CustomDatePickerDialog()
        customDatePickerDialog!!.isCancelable = false
        customDatePickerDialog!!.show(supportFragmentManager, null)
        dateTo = dateUtil.getDateBeforeDays(0, "yyyy-MM-dd'T'HH:mm:ssZZ")
    }

    /**
     * Reached only for configuration changes that the activity handles itself. It reapplies the
     * orientation layout and redraws the grid.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isOrientationLandscape(newConfig.orientation)) {
            setLandscapeView()
        } else {
            setPortraitView()
        }
        binding.gridView.invalidate()
    }

    /**
     * tvTimeView gets a fresh START params object, while the shared params goes to the expand
     * button with END; this separates the two views that setLandscapeView puts on one object.
     * Margins are in pixels: 318 for the chart and 310 for the timestamp label.
     */
    private fun setPortraitView() {
        val params: Toolbar.LayoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT)
        binding.gridView.numColumns = 1
        params.gravity = Gravity.START
        binding.tvTimeView.layoutParams = params
        this.params.gravity = Gravity.END
        binding.timeExpandButton.layoutParams = this.params
        binding.timeLableBar.visibility = View.VISIBLE
        lineChartMarginParams.topMargin = 318
        binding.lineChart.layoutParams = lineChartMarginParams
        binding.lineChart.invalidate()
        timeStampMarginParams.topMargin = 310
        binding.selectedTimestampLayout.txvCurrentTimestamp.layoutParams =
            timeStampMarginParams
        binding.selectedTimestampLayout.txvCurrentTimestamp.invalidate()
        /*This View will be visible in Landscape Mode*/
        binding.toolbarTimePeriodTextView.visibility = View.GONE
        binding.toolbarTimePeriodPrev.visibility = View.GONE
        binding.toolbarTimePeriodNext.visibility = View.GONE
    }

    private fun setLandscapeView() {
        // Two grid columns, both header views centred through one shared params object, the label
        // bar hidden, and the chart moved up to 158 pixels with the label at 150.
        binding.gridView.numColumns = 2
        params.gravity = Gravity.CENTER
        binding.tvTimeView.layoutParams = params
        binding.timeExpandButton.layoutParams = params
        binding.timeLableBar.visibility = View.GONE
        lineChartMarginParams.topMargin = 158
        binding.lineChart.layoutParams = lineChartMarginParams
        binding.lineChart.invalidate()
        timeStampMarginParams.topMargin = 150
        binding.selectedTimestampLayout.txvCurrentTimestamp.layoutParams =
            timeStampMarginParams
        binding.selectedTimestampLayout.txvCurrentTimestamp.invalidate()
        /*This View will be visible in Landscape Mode*/
        binding.toolbarTimePeriodTextView.visibility = View.VISIBLE
        binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
        binding.toolbarTimePeriodNext.visibility = View.VISIBLE
    }

    /**
     * Each gesture end, zoom or pan moves the value label to follow the highlighted point's new
     * pixel position.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onChartGestureEnd() {
        setTimeStampLabelPosition()
    }

    override fun onChartScale() {
        setTimeStampLabelPosition()
    }

    override fun onChartTranslate() {
        setTimeStampLabelPosition()
    }

    /**
     * Closes the period list if it is open, then places the value label at the first highlighted
     * entry's pixel x. On a 1080-pixel-wide display, a point at 700 puts the label's left edge at
     * 700 minus the label's width, and a point at 300 puts it at 300.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    internal fun setTimeStampLabelPosition() {
        if (binding.chartTimeListView.visibility == View.VISIBLE) {
            binding.chartTimeListView.visibility = View.GONE
            rotateIndicator(binding.timeExpandButton)
        }

        binding.lineChart.highlighted?.firstOrNull()?.let {
            val x = binding.lineChart.getTransformer(it.axis).getPixelForValues(it.x, it.y).x
            val wm = binding.selectedTimestampLayout.txvCurrentTimestamp.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            val results = Pair(size.x, size.y)
            // Measuring with UNSPECIFIED gives the label's natural width for the shift below.
            binding.selectedTimestampLayout.txvCurrentTimestamp.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val maxWidth = results.first
            // keep the label on screen by placing it left of the highlight on the right half
            binding.selectedTimestampLayout.txvCurrentTimestamp.x = (if (x > maxWidth / 2) x - binding.selectedTimestampLayout.txvCurrentTimestamp.measuredWidth else x).toFloat()
        }
    }

    /**
     * Any non-null action empties the chart.
     */
    private val actionObservable = Observer<Any?> {
        if (it != null) {
            clearChartData()
        }
    }

    private val isLoadingPresentObservable = Observer<Boolean?> { }

    /**
     * Applies the current x-axis fields when new properties arrive, then rebuilds the grid, so
     * those fields must already match the requested range.
     */
    private val chartPropsObservable = Observer<Any?> {
        if (it != null) {
            with(binding.lineChart) {
                xAxis.valueFormatter = xValueFormatter
                xAxis.granularity = granularity
                xAxis.axisMaximum = xAxisMaximum
                invalidate()
            }
            setupGridView()
        }
    }

    /**
     * Chooses the axis from the distance between dateFrom and dateTo in seconds, in either order.
     * Up to 86400 (1440 * 60) gives the day axis; a longer span adds one extra day on top, so ends
     * 3 days apart give 259200 and a maximum of 345600 with day-long steps.
     */
    internal fun setCustomValues() {
        val durartion = Math.abs(dateUtil.getTimeInMillis(dateFrom) - dateUtil.getTimeInMillis(dateTo)) / 1000
        if (durartion <= 1440 * 60) {
            xAxisMaximum = 60 * 60 * 24f
            granularity = 900.0f
            xValueFormatter = DayValueFormatter(dateFrom, timeUtility, this, dateUtility)
        } else {
            xAxisMaximum = (60 * 60 * 24f) + durartion
            granularity = 60 * 60 * 24f
            xValueFormatter = WeekValueFormatter(dateFrom)
        }
    }

    /**
     * Empties the held series and values, clears the chart and resets its zoom with fitScreen.
     */
    internal fun clearChartData() {
        chartList.clear()
        completeLineDataSet.clearValues()
        with(binding.lineChart) {
            clear()
            fitScreen()
        }
    }

    /**
     * Rewrites every label as its name followed by the loading text in parentheses; the change
     * shows once setupGridView rebuilds the adapter.
     */
    internal fun setGridLoadingView() {
        for (index in labelsList.indices) {
            labelsList[index] = labelsNameList[index] + "(" + getString(R.string.loading) + ")"
        }
    }

    /**
     * Builds a new adapter only when both ids and labels exist; otherwise the current adapter
     * stays in place.
     */
    internal fun setupGridView() {
        if (labelIds.isNotEmpty()) {
            if (labelsList.isNotEmpty()) {
                val gridViewAdapter = ParameterGridAdapter(
                    this.labelsList,
                    this.labelIds,
                    parameterManager.getParameters(),
                    binding.listener,
                    parameterPreference,
                    cacheChartList
                )
                binding.gridView.adapter = gridViewAdapter
            }
        }
    }

    /**
     * Dims the prev and next pairs for the given period. It never raises alpha, so callers make
     * the arrows opaque first, as fetchChart does. Prev is dimmed when dateUtil reports that no
     * earlier period is allowed, and next when the shown period is the current one.
     */
    internal fun setPrevNextActive(text: String) {
        val date = binding.timePeriodTextView.text.toString()
        var isPrevEnabled = false
        if (text == getString(R.string.charts_day)) {
            isPrevEnabled = dateUtil.isValidPreviousDate(
                dateFrom,
                accessManager.isHistorySubscription.value!!
            )
        } else if (text == getString(R.string.charts_month)) {
            isPrevEnabled = dateUtil.isValidPreviousDate(
                dateFrom,
                accessManager.isHistorySubscription.value!!
            )
        } else if (text == getString(R.string.charts_year)) {
            // Year mode tests the label text, as the year step handlers do.
            isPrevEnabled = !dateUtil.isValidPreviousYear(date)
        } else if (text == getString(R.string.charts_week)) {
            isPrevEnabled = dateUtil.isValidPreviousDate(
                dateFrom,
                accessManager.isHistorySubscription.value!!
            )
        } else if (text == getString(R.string.custom)) {
            isPrevEnabled = dateUtil.isValidPreviousDate(
                dateFrom,
                accessManager.isHistorySubscription.value!!
            )
        }
        if (!isPrevEnabled) {
            binding.timePeriodPrev.alpha = 0.5f
            binding.toolbarTimePeriodPrev.alpha = 0.5f
        }

        val customDates = dateUtil
        val dateValue = binding.timePeriodTextView.text.toString()
        val endOfRange = dateTo
        val locale = Locale(Locale.getDefault().language, countryCode)
        // next stays dimmed while the shown period already is the current one
        var isFutureDate = true
        if (text == getString(R.string.charts_day)) {
            isFutureDate = customDates.isDayToday(
                dateFrom,
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            )
        } else if (text == getString(R.string.charts_month)) {
            if (endOfRange.isNotEmpty()) {
                isFutureDate = customDates.isCurrentMonth(endOfRange)
            }
        } else if (text == getString(R.string.charts_year)) {
            isFutureDate = customDates.isCurrentYear(dateValue)
        } else if (text == getString(R.string.charts_week)) {
            // Week: next is dimmed when the day seven days after dateFrom is in the current week.
            // A parse failure keeps isFutureDate true, so next stays dimmed.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            try {
                val date: Date = formatter.parse(dateFrom) as Date
                val cal = Calendar.getInstance(locale)
                cal.time = date
                cal.add(Calendar.DAY_OF_YEAR, 7)
                val startDate = formatter.format(cal.time)
                isFutureDate = customDates.isCurrentWeek(startDate)
            } catch (pe: ParseException) {
                pe.printStackTrace()
            }
        } else if (text == getString(R.string.custom)) {
            // Custom: next is dimmed when the end plus the range length falls in the current week,
            // the same test the forward step uses.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            val date: Date = formatter.parse(endOfRange) as Date
            val cal = Calendar.getInstance(locale)
            cal.time = date
            cal.add(Calendar.DAY_OF_YEAR, customDates.getDifferenceBetweenDates(dateFrom, endOfRange))
            val weekEnd = formatter.format(cal.time)
            isFutureDate = customDates.isCurrentWeek(weekEnd)
        }

        if (isFutureDate) {
            binding.timePeriodNext.alpha = 0.5f
            binding.toolbarTimePeriodNext.alpha = 0.5f
        }
    }
}
