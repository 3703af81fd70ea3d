/*
 * Gson model of one page of a service partner's groups, together with filtering data and paging
 * counters.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.SPGroupFilterData

/**
 * totalGroups counts every group, while groups holds only the entries returned for this page.
 */
data class ServicePartnerGroupsPagedResponse(
    @SerializedName("filteringData")
    val filteringData: SPGroupFilterData,
    @SerializedName("servicePartnerId")
    val servicePartnerId: String,
    @SerializedName("groups")
    val groups: List<Group>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("totalGroups")
    val totalGroups: Int
)
