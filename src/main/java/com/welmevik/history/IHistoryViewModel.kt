/*
 * View model contract for the history screen: handling the chart button click, a read-only loading
 * flag, and chart visibility.
 */
package com.welmevik.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IHistoryViewModel {

    fun onShowChartsClick()

    val isLoadingPresent: LiveData<Boolean>

    val showChartVisibility: MutableLiveData<Boolean>

}
