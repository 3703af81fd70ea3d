/*
 * Shows an internet-connection error when the systems repository reports no network; every other
 * state is ignored.
 */
package com.welmevik.devicediscovery.scanning.view

import androidx.lifecycle.Observer

import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import com.welmevik.pro.representation.systems.repository.SystemsRepositoryState
import com.welmevik.pro.representation.systems.view.fragment.SystemsListFragment

class SystemsListStateObserver(private val fragment: SystemsListFragment):
    Observer<SystemsRepositoryState> {

    override fun onChanged(state: SystemsRepositoryState) {
            when (state) {
                SystemsRepositoryState.NO_NETWORK ->
                    fragment.context?.let {
                        it.showError(fragment.getString(R.string.check_internet_connection))
                    }
                else -> {
                }
            }
    }
}
