/*
 * Maps service partner group operations onto Retrofit requests. These cover reading the group tree
 * at three levels of detail; creating, renaming, linking and deleting groups; assigning systems;
 * copying menu settings and schedules; and reading and changing notification preferences. No
 * method takes an Authorization header, and each returns a Deferred Retrofit Response whose
 * errorBody carries any non-2xx reply. Paths that start with a slash resolve from the host root,
 * and those without one resolve under the base URL's path, so the two forms agree only when the
 * base URL has no path of its own.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.NotificationSystems
import com.welmevik.network.model.request.CopySpGroupRequest
import com.welmevik.network.model.request.CopySpSystemMenuRequest
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest
import com.welmevik.network.model.request.SPDeleteChildGroupRequest
import com.welmevik.network.model.request.SPGroupSystems
import com.welmevik.network.model.request.SpGroupNameChangeRequest
import com.welmevik.network.model.response.SPGroupChildDevices

import java.util.ArrayList

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IServicePartnerGroupsApi {

    /**
     * Most methods here declare a merge-patch JSON Content-Type. On a bodiless GET it is only a
     * sent header, while on calls with a body Retrofit uses it in place of the converter's media
     * type.
     */
    @GET("v2/service-partner-groups/list")
    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    fun fetchServicePartnerGroupsAsync(): Deferred<Response<List<Group>>>

    @GET("v2/service-partner-groups/list/{topLevelGroupId}")
    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    fun fetchServicePartnerSubGroupsAsync(
        @Path("topLevelGroupId") topLevelGroupId: String
    ): Deferred<Response<Group>>

    /**
     * childDepth is a String path segment, so the depth is whatever text the caller passes. All
     * three segments are percent-encoded by Retrofit.
     */
    @GET("v2/service-partner-groups/list/{topLevelGroupId}/{spGroupId}/{childDepth}")
    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    fun fetchServicePartnerSystemGroupsAsync(
        @Path("topLevelGroupId") topLevelGroupId: String,
        @Path("spGroupId") spGroupId: String,
        @Path("childDepth") childDepth: String
    ): Deferred<Response<Group>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    @PATCH("/v2/service-partner-groups")
    fun changeSpGroupNameAsync(@Body request: SpGroupNameChangeRequest): Deferred<Response<ResponseBody>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    /**
     * Both values go in the query string rather than a body, with the Boolean sent as true or
     * false. The created group is decoded as a Group.
     */
    @POST("/v2/service-partner-groups/create-service-partner-group")
    fun createServicePartnerGroupAsync(
        @Query("newGroupName") newGroupName: String,
        @Query("isTopLevelGroup") isTopLevelGroup: Boolean
    ): Deferred<Response<Group>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    /**
     * All three ids travel as query parameters. The reply is left as a raw body for the caller to
     * read and close.
     */
    @POST("/v2/service-partner-groups/add-child-group")
    fun addChildGroupAsync(
        @Query("topLevelGroupId") topLevelGroupId: String,
        @Query("parentGroupId") parentGroupId: String,
        @Query("childGroupId") childGroupId: String
    ): Deferred<Response<ResponseBody>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    /**
     * Unlike addChildGroupAsync, this takes a new group name instead of a child id and decodes the
     * reply into SPGroupChildDevices.
     */
    @POST("/v2/service-partner-groups/add-new-service-partner-child-group")
    fun createServicePartnerNewChildGroupAsync(
        @Query("topLevelGroupId") topLevelGroupId: String,
        @Query("parentGroupId") parentGroupId: String,
        @Query("newSpGroupName") newSpGroupName: String
    ): Deferred<Response<SPGroupChildDevices>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @DELETE("v2/service-partner-groups/delete-top-level-group")
    fun deleteTopLevelGroupAsync(
        @Query("groupId") groupId: String
    ): Deferred<Response<ResponseBody>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    @POST("/v2/service-partner-groups/set-child-sysgroups")
    fun addMultipleChildAsync(
        @Body systems: SPGroupSystems
    ): Deferred<Response<ResponseBody>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @HTTP(method = "DELETE", path = "v2/service-partner-groups/remove-child-group", hasBody = true)
    fun deleteChildGroupAsync(@Body systems: SPDeleteChildGroupRequest): Deferred<Response<ResponseBody>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    @PATCH("/v2/service-partner-groups/menu/{menuId}/points")
    fun copySystemMenuSettingsAsync(
        @Path("menuId") menuId: String,
        @Body request: CopySpSystemMenuRequest
    ): Deferred<Response<ResponseBody>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    /**
     * The converter serialises the ArrayList as a list of CopySpGroupRequest items. The group id
     * goes in the path.
     */
    @POST("/v2/groups/{groupId}/copy-schedule")
    fun copySpGroupScheduleAsync(
        @Path("groupId") groupId: String,
        @Body selectedGroups: ArrayList<CopySpGroupRequest>
    ): Deferred<Response<ResponseBody>>

    @GET("/v2/groups/service-partner/notification-preference/me")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun fetchNotificationSystemsAsync(): Deferred<Response<List<NotificationSystems>>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @PATCH("/v2/service-partner-user/notification-preference")
    fun setProUserNotificationSettingAsync(
        @Body proUserNotificationSettingRequest: ProUserNotificationRequest
    ): Deferred<Response<ResponseBody>>

    @PATCH("/v2/groups/{groupId}/service-partner/notification-preference")
    fun updateProSystemNotificationSettingAsync(
        @Path(encoded = true, value = "groupId") groupId: String,
        @Body notificationReq: ProUserNotificationSettingRequest
    ): Deferred<Response<ResponseBody>>

}
