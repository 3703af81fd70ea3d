/*
 * Declares the two button callbacks a screen receives: cancel and positive confirmation.
 */
package com.welmevik.pro.representation.tag.utils

interface IButtonListener {
    fun onCancelClick()
    fun onPositiveClick()
}
