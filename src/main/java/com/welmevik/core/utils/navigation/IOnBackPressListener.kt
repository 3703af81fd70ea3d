/*
 * Callback contract for reacting to a back press; implementers define the reaction.
 */
package com.welmevik.core.utils.navigation

interface IOnBackPressListener {
    fun onBackPressed()
}
