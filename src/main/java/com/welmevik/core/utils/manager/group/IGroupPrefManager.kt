/*
 * Contract for the group and theme state that GroupManager keeps: LiveData for group id, status,
 * device and theme, plus setters that update them. Default members add a second
 * updateCurrentGroupId overload and getter functions for the properties. These getters carry a
 * separate JvmName so they do not clash on the JVM with the property getters of the same name.
 */
package com.welmevik.core.utils.manager.group

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.ui.Event

interface IGroupPrefManager {
    val groupId: MutableLiveData<Event<String>>
    val online: MutableLiveData<Boolean>
    val systemName: MutableLiveData<String>
    val deviceId: MutableLiveData<String>
    val groupIdList: MutableLiveData<List<String>>
    val deviceSerialNumber: MutableLiveData<String>
    fun clearGroupId()
    /**
     * Defaults let callers pass only the id; online then counts as true and the name and firmware
     * are left unchanged.
     */
    fun updateCurrentGroupId(value: String, systemName: String? = null, firmWareId: String? = null, online: Boolean = true)

    /**
     * Form with the online flag second and no firmware id.
     */
    fun updateCurrentGroupId(value: String, isOnline: Boolean, systemName: String?) =
        updateCurrentGroupId(value, systemName, null, isOnline)
    fun hideStatus()
    fun setCurrentDeviceId(deviceId: String)
    fun registerRefreshFunction(refresh: () -> Unit)
    fun refreshGroupList()
    fun resetDeviceId()
    val currentTheme: MutableLiveData<Int>
    fun resetCurrentTheme()
    fun saveCurrentTheme(theme: Int)
    fun setIsUserPreferredTheme(isUserPreferred: Boolean)
    fun isUserPreferredTheme(): Boolean

    /**
     * Getter forms of the live values above, and a property form of the preferred-theme flag.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getGroupIdFun")
    fun getGroupId(): MutableLiveData<Event<String>> = groupId
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getOnlineFun")
    fun getOnline(): MutableLiveData<Boolean> = online
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getDeviceIdFun")
    fun getDeviceId(): MutableLiveData<String> = deviceId
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getCurrentThemeFun")
    fun getCurrentTheme(): MutableLiveData<Int> = currentTheme
    /**
     * Delegates both ways to the functions, so in GroupManager each read or write goes to
     * preferences.
     */
    var isUserPreferredTheme: Boolean
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("isUserPreferredThemeValue")
        get() = isUserPreferredTheme()
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("setUserPreferredThemeValue")
        set(value) = setIsUserPreferredTheme(value)
}
