/*
 * Turns timestamp strings into chart axis labels for a chosen display period and builds styled
 * MPAndroidChart line data sets. Each label method parses the timestamp and loads it into a
 * Calendar made for the default language plus the given country. It then formats the result
 * according to the period. getLineDataSet sets the colors, circle drawing, curve mode and fill of
 * one data set. In the DEFAULT curve style it reads and clears the shared
 * ChartActivity.isCurvedGraphRequired flag, so the order in which data sets are built decides
 * which one gets the curve.
 */
package com.welmevik.history.chart.views

import android.content.Context
import android.graphics.Color
import android.icu.text.SimpleDateFormat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.welmevik.history.chart.ChartActivity
import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.network.model.common.ChartCurveStyle
import com.welmevik.pro.R
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

object HistoryView {

    /**
     * Parses a timestamp that carries a numeric zone offset and returns it as
     * month/day/two-digit-year text, formatted in the device's default time zone; a ParseException
     * is printed and yields an empty string.
     */
    fun getFormattedCustomDisplayDate(gmtTime: String, countryCode: String): String {
        var formattedDate = ""
        val loc = Locale(Locale.getDefault().language, countryCode)
        try {
            val gmtIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
            val gmtDateFormatted: Date = gmtIn.parse(gmtTime)!!
            val utcDateCal = Calendar.getInstance(loc)
            utcDateCal.time = gmtDateFormatted
            val sdf: SimpleDateFormat? = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
            formattedDate = sdf!!.format(utcDateCal.time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return formattedDate
    }

    /**
     * Picks the format by comparing the period with the localized day, month, week, year and
     * custom strings, so a null or unmatched period returns an empty string. Only the custom
     * branch catches ParseException, so a malformed timestamp in any other branch throws to the
     * caller.
     */
    fun getFormattedTimeToDisplay(
        gmtTime: String,
        selectedDispTimePeriod: String?,
        context: Context,
        countryCode : String
    ): String {
        var formattedDate = ""
        val loc = Locale(Locale.getDefault().language, countryCode)
        // Day labels use the same month/day/two-digit-year format as custom labels.
        if (selectedDispTimePeriod == context.getString(R.string.charts_day)) {
            val gmtIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
            val gmtDateFormatted: Date = gmtIn.parse(gmtTime)!!
            val utcDateCal = Calendar.getInstance(loc)
            utcDateCal.time = gmtDateFormatted
            val sdf: SimpleDateFormat? = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
            formattedDate = sdf!!.format(utcDateCal.time)
        } else if (selectedDispTimePeriod == context.getString(R.string.charts_month)) {
            val gmtIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
            val sdf: SimpleDateFormat? = SimpleDateFormat("MMMM", Locale.getDefault())
            val gmtDateFormatted: Date = gmtIn.parse(gmtTime)!!
            val utcDateCal = Calendar.getInstance(loc)
            utcDateCal.time = gmtDateFormatted
            // This Calendar holds the current moment and is used only to compare years.
            val localDateCal = Calendar.getInstance(loc)
            // A month in the current year shows the full month name alone; a month in another year
            // gets that year appended after a space.
            formattedDate = if (localDateCal.get(Calendar.YEAR) == utcDateCal.get(Calendar.YEAR))
                sdf!!.format(utcDateCal.time)
            else sdf!!.format(utcDateCal.time) + " " + utcDateCal.get(Calendar.YEAR)
        } else if (selectedDispTimePeriod == context.getString(R.string.charts_week)) {
            val gmtIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", loc)
            val gmtDateFormatted: Date = gmtIn.parse(gmtTime)!!
            val utcDateCal = Calendar.getInstance(loc)
            utcDateCal.time = gmtDateFormatted
            val localDateCal = Calendar.getInstance(loc)
            // The week number comes from a Calendar built for loc, so that locale's
            // first-day-of-week rules decide the count; a week in another year is labeled as
            // "<year> <week label> <n>".
            formattedDate = if (localDateCal.get(Calendar.YEAR) == utcDateCal.get(Calendar.YEAR))
                context.getString(R.string.charts_week) + " " + utcDateCal.get(Calendar.WEEK_OF_YEAR)
            else
                utcDateCal.get(Calendar.YEAR)
                    .toString() + " " + context.getString(R.string.charts_week) + " " + utcDateCal.get(
                    Calendar.WEEK_OF_YEAR
                )
        } else if (selectedDispTimePeriod == context.getString(R.string.charts_year)) {
            // Year periods are parsed and formatted with a four-digit year pattern only, so the
            // label is just the year text.
            val gmtIn = SimpleDateFormat("yyyy", Locale.getDefault())
            val gmtDateFormatted: Date = gmtIn.parse(gmtTime)!!
            val utcDateCal = Calendar.getInstance(loc)
            utcDateCal.time = gmtDateFormatted
            val sdf: SimpleDateFormat? = SimpleDateFormat("yyyy", Locale.getDefault())
            formattedDate = sdf!!.format(utcDateCal.time)
        }
        else if (selectedDispTimePeriod == context.getString(R.string.custom)) {
            try {
                val gmtIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
                val gmtDateFormatted: Date = gmtIn.parse(gmtTime)!!
                val utcDateCal = Calendar.getInstance(loc)
                utcDateCal.time = gmtDateFormatted
                val sdf: SimpleDateFormat? =
                    SimpleDateFormat("MM/dd/yy", Locale.getDefault())
                formattedDate = sdf!!.format(utcDateCal.time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return formattedDate
    }

    /**
     * Only the size of points is read, to decide on circles; the plotted values come from
     * mEntries. The color strings go through Color.parseColor, which throws
     * IllegalArgumentException on text it cannot read.
     */
    fun getLineDataSet(
        mEntries: ArrayList<Entry>,
        fillColor: String,
        lineColor: String,
        curveStyle: String,
        points: ArrayList<*>,
        parameterPreferences: ArrayList<ChartParameterPreference>,
    ): LineDataSet {
        // create a dataset and give it a type
        var set1: LineDataSet

        set1 = LineDataSet(mEntries, "")

        set1.cubicIntensity = 0.2f
        set1.highlightLineWidth = 2f

        val color = Color.parseColor(lineColor)
        set1.color = color
        set1.fillColor = Color.parseColor(fillColor)

        // a single point is only visible when drawn as a circle
        if (points.size == 1) {
            val color = Color.parseColor(lineColor)
            set1.setCircleColor(color)
            set1.circleHoleColor = Color.parseColor(lineColor)
            set1.setDrawCircles(true)
        } else {
            set1.setDrawCircles(false)
        }
        // Values and fill start off; the area check below is the only thing that switches fill
        // back on.
        set1.setDrawValues(false)

        set1.setDrawFilled(false)

        // A curveStyle that matches none of these values leaves the mode the data set was created
        // with.
        if (curveStyle == ChartCurveStyle.STRAIGHT.value) {
            set1.mode = LineDataSet.Mode.LINEAR
        } else if (curveStyle == ChartCurveStyle.BINARY.value) {
            set1.mode = LineDataSet.Mode.STEPPED
        } else if (curveStyle == ChartCurveStyle.SMOOTH.value) {
            set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        } else if (curveStyle == ChartCurveStyle.DEFAULT.value) {
            // the curved request applies to one data set only and is consumed here
            if (ChartActivity.isCurvedGraphRequired) {
                set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                ChartActivity.isCurvedGraphRequired = false
            }else {
                set1.mode = LineDataSet.Mode.STEPPED
            }
        }
        // When a point is selected, only the vertical highlight line is drawn.
        set1.setDrawHorizontalHighlightIndicator(false)
        set1.lineWidth = 2f

        // Fill turns on when any preference with chartType "area" has a parameterId equal to the
        // second element of some entry's data. Every preference is checked against every entry,
        // and nothing turns fill off again.
        if(parameterPreferences.isNotEmpty()){
            for(i in parameterPreferences){
                set1.values.forEach {
                    if(i.chartType == "area") {
                        // The data of each entry must be a Triple here, or the cast throws
                        // ClassCastException; entries are cast only for area preferences.
                        val data =
                            it.data as Triple<*, *, *>
                        if (i.parameterId == data.second) {
                            set1.setDrawFilled(true)
                        }
                    }
                }
            }
        }

        return set1
    }
}
