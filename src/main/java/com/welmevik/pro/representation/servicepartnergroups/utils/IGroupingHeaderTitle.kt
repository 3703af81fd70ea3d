/*
 * Contract for supplying one read-only title string to implementers' callers.
 */
package com.welmevik.pro.representation.servicepartnergroups.utils

interface IGroupingHeaderTitle {
    val title: String
}
