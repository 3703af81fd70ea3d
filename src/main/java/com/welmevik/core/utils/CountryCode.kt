/*
 * Ties each listed country to its numeric code through value. Entries are not in numeric order, so
 * ordinal is unrelated to value.
 */
package com.welmevik.core.utils

/**
 *  ISO 3166-1 numeric country codes.
 */
enum class CountryCode(val value: Int) {
    ALAND_ISLANDS(248),
    ALBANIA(8),
    AUSTRALIA(36),
    AUSTRIA(40),
    BELARUS(112),
    BELGIUM(56),
    BOSNIA_AND_HERZEGOVINA(70),
    BULGARIA(100),
    CROATIA(191),
    CYPRUS(196),
    CZECH_REPUBLIC(203),
    DENMARK(208),
    ESTONIA(233),
    FINLAND(246),
    FRANCE(250),
    GERMANY(276),
    GREECE(300),
    HUNGARY(348),
    ICELAND(352),
    IRELAND(372),
    ITALY(380),
    LATVIA(428),
    LITHUANIA(440),
    LUXEMBOURG(442),
    MACEDONIA(807),
    MONTENEGRO(499),
    NEW_ZEALAND(554),
    NETHERLANDS(528),
    NORWAY(578),
    POLAND(616),
    PORTUGAL(620),
    ROMANIA(642),
    RUSSIA(643),
    SERBIA(688),
    SLOVAKIA(703),
    SLOVENIA(705),
    SPAIN(724),
    SWEDEN(752),
    SWITZERLAND(756),
    TURKEY(792),
    UKRAINE(804),
    UNITED_KINGDOM(826),
    /**
     * UNKNOWN's 0 matches no other entry, so it cannot be confused with a listed country.
     */
    UNKNOWN(0)
}
