/*
 * Declares the version service: the stored and the live deprecation state, the throttled server
 * fetch, installed version info, and feature-flag version options selected through
 * featureFlagSelectedValue.
 */
package com.welmevik.core.utils.services.appversion

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.services.appversion.props.AppInfoProps
import com.welmevik.core.utils.services.appversion.props.AppVersion

interface IAppVersionService {
    fun isAppVersionDeprecated(): Boolean
    val isAppVersionDeprecated: MutableLiveData<Boolean>
    fun fetchAppVersion(force: Boolean)
    fun getAppInfo(): AppInfoProps
    fun getAppVersionProps(): ArrayList<AppVersion>
    fun checkFeatureFlag(): Boolean
    val featureFlagSelectedValue: MutableLiveData<Int>
}
