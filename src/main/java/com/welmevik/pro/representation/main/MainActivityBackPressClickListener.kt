/*
 * Click handler for a back control that lets the fragment shown in navHostFragment handle back
 * itself when it implements IOnBackPressListener.
 */
package com.welmevik.pro.representation.main

import android.view.View
import com.welmevik.core.utils.navigation.IOnBackPressListener
import com.welmevik.core.utils.ui.getCurrentFragment
import com.welmevik.pro.R

class MainActivityBackPressClickListener(
    private val activity: MainActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.getCurrentFragment(R.id.navHostFragment).let {
            // Any other fragment, or none at all, falls back to the activity's
            // OnBackPressedDispatcher and its registered callbacks.
            if (it is IOnBackPressListener) {
                it.onBackPressed()
            } else {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
