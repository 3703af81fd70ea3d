package com.welmevik.pro.representation.systems.filter.view.fragment

import kotlin.jvm.internal.PropertyReference0Impl

// some hack is needed to avoid initializing itemAdapter just on checking for isInitialized
// so it is reflect based on getter
internal class ItemAdapterReference(
    fragment: FilterOptionListFragment
) : PropertyReference0Impl(fragment, FilterOptionListFragment::class.java, "itemAdapter", "getItemAdapter()Lcom/welmevik/pro/representation/systems/filter/view/adapter/FilterOptionsAdapter;", 0) {
    /**
     * Reads the property through the normal getter, so calling get() does create the adapter.
     */
    override fun get() = (receiver as FilterOptionListFragment).itemAdapter
}
