/*
 * Returns a ChartViewModel, built with a fresh DateUtil and the given repository, whatever class
 * is requested; the unchecked cast hands that object back as T.
 */
package com.welmevik.history.chart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevik.core.utils.date.DateUtil

/**
 * The view model factory of the chart screen: it builds the ChartViewModel on the chart
 * repository bound by ChartActivity.
 */
class ChartViewModelFactory(private val repository: ChartRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChartViewModel(DateUtil(), repository) as T
}
