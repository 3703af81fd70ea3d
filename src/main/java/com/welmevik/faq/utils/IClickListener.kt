/*
 * Callback contract reporting a link click with its position and checked state.
 */
package com.welmevik.faq.utils

interface IClickListener {

    fun onLinkClick(position : Int, isChecked : Boolean)
}
