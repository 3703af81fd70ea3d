/*
 * Exposes the loader flag that a view model shares with its screen.
 */
package com.welmevik.faq.viewmodel

import androidx.lifecycle.MutableLiveData

interface IApplicationHelpViewModel {
    val loaderVisibility: MutableLiveData<Boolean>
}
