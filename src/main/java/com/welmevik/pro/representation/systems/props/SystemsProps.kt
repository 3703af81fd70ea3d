/*
 * Describes one system with its identity, address, coordinates, status flags, devices, invitation
 * and role data, tags, brand and firmware. equals and hashCode both walk all twenty fields in
 * declaration order. Two instances are equal only when every field matches, including the nested
 * address, device list, tags and firmware. MapMarkerProps embeds this type, so its equality
 * depends on this one.
 */
package com.welmevik.pro.representation.systems.props

import com.welmevik.network.model.common.Firmware
import com.welmevik.network.model.common.grants.Device

/**
 * latitude and longitude are String? here, while MapMarkerProps uses Double?. Text such as "1.0"
 * and "1.00" therefore counts as different here.
 */
class SystemsProps(
    val id: String,
    val name: String,
    val description: String,
    val addressId: String?,
    val address: SystemAddressProps,
    val latitude: String?,
    val longitude: String?,
    val serialNumber: String?,
    val alarm: Boolean,
    val online: Boolean,
    val devices: List<Device>,
    val userId: String?,
    val invitationUserId: String?,
    val invitationUserName: String?,
    val role: String,
    val tags: List<String>?,
    val brandId: String?,
    val isFound: Boolean,
    val firmware: Firmware?,
    val isFirmwareUpdateAvailable: Boolean?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemsProps) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (addressId != other.addressId) return false
        // Uses SystemAddressProps.equals, which compares its four lines by value.
        if (address != other.address) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (serialNumber != other.serialNumber) return false
        if (alarm != other.alarm) return false
        if (online != other.online) return false
        // List equality is element by element and depends on order, so the same devices in a
        // different order make two systems unequal. It relies on Device.equals for each element.
        if (devices != other.devices) return false
        if (userId != other.userId) return false
        if (invitationUserId != other.invitationUserId) return false
        if (invitationUserName != other.invitationUserName) return false
        if (role != other.role) return false
        // A null tags list is not equal to an empty one.
        if (tags != other.tags) return false
        if (brandId != other.brandId) return false
        if (isFound != other.isFound) return false
        if (firmware != other.firmware) return false
        // Boolean? has three states here: null, true and false are all distinct.
        if (isFirmwareUpdateAvailable != other.isFirmwareUpdateAvailable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (addressId?.hashCode() ?: 0)
        result = 31 * result + address.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (serialNumber?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping alarm always
        // changes the hash.
        result = 31 * result + alarm.hashCode()
        result = 31 * result + online.hashCode()
        result = 31 * result + devices.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (invitationUserId?.hashCode() ?: 0)
        result = 31 * result + (invitationUserName?.hashCode() ?: 0)
        result = 31 * result + role.hashCode()
        // Null tags add 0, while an empty list hashes to 1. Null and empty therefore hash
        // differently, just as they compare differently.
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + isFound.hashCode()
        result = 31 * result + (firmware?.hashCode() ?: 0)
        result = 31 * result + (isFirmwareUpdateAvailable?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including the whole devices list, so the output grows with the number of
     * devices.
     */
    override fun toString(): String {
        return "SystemsProps(id=$id, name=$name, description=$description, addressId=$addressId, " +
                "address=$address, latitude=$latitude, longitude=$longitude, serialNumber=$serialNumber, " +
                "alarm=$alarm, online=$online, devices=$devices, userId=$userId, " +
                "invitationUserId=$invitationUserId, invitationUserName=$invitationUserName, role=$role, " +
                "tags=$tags, brandId=$brandId, isFound=$isFound, firmware=$firmware, " +
                "isFirmwareUpdateAvailable=$isFirmwareUpdateAvailable)"
    }
}
