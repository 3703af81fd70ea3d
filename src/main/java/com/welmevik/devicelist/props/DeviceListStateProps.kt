package com.welmevik.devicelist.props

data class DeviceListStateProps(val loaderVisibility: Boolean, val sparePartsUrl: Map<String, String>) {
    /**
     * Default state shows the loader and has no spare parts URL yet; the URLs are kept by
     * device serial number.
     */
    constructor() : this(true, emptyMap())
}
