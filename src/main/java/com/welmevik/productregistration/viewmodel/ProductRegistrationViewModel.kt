/*
 * Holds toolbar state and a system-id stream as live data, and updates the title through
 * updateToolbar.
 */
package com.welmevik.productregistration.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProductRegistrationViewModel : ViewModel(), IProductRegistrationViewModel {

    val mToolbarTitle = MutableLiveData<String>()
    /**
     * This is the same object as mToolbarTitle, so updateToolbar reaches observers of either name.
     */
    override val toolbarTitle = mToolbarTitle
    val systemIdFlow = MutableLiveData<String>()
    /**
     * Starts as View.VISIBLE, so the nav icon shows until something changes it.
     */
    override val toolbarNavVisibility = MutableLiveData(View.VISIBLE)

    fun updateToolbar(title: String) {
        mToolbarTitle.value = title
    }
}
