/*
 * Lists the tile kinds, each with the JSON string Gson maps it from, plus an iconId and a priority
 * number. Gson reads and writes these constants by their SerializedName strings, and its enum
 * adapter returns null for a string that matches none of them.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Neither iconId nor priority is unique: HOT_WATER and EXTRA_HOT_WATER both have iconId 0,
 * FAN_MODE and SYSTEM_MODE share priority 170, and the last five constants all have priority 0.
 */
enum class TileType(val value: String, val iconId: Int, val priority: Int) {
    @SerializedName("hotWater")
    HOT_WATER("hotWater", 0, 40),

    @SerializedName("indoorClimate")
    INDOOR_CLIMATE("indoorClimate", 1, 20),

    @SerializedName("pool")
    POOL("pool", 2, 60),

    @SerializedName("ventilation")
    VENTILATION("ventilation", 3, 50),

    @SerializedName("energy")
    ENERGY("energy", 4, 180),

    @SerializedName("weather")
    WEATHER("weather", 5, 30),

    @SerializedName("solar")
    SOLAR_PANEL("solar", 6, 70),

    @SerializedName("status")
    STATUS("status", 7, 80),

    @SerializedName("history")
    HISTORY("history", 8, 90),

    @SerializedName("smartGuide")
    SMART_GUIDE("smartGuide", 9, 10),

    @SerializedName("setpoint")
    SET_POINT("setpoint", 10, 100),

    @SerializedName("geothermalLoop")
    LOOP("geothermalLoop", 11, 110),

    @SerializedName("smartPlug")
    SMART_PLUG("smartPlug", 12, 120),

    @SerializedName("humidity")
    HUMIDITY("humidity", 13, 130),

    @SerializedName("savings")
    SAVINGS("savings", 14, 140),

    @SerializedName("fanMode")
    FAN_MODE("fanMode", 15, 170),

    @SerializedName("temperature")
    TEMPERATURE("temperature", 16, 150),

    @SerializedName("zoning")
    ZONING("zoning", 17, 160),

    /**
     * SYSTEM_MODE is the only constant with a negative iconId, -2.
     */
    @SerializedName("systemMode")
    SYSTEM_MODE("systemMode", -2, 170),
    @SerializedName("electricPrice")
    ELECTRIC_PRICE("electricalPrice", 21, 0),
    @SerializedName("extraHotWater")
    EXTRA_HOT_WATER("extraHotWater", 0, 0),
    @SerializedName("heating")
    HEATING("heating", 18, 0),
    @SerializedName("cooling")
    COOLING("cooling", 19, 0),
    @SerializedName("nibeEnergyLog")
    ENERGY_LOG("nibeEnergyLog", 20, 0)

}
