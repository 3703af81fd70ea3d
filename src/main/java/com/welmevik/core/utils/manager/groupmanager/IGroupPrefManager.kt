/*
 * Declares read-only LiveData for the selected group, system status, device id and theme, along
 * with the methods that change them and a refresh callback for the group list.
 */
package com.welmevik.core.utils.manager.groupmanager

import androidx.lifecycle.LiveData
import com.welmevik.core.utils.Event

interface IGroupPrefManager {
    fun updateCurrentGroupId(value: String, isOnline: Boolean, systemName: String?)
    val groupId: LiveData<Event<String>?>
    val groupIdList: LiveData<List<String>?>
    val online: LiveData<Boolean?>
    val systemName: LiveData<String?>
    fun setCurrentDeviceId(deviceId: String)
    fun resetDeviceId()
    val deviceId: LiveData<String?>
    fun saveCurrentTheme(themeId: Int)
    val currentTheme: LiveData<Int?>
    fun setIsUserPreferredTheme(isUserPreferred: Boolean)
    fun isUserPreferredTheme(): Boolean
    fun resetCurrentTheme()
    fun refreshGroupList()
    /**
     * In GroupManager this must be called before refreshGroupList.
     */
    fun registerRefreshFunction(refreshFunction: () -> Unit)
    fun clearGroupId()
    fun hideStatus()
}
