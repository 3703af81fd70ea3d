/*
 * Kinds of message the country picker screen can be told to show.
 */
package address.selectcountry.viewmodel

/**
 * One-shot events of the country list, wrapped in Event so each is handled once.
 */
enum class SelectCountryViewModelEvent {
    SHOW_COUNTRY_LIST_ERROR,
    SHOW_DISCONNECTED_MESSAGE
}
