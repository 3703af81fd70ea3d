/*
 * Decides whether an item of any type matches a list of search terms.
 */
package com.welmevik.pro.representation.systems.utils.search

interface ISearchUtil {
    fun searchTerm(props: Any?, items: List<String>): Boolean
}
