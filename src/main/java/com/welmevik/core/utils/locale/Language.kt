/*
 * Lists the languages the app offers, each pairing a short language code with a display name and a
 * language-country tag; LocaleManager matches code against the device language when no choice is
 * stored.
 */
package com.welmevik.core.utils.locale

/**
 * List of supported languages with defined locale code and country-specific language codes.
 */
enum class Language(val code: String, val languageName: String, val  countryCode: String) {
    /**
     * ENGLISH.code is the fallback when the device language matches no entry's code.
     */
    ENGLISH("en", "English", "en-US"),
    GERMAN("de", "Deutsch", "de-DE"),
    SWEDISH("sv", "Svenska","sv-SE"),
    CESTINA("cs", "Čeština", "cs-CZ"),
    DANSK("da", "Danish", "da-DK"),
    EESTI("et", "Eesti", "et-EE"),
    FRANCAIS("fr", "Français", "fr-FR"),
    SUOMI("fi", "Suomi", "fi-FI"),
    MAGYAR("hu", "Magyar", "hu-HU"),
    NORSK("nb", "Norsk", "nb-NO"),
    NEDERLAND("nl", "Nederlands", "nl-NL"),
    POLSKI("pl", "Polski", "pl-PL"),
    ROMANIAN("ro", "Română", "ro-RO"),
    RUSSIAN("ru", "Русский", "ru-RU"),
    SLOVAK("sk", "Slovenský", "sk-SK"),
    SLOVENIAN("sl", "Slovenščina", "sl-SL"),
    ITALIAN("it", "Italiano", "it-IT"),
    SPANISH("es", "Español", "es-ES"),
    PORTUGUESE("pt", "Português", "pt-PT"),
    LITHUANIAN("lt", "Lietuviu", "lt-LT"),
    LATVIAN("lv", "Latviešu", "lv-LV"),
    TURKISH("tr", "Türkçe", "tr-TR")
}
