package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.grants.AccessType
import com.welmevik.network.model.common.grants.Device

/**
 * Data class representing a PODO model of a group, after deserialization by GSON.
 */
data class Group(
    //id of the group
    @SerializedName("id")
    val id: String,
    //name of the group
    @SerializedName("name")
    val name: String,


    @SerializedName("serialNumber")
    val serialNumber: String?,

    //role of the user for this group
    @SerializedName("userRole")
    val userRole: AccessType?,
    //group description
    @SerializedName("description")
    val description: String?,

    @SerializedName("addressId")
    val addressId: String?,
    @SerializedName("address")
    val address: Address?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?,
    @SerializedName("alarms")
    val alarms: @JvmSuppressWildcards List<Alert>,
    //if there is an active alarm in this group
    @SerializedName("alarm")
    val alarm: Boolean,
    //if there is a device inside with the online network connectivity state
    @SerializedName("online")
    val online: Boolean,
    //the devices inside the group
    @SerializedName("devices")
    val devices: @JvmSuppressWildcards List<Device>?,
    //the user id given, if any
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("invitationUserId")
    val invitationUserId: String?,
    @SerializedName("invitationUserName")
    val invitationUserName: String?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("tags")
    val tags: @JvmSuppressWildcards List<String>?,
    @SerializedName("isFirmwareUpdateAvailable")
    val isFirmwareUpdateAvailable: Boolean,
    @SerializedName("firmware")
    val firmware: Firmware?,
    @SerializedName("brandId")
    val brandId: String?,
    @SerializedName("notifyByEmail")
    val notifyByEmail: Boolean,
    @SerializedName("notifyByPush")
    val notifyByPush: Boolean,
    //marker ( when searching by text ), group has a system that contains searched word
    @SerializedName("isFound")
    val isFound: Boolean,
    //whether the group has an address
    @SerializedName("hasAddress")
    val hasAddress: Boolean,
    @SerializedName("vertexType")
    val vertexType: VertexType?,
    @SerializedName("parentGroups")
    val parentGroups: List<SPParentGroup>?,
    @SerializedName("childGroups")
    val childGroups: @JvmSuppressWildcards List<Group>?,
    @SerializedName("users")
    val users: String?,
    @SerializedName("allChildSystemGroupIdsFlat")
    val allChildSystemGroupIdsFlat: @JvmSuppressWildcards List<String>?
)
