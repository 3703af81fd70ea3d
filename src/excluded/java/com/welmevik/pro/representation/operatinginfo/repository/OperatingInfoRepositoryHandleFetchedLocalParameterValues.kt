/*
 * Sets the network state to SUCCESS directly, then passes the collected point responses and the
 * current firmware text id list to handleLocalParameterValues. A device must already be loaded.
 */
package com.welmevik.pro.representation.operatinginfo.repository

import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.response.FirmwareTextIdResponse

internal fun OperatingInfoRepository.handleFetchedLocalParameterValues(notFetchedFirmwareTextId: () -> List<FirmwareTextIdResponse>, category: String) {
    mNetworkState.value = NetworkState.SUCCESS
    handleLocalParameterValues(
        notFetchedFirmwareTextId = notFetchedFirmwareTextId(),
        pairedUnitPointPair = mPointResponseMap,
        category = category,
        manufacturer = device!!.manufacturer
    )
}
