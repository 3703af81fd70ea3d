/*
 * Maps each country to the regular expression its VAT number must fully match.
 * CompanyRegistrationValidator reads the pattern through the value string.
 */
package com.welmevik.pro.representation.partnerservice.companyregistration.utils

/**
 * Each pattern is a country prefix followed by digits or letters. Matching is case-sensitive and
 * leaves no room for spaces or separators.
 */
enum class CountryVATRegex(val value: String) {
    AUSTRIA("(ATU)[0-9]{8}"),
    BELGIUM("(BE0)[0-9]{9}"),
    BULGARIA("(BG)[0-9]{9,10}"),
    CROATIA("(HR)[0-9]{11}"),
    CYPRUS("(CY)[0-9]{8}[A-Z]"),
    CZECH_REPUBLIC("(CZ)[0-9]{8,10}"),
    DENMARK("(DK)[0-9]{8}"),
    ESTONIA("(EE)[0-9]{9}"),
    FINLAND("(FI)[0-9]{8}"),
    FRANCE("(FR)[0-9A-Z]{2}[0-9]{9}$"),
    GERMANY("(DE)[0-9]{9}"),
    /**
     * Greece's prefix here is EL, so "GR123456789" fails.
     */
    GREECE("(EL)[0-9]{9}"),
    HUNGARY("(HU)[0-9]{8}$"),
    /**
     * The dot accepts any eight or nine characters after IE, not only digits.
     */
    IRELAND("(IE).{8,9}"),
    ITALY("(IT)[0-9]{11}"),
    ISLE_OF_MAN("(GB)(([0-9]{9})|([0-9]{12})|(GD[0-9]{3})|(HA[0-9]{3}))"),
    LATVIA("(LV)[0-9]{11}"),
    LITHUANIA("(LT)([0-9]{9}|[0-9]{12})"),
    LUXEMBOURG("(LU)[0-9]{8}"),
    MALTA("(MT)[0-9]{8}"),
    MONACO("(FR)[0-9A-Z]{2}[0-9]{9}"),
    /**
     * Matches, for example, "NL123456789B01": nine digits, a literal B, then two digits.
     */
    NETHERLANDS("(NL)[0-9]{9}B[0-9]{2}"),
    POLAND("(PL)[0-9]{10}"),
    PORTUGAL("(PT)[0-9]{9}"),
    ROMANIA("(RO)[0-9]{2,10}"),
    SLOVAKIA("(SK)[0-9]{10}"),
    SLOVENIA("(SI)[0-9]{8}"),
    SPAIN("(ES)[0-9A-Z][0-9]{7}[0-9A-Z]"),
    SWEDEN("(SE)[0-9]{12}"),
    UNITED_KINGDOM("(GB)(([0-9]{9})|([0-9]{12})|(GD[0-9]{3})|(HA[0-9]{3}))")
}
