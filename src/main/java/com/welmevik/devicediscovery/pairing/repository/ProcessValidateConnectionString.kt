/*
 * Turns a successful connection-string validation response into DeviceProps and passes it to
 * device.postValue. The address is mapped only when the response has a userAddress. The name comes
 * from the response, or from the stored deviceEntity if the response has none. If neither supplies
 * a name, null is posted.
 */
package com.welmevik.devicediscovery.pairing.repository

import android.util.Log
import com.welmevik.devicediscovery.props.AddressProps
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceType
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.request.ValidateConnectionStringRequest
import com.welmevik.network.model.response.ValidateConnectionStringResponse

internal fun DevicePairingRepository.processValidateConnectionString(
    result: NetworkRequestResult<ValidateConnectionStringResponse>,
    request: ValidateConnectionStringRequest
) {
    // Callers must pass only a Success result, because the cast throws on any other result type.
    Log.d(
        "testWifiPairing::DevicePairingRepository::validateConnectionStringAsync()::",
        "Success::result.data:: ${(result as NetworkRequestResult.Success<ValidateConnectionStringResponse>).data}"
    )

    // The cast in the log call above smart-casts result to Success, so data is read here without
    // another cast.
    val validateConnectionStringResponse = result.data

    Log.d("testWifiPairing::DevicePairingRepository::handleConnectionStringResponse()::", "ValidateConnectionStringRequest:: $request")
    Log.d("testWifiPairing::DevicePairingRepository::handleConnectionStringResponse()::", "ValidateConnectionStringResponse:: $validateConnectionStringResponse")

    // Map the connection string response to the AddressProps and DeviceProps objects
    val addressProps: AddressProps? = validateConnectionStringResponse.userAddress?.run {
        // Only country is converted, through countryUtil; the other address fields are copied as
        // they are.
        AddressProps(
            lineOne,
            lineTwo,
            postalCode,
            city,
            region,
            countryUtil.createCountryProps(country)
        )
    }

    // Get name, first, from connection string response or second, from the stored device entity
    val name = validateConnectionStringResponse.productName ?: deviceEntity?.name

    // This stays null when no name is found, and that null is what gets posted at the end.
    var deviceProps: DeviceProps? = null
    name?.let {
        // For example, groupId "g1" gives grouped true and groupId "g1", while a null groupId
        // gives false and "". The URL comes from localService, not from the response.
        deviceProps = DeviceProps(
            request.serialNumber,
            it,
            validateConnectionStringResponse.brandId ?: deviceEntity!!.manufacturer,
            localService.url,
            validateConnectionStringResponse.groupId != null,
            validateConnectionStringResponse.groupId ?: "",
            DeviceType.UNKNOWN,
            request.token,
            "",
            validateConnectionStringResponse.latitude,
            validateConnectionStringResponse.longitude,
            addressProps
        )
    }

    Log.d("testWifiPairing::DevicePairingRepository::handleConnectionStringResponse()::", "AddressProps:: $addressProps")
    Log.d("testWifiPairing::DevicePairingRepository::handleConnectionStringResponse()::", "DeviceProps:: $deviceProps")

    device.postValue(deviceProps)
}
