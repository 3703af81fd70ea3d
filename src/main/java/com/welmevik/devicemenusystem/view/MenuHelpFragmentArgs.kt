/*
 * Reads the four MenuHelpFragment arguments from a Bundle into an immutable value, checking
 * helpText, menu_id, menu_number and menu_name in that order. None of them has a default. The
 * first key that is absent, or a string key stored as null, ends parsing with
 * IllegalArgumentException.
 */
package com.welmevik.devicemenusystem.view

import android.os.Bundle

data class MenuHelpFragmentArgs(
    val helpText: String,
    val menuId: Long,
    val menuNumber: String,
    val menuName: String
) {

    companion object {
        @Suppress("unchecked_cast", "deprecation")
        fun fromBundle(bundle: Bundle): MenuHelpFragmentArgs {
            // Only strings and a long are read, so no custom type depends on this class loader
            // here.
            bundle.setClassLoader(MenuHelpFragmentArgs::class.java.classLoader)
            val __helpText : String?
            if (bundle.containsKey("helpText")) {
                __helpText = bundle.getString("helpText")
                // A key can exist with a null value, so presence alone is not enough for the
                // non-null String fields.
                if (__helpText == null) {
                    throw IllegalArgumentException("Argument \"helpText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"helpText\" is missing and does not have an android:defaultValue")
            }
            val __menuId : Long
            if (bundle.containsKey("menu_id")) {
                // containsKey separates a missing menu_id from a stored 0, which getLong would
                // otherwise return for both cases.
                __menuId = bundle.getLong("menu_id")
            } else {
                throw IllegalArgumentException("Required argument \"menu_id\" is missing and does not have an android:defaultValue")
            }
            val __menuNumber : String?
            if (bundle.containsKey("menu_number")) {
                __menuNumber = bundle.getString("menu_number")
                if (__menuNumber == null) {
                    throw IllegalArgumentException("Argument \"menu_number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"menu_number\" is missing and does not have an android:defaultValue")
            }
            val __menuName : String?
            if (bundle.containsKey("menu_name")) {
                __menuName = bundle.getString("menu_name")
                if (__menuName == null) {
                    throw IllegalArgumentException("Argument \"menu_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"menu_name\" is missing and does not have an android:defaultValue")
            }
            // At this point all four values are non-null, which lets the nullable locals pass as
            // the non-null constructor parameters.
            return MenuHelpFragmentArgs(__helpText, __menuId, __menuNumber, __menuName)
        }
    }
}
