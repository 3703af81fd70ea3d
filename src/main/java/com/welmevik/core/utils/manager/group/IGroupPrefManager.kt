package com.welmevik.core.utils.manager.group

import androidx.lifecycle.MutableLiveData

interface IGroupPrefManager {
    val groupId: MutableLiveData<*>
    val online: MutableLiveData<*>
    val systemName: MutableLiveData<*>
    val deviceId: MutableLiveData<*>
    val groupIdList: MutableLiveData<*>
    val deviceSerialNumber: MutableLiveData<*>
    fun clearGroupId()
    /**
     * Null systemName or firmWareId leave those values untouched; online only applies with a
     * systemName.
     */
    fun updateCurrentGroupId(value: String, systemName: String? = null, firmWareId: String? = null, online: Boolean = true)
    fun hideStatus()
    fun setCurrentDeviceId(deviceId: String)
    fun registerRefreshFunction(refresh: () -> Unit)
    fun refreshGroupList()
    fun resetDeviceId()
    /**
     * Holds a themeId from AppThemes, or -1 when none was stored.
     */
    val currentTheme: MutableLiveData<*>
    fun resetCurrentTheme()
    fun saveCurrentTheme(theme: Int)
    /**
     * Records whether the user picked the theme, as opposed to one chosen automatically.
     */
    fun setIsUserPreferredTheme(isUserPreferred: Boolean)
    fun isUserPreferredTheme(): Boolean
}
