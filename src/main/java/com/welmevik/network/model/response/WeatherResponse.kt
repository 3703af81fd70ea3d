/*
 * Models a weather reply: a unit, a list of daily highs and lows, and five WeatherData snapshots
 * (current, morning, afternoon, evening, night).
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every top-level field is nullable, and daily is a mutable java.util.ArrayList rather than a
 * Kotlin List.
 */
data class WeatherResponse(
        @SerializedName("unit")
        val unit: String?,
        @SerializedName("daily")
        val daily: ArrayList<DailyWeatherData>?,
        @SerializedName("current")
        val current: WeatherData?,
        @SerializedName("morning")
        val morning: WeatherData?,
        @SerializedName("afternoon")
        val afternoon: WeatherData?,
        @SerializedName("evening")
        val evening: WeatherData?,
        @SerializedName("night")
        val night: WeatherData?,
) {
    /**
     * Only time is non-nullable; temperatures stay strings, so any arithmetic on them needs
     * parsing first.
     */
    inner class DailyWeatherData(
            @SerializedName("temperatureHigh")
            val temperatureHigh: String?,
            @SerializedName("temperatureLow")
            val temperatureLow: String?,
            @SerializedName("icon")
            val icon: String?,
            @SerializedName("time")
            val time: String,
    )

    /**
     * Temperature is a string while humidity and precipProbability are doubles; as an inner class,
     * each instance needs an enclosing WeatherResponse.
     */
    inner class WeatherData(
            @SerializedName("temperature")
            val temperature: String?,
            @SerializedName("humidity")
            val humidity: Double?,
            @SerializedName("precipProbability")
            val precipProbability: Double?,
            @SerializedName("icon")
            val icon: String?,
    )
}
