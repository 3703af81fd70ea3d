package com.welmevik.pro.representation.operatinginfo.repository

import android.util.Log
import com.welmevik.core.utils.NetworkState
import com.welmevik.haystackparser.EntityType
import com.welmevik.haystackparser.TagType
import com.welmevik.haystackparser.valuetypes.HaystackRef
import com.welmevik.network.NetworkRequestResult
import okhttp3.ResponseBody

internal suspend fun OperatingInfoRepository.fetchLocalParameterList(deviceId: String, category: String) {

    // The device is loaded from the database only while none is cached, so later calls reuse the
    // first device found.
    if (device == null) {
        device = persistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
    }
    Log.d("localCommunication::OperatingInfoRepository::fetchLocalParameterList():: ", "device:: $device")
    // The result is null when there is no device or no pairing token, so the else branch runs and
    // an error state is posted.
    val result = device?.let { device ->
        device.pairingToken?.let { pairingToken ->
            localService.fetchDeviceHaystackFile(
                pairingToken = pairingToken,
                serialNumber = device.serialNumber
            )
        }
    }

    when (result) {
        is NetworkRequestResult.Success -> {
            Log.d("localCommunication::OperatingInfoRepository::fetchLocalParameterList()::Success:: ", "result.data:: ${result.data}")
            // This reads the whole response body into memory at once.
            val haystackString = String((result.data as ResponseBody).bytes(), Charsets.UTF_8).trim()

            Log.d("localCommunication::OperatingInfoRepository::fillHaystackEntityList():: ", "haystackString:: $haystackString")
            Log.d("localCommunication::OperatingInfoRepository::fillHaystackEntityList():: ", "category:: $category")
            // A blank file is not parsed and is reported as a loading error.
            if (haystackString.isNotBlank()){
                val haystackEntities =
                    haystackManager.parseHaystackFile(haystackString, deviceId)

                mHaystackEntityList.postValue(haystackEntities)

                val parameterIdList = arrayListOf<String>()
                // Only point entities of the requested category are parameters.
                haystackEntities?.filter { it.tags.containsKey(EntityType.POINT.value) && category == (it.tags[TagType.EQUIP_REF.value] as? HaystackRef)?.value }?.forEach {
                    // Every such point must carry an ID tag holding a HaystackRef, or this cast
                    // throws.
                    val haystackRef = it.tags[TagType.ID.value] as HaystackRef
                    // A missing ref value becomes an empty string, so the list still has one id
                    // per point.
                    parameterIdList.add(haystackRef.value ?: "")
                }

                fetchLocalParameterValues(parameterIdList, category, false)
            } else {
                mNetworkState.postValue(NetworkState.ERROR_LOADING)
            }
        }

        is NetworkRequestResult.Error -> {
            Log.d("localCommunication::OperatingInfoRepository::fetchLocalParameterList()::Error:: ", "result.errorCode:: ${result.errorCode}")
            Log.d("localCommunication::OperatingInfoRepository::fetchLocalParameterList()::Error:: ", "result.errorMessage:: ${result.errorMessage}")
            mNetworkState.postValue(NetworkState.ERROR_LOADING)
        }

        else -> mNetworkState.postValue(NetworkState.ERROR_LOADING)
    }

}
