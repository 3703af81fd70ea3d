package com.welmevik.devicelist.props

data class DeviceListStateProps(val loaderVisibility: Boolean, val sparePartsUrl: String) {
    /**
     * Default state shows the loader and has no spare parts URL yet.
     */
    constructor() : this(true, "")
}
