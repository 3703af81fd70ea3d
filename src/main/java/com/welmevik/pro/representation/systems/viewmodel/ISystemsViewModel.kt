/*
 * Declares the observable state a systems view model exposes; only loaderVisibility is read-only
 * LiveData, while the other five are MutableLiveData that any holder can set.
 */
package com.welmevik.pro.representation.systems.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welmevik.pro.representation.systems.props.SystemsProps

interface ISystemsViewModel {
    val loaderVisibility: LiveData<Boolean>
    val serverErrorVisibility: MutableLiveData<Boolean>
    val systemListCount: MutableLiveData<Int>
    val filterCount: MutableLiveData<Int>
    val mapSelectedSystemProps: MutableLiveData<SystemsProps>
    val showRefreshProgress: MutableLiveData<Boolean>
}
