/*
 * Holds the selected group id, the system name and online flag, the current device id and the app
 * theme as LiveData for observers, and reads the group id and theme from default shared
 * preferences when constructed. Each change is written to preferences with apply() and also set on
 * the matching LiveData. Methods that assign .value must run on the main thread, while
 * setCurrentDeviceId and saveCurrentTheme use postValue and can be called from any thread.
 * Refreshing the group list runs a callback that registerRefreshFunction must store first.
 */
package com.welmevik.core.utils.manager.groupmanager

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.Event
import com.welmevik.core.utils.manager.appthememanager.AppThemes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GroupManager(private val context: Context) : IGroupPrefManager {

    /**
     * A new Event is created in updateCurrentGroupId only when the id actually changes, while
     * clearGroupId always emits one.
     */
    private val mGroupId = MutableLiveData<Event<String>?>()
    override val groupId: LiveData<Event<String>?> = mGroupId

    private val mOnline = MutableLiveData<Boolean?>()
    override val online: LiveData<Boolean?> = mOnline


    private val mSystemName = MutableLiveData<String?>()
    override val systemName: LiveData<String?> = mSystemName

    private val mGroupIdList = MutableLiveData<List<String>?>()
    override val groupIdList: LiveData<List<String>?> = mGroupIdList


    private val mDeviceId = MutableLiveData<String?>()
    override val deviceId: LiveData<String?> = mDeviceId

    private val mCurrentTheme = MutableLiveData<Int?>()
    override val currentTheme: LiveData<Int?> = mCurrentTheme


    /**
     * Stays uninitialized until registerRefreshFunction runs, so calling refreshGroupList before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var refresh: () -> Unit

    /**
     * Assigns .value, so the manager must be constructed on the main thread; a missing group id
     * reads as an empty string, a missing theme reads as -1, and online starts as true.
     */
    init {
        mGroupId.value = Event(
            PreferenceManager.getDefaultSharedPreferences(context).getString(
                "group_id_key",
                ""
            ) ?: ""
        )
        mOnline.value = true

        mCurrentTheme.value = PreferenceManager.getDefaultSharedPreferences(context).getInt(
            "key_current_theme",
            -1
        )
    }

    override fun updateCurrentGroupId(value: String, isOnline: Boolean, systemName: String?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putString("group_id_key", value).apply()

        // Preferences are written on every call, but if the current id is "a", passing "a" again
        // emits nothing.
        if (mGroupId.value?.content != value) {
            mGroupId.value = Event(value)
        }

        // A null or empty systemName leaves the previous name and online flag untouched, so
        // isOnline is ignored in that case.
        if (!systemName.isNullOrEmpty()) {
            mSystemName.value = systemName
            mOnline.value = isOnline
        }
    }

    override fun setCurrentDeviceId(deviceId: String) {
        // If several values are posted before the main thread handles them, only the last one is
        // delivered.
        mDeviceId.postValue(deviceId)
    }

    override fun resetDeviceId() {
        mDeviceId.value = ""
    }

    override fun saveCurrentTheme(themeId: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("key_current_theme", themeId).apply()
        mCurrentTheme.postValue(themeId)
    }

    override fun resetCurrentTheme() {
        // Restores the WELMEVIK theme id, not the -1 that init reads when nothing is stored.
        mCurrentTheme.value = AppThemes.WELMEVIK.themeId
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("key_current_theme", AppThemes.WELMEVIK.themeId).apply()
    }

    override fun hideStatus() {
        mSystemName.value = ""
        mOnline.value = true
    }

    override fun setIsUserPreferredTheme(isUserPreferred: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_user_preferred_theme", isUserPreferred).apply()
    }

    override fun isUserPreferredTheme(): Boolean {
        // Returns false until setIsUserPreferredTheme has stored a value.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_user_preferred_theme", false)
    }

    override fun registerRefreshFunction(refreshFunction: () -> Unit) {
        this.refresh = refreshFunction
    }

    override fun refreshGroupList() {
        this.refresh()
    }

    override fun clearGroupId() {
        // Runs at once when called on the main thread, otherwise it is posted there, while
        // preferences are cleared at once.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            mGroupId.value = Event("")
            mDeviceId.value = ""
        }

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putString("group_id_key", "").apply()
    }
}
