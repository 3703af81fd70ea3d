/*
 * Holds the selected group, device, online status and current theme as LiveData for observers.
 * Group id, theme and a preferred-theme flag are mirrored in default SharedPreferences, so they
 * survive restarts. Group id and theme are read back when the instance is built, and
 * updateCurrentGroupId, clearGroupId and saveCurrentTheme write both the preference and the
 * LiveData. The group and device setters use setValue and must run on the main thread, while the
 * theme and clear paths post or switch to the main dispatcher. registerRefreshFunction must be
 * called before refreshGroupList.
 */
package com.welmevik.core.utils.manager.group

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager.getDefaultSharedPreferences
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.ui.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GroupManager(val context: Context) : IGroupPrefManager {

    /**
     * Posted, so the value stays null until the main looper runs; then it holds the saved id, or
     * an empty string when none is stored.
     */
    private val mGroupId =
        MutableLiveData<Event<String>>().apply { postValue(Event(getDefaultSharedPreferences(context).getString("group_id_key", "") ?: "")) }

    override val groupId: MutableLiveData<Event<String>>
        get() = mGroupId

    private val mOnline = MutableLiveData<Boolean>().apply { postValue(true) }

    override val online: MutableLiveData<Boolean>
        get() = mOnline

    private val mSystemName = MutableLiveData<String>()

    override val systemName: MutableLiveData<String>
        get() = mSystemName

    private val mDeviceId = MutableLiveData<String>()

    override val groupIdList = MutableLiveData<List<String>>()

    override val deviceId: MutableLiveData<String>
        get() = mDeviceId

    override val deviceSerialNumber = MutableLiveData<String>()

    private val mFirmwareId = MutableLiveData<String>()

    // setValue throws IllegalStateException when not called on the main thread
    private val mCurrentTheme = MutableLiveData<Int>().apply {
        // On a background thread the value stays null; otherwise -1 means no theme has been saved
        // yet.
        try {
            value = getDefaultSharedPreferences(context).getInt(KEY_CURRENT_THEME, -1)
        } catch (oEx: IllegalStateException) {
        }
    }
    override val currentTheme: MutableLiveData<Int>
        get() = mCurrentTheme


    // callback set by registerRefreshFunction and invoked by refreshGroupList
    private lateinit var refresh: () -> Unit

    override fun isUserPreferredTheme(): Boolean {
        return getDefaultSharedPreferences(context).getBoolean("is_user_preferred_theme", false)
    }

    override fun setIsUserPreferredTheme(preferred: Boolean) {
        getDefaultSharedPreferences(context).edit().putBoolean("is_user_preferred_theme", preferred).apply()
    }

    override fun updateCurrentGroupId(value: String, systemName: String?, firmWareId: String?, online: Boolean) {
        getDefaultSharedPreferences(context).edit()
            .putString("group_id_key", value)
            .apply()

        // A new Event is emitted only when the id changes, so observers are not re-triggered for
        // the same group; a null value, as before the constructor's post lands, always differs.
        if (mGroupId.value?.content != value) {
            mGroupId.value = Event(value)
        }

        // Online status is updated only together with a system name, so with a null name the
        // online argument is dropped.
        systemName?.let {
            mSystemName.value = it
            mOnline.value = online
        }

        firmWareId?.let {
            mFirmwareId.value = it
        }
    }

    override fun clearGroupId() {
        // The LiveData reset runs later on the main thread, while the preference write below is
        // queued at once, so the two briefly disagree.
        GlobalScope.launch(Dispatchers.Main) {
            mGroupId.value = Event("")
            mDeviceId.value = ""
        }
        getDefaultSharedPreferences(context).edit()
            .putString("group_id_key", "")
            .apply()
    }

    /**
     * Returns to the same empty-name, online state that mOnline starts with.
     */
    override fun hideStatus() {
        mSystemName.value = ""
        mOnline.value = true
    }

    override fun setCurrentDeviceId(deviceId: String) {
        mDeviceId.value = deviceId
    }

    override fun registerRefreshFunction(refresh: () -> Unit) {
        this.refresh = refresh
    }

    /**
     * Throws UninitializedPropertyAccessException if no callback has been registered yet.
     */
    override fun refreshGroupList() {
        refresh()
    }

    override fun resetDeviceId() {
        mDeviceId.value = ""
    }

    override fun resetCurrentTheme() {
        // Resets to WELMEVIK (id 3) in both LiveData and preferences; the posted value reaches
        // observers after this call returns.
        mCurrentTheme.postValue(AppThemes.WELMEVIK.themeId)

        // The scope function adds the int to the editor, and the trailing apply() writes it
        // asynchronously.
        getDefaultSharedPreferences(context).edit().apply() {
            putInt(KEY_CURRENT_THEME, AppThemes.WELMEVIK.themeId)
        }.apply()
    }

    override fun saveCurrentTheme(theme: Int) {
        /**
         * saving the newly selected theme details to shared preferences
         * */
        getDefaultSharedPreferences(context).edit().apply() {
            putInt(KEY_CURRENT_THEME, theme)
        }.apply()

        // Posted, so callers on any thread may use this, unlike the group setters, which use
        // setValue.
        mCurrentTheme.postValue(theme)
    }

    companion object {
        const val KEY_CURRENT_THEME = "key_current_theme"
    }
}
