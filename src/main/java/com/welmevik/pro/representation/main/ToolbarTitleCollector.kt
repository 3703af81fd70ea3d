package com.welmevik.pro.representation.main

import com.welmevik.pro.R

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector to update toolbar title with the migration menu title for the emitted value.
 */
internal class ToolbarTitleCollector<T>(private val activity : MainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Cast throws unless the flow emits a String, which fills the title format argument.
        activity.mViewModel.toolbarTitle.value = activity.getString(
            R.string.migration_menu_title, value as String
        )
    }
}
