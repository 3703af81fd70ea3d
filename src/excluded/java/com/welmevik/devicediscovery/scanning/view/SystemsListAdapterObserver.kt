/*
 * Replaces the fragment adapter's items with each new list of system entries and redraws the whole
 * list, since every item may have changed.
 */
package com.welmevik.devicediscovery.scanning.view

import androidx.lifecycle.Observer

import com.welmevik.pro.representation.systems.view.fragment.SystemsListFragment

class SystemsListAdapterObserver(private val fragment: SystemsListFragment):
    Observer<ArrayList<SystemsListData>> {

    override fun onChanged(values: ArrayList<SystemsListData>) {
        fragment.systemsAdapter.dataItems = values
        fragment.systemsAdapter.notifyDataSetChanged()
    }
}
