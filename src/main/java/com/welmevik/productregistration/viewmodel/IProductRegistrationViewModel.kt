/*
 * Exposes the toolbar title and nav-icon visibility as mutable live data.
 */
package com.welmevik.productregistration.viewmodel

import androidx.lifecycle.MutableLiveData

interface IProductRegistrationViewModel {
    val toolbarTitle: MutableLiveData<String>
    val toolbarNavVisibility: MutableLiveData<Int>
}
