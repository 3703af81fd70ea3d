/*
 * Callback contract with three no-argument handlers for positive, edit and delete clicks.
 */
package com.welmevik.pro.representation.servicepartnergroups.utils

interface ISPGroupsClickListener {
    fun onPositiveButtonClick()
    fun onEditButtonClick()
    fun onDeleteButtonClick()
}
