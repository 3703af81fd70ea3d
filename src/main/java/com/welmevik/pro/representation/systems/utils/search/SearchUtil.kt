/*
 * Implements list search by requiring each search term to match at least one searchable text of
 * the item, so terms combine with AND while fields combine with OR. Terms and field texts both go
 * through normalizeString before comparison, and the item's class picks which fields are checked.
 * For example, terms ["oslo", "12"] match a system whose postal code and city line contains Oslo
 * and whose serial number contains 12, but fail if either term matches no field.
 */
package com.welmevik.pro.representation.systems.utils.search

import com.welmevik.core.utils.formatting.normalizeString
import com.welmevik.pro.representation.servicepartnergroups.props.AddSystemToGroupProps
import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps
import com.welmevik.pro.representation.systems.props.SystemsLocalProps
import com.welmevik.pro.representation.systems.props.SystemsProps

class SearchUtil : ISearchUtil {

    override fun searchTerm(props: Any?, items: List<String>): Boolean {
        // An empty term list skips the loop and returns true for any props, null included.
        for (item in items) {
            val normalizedString = item.normalizeString()
            val containsSuccess = when (props) {
                is SystemsLocalProps -> {
                    // Lowercases the normalized name, then matches with a case-sensitive contains.
                    props.name.normalizeString().lowercase()
                        .contains(normalizedString, ignoreCase = false)
                }

                is SystemsProps -> {
                    // Optional fields that are null stay null here, and the == true checks below
                    // count them as no match.
                    val systemName = props.name.normalizeString()
                    val invitedByName = props.invitationUserName?.normalizeString()
                    val address1 = props.address.lineOne?.normalizeString()
                    val address2 = props.address.lineTwo?.normalizeString()
                    val addressPostalCode = props.address.postalCodeAndCity?.normalizeString()
                    val addressCountry = props.address.country?.normalizeString()
                    // Tags are joined into one comma-separated string, so a term matches if it
                    // appears in any of the tags.
                    val tags = props.tags?.joinToString(",")?.normalizeString()
                    val serialNumber = props.serialNumber?.normalizeString()
                    systemName.contains(normalizedString, ignoreCase = true) ||
                            invitedByName?.contains(normalizedString,
                                ignoreCase = true) == true ||
                            address1?.contains(normalizedString, ignoreCase = true) == true ||
                            address2?.contains(normalizedString, ignoreCase = true) == true ||
                            addressPostalCode?.contains(normalizedString,
                                ignoreCase = true) == true ||
                            addressCountry?.contains(normalizedString,
                                ignoreCase = true) == true ||
                            tags?.contains(normalizedString, ignoreCase = true) == true ||
                            serialNumber?.contains(normalizedString,
                                ignoreCase = true) == true
                }

                is AddSystemToGroupProps -> {
                    // The system name is compared case-sensitively, the inviting user's name
                    // ignoring case.
                    val systemName = props.systemName.normalizeString()
                    val invitedByName = props.userName.normalizeString()
                    systemName.contains(normalizedString, ignoreCase = false) ||
                            invitedByName.contains(normalizedString, ignoreCase = true)
                }

                is GroupProps -> {
                    props.groupName.normalizeString().lowercase()
                        .contains(normalizedString, ignoreCase = false)
                }

                else -> {
                    // Unsupported types and null props fail as soon as there is at least one term.
                    return false
                }
            }
            // The first term that matches nothing ends the search with false.
            if (!containsSuccess) {
                return false
            }
        }
        return true
    }

}
