/*
 * Callbacks for user actions on the systems list: tapping remote, local or group rows, adding a
 * device, requesting access, connecting locally, and opening, choosing or clearing filters. The
 * adapter forwards row taps here.
 */
package com.welmevik.pro.representation.systems.utils

import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps
import com.welmevik.pro.representation.systems.props.SystemsLocalProps
import com.welmevik.pro.representation.systems.props.SystemsProps
import com.welmevik.pro.utils.FilterType

interface ISystemOnClickListener {
    fun onSystemItemClick(systemsProps: SystemsProps)
    fun onAddDeviceClick()
    fun onRequestAccessClick()
    fun onLocalSystemItemClick(localSystem: SystemsLocalProps)
    fun onSPGroupItemClick(spGroupProps: GroupProps)
    fun onFilterButtonClick()
    fun onFilterSelectButtonClick()
    fun clearAllFilters()
    fun onFilterItemClick(filterType: FilterType)
    fun onFilterClick()
    fun onConnectLocallyClick()
}
