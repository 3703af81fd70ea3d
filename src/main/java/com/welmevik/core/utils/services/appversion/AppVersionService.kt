/*
 * Decides whether the installed app version is lower than a minimum version published by a server,
 * and keeps a separate stored result for the pro and the consumer flavour, as reported by the user
 * manager. fetchAppVersion throttles requests with a stored timestamp and fetches on an IO
 * coroutine. It then parses on the main thread, saves the android minimum version for this package
 * in default shared preferences and posts the comparison to the LiveData. isAppVersionDeprecated
 * and getAppVersionProps read that saved value later. checkFeatureFlag compares against whichever
 * getAppVersionProps entry featureFlagSelectedValue selects, using Maven's DefaultArtifactVersion
 * ordering.
 */
package com.welmevik.core.utils.services.appversion

import android.content.Context
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.appversion.props.AppInfoProps
import com.welmevik.core.utils.services.appversion.props.AppVersion
import com.welmevik.core.utils.services.appversion.props.AppVersionModel
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.apache.maven.artifact.versioning.DefaultArtifactVersion

/**
 * The context supplies the package info and the default shared preferences; networkService returns
 * the raw version document.
 */
class AppVersionService(
    private val context: Context,
    private val networkService: INetworkService,
    private val userManager: IUserManager,
) : IAppVersionService {

    private val mIsAppVersionDeprecated: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is the same object as mIsAppVersionDeprecated, so observers see a value only after a
     * fetch finds this package in the response; until then its value is null.
     */
    override val isAppVersionDeprecated: MutableLiveData<Boolean> = mIsAppVersionDeprecated
    /**
     * Starts at 0, which selects the NONE entry whose version string is empty.
     */
    override val featureFlagSelectedValue: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
    /**
     * Lives as long as the service, so arrays from earlier responses stay here unless a later
     * response has the same key.
     */
    private val mValueMap = mutableMapOf<String, JsonArray>()

    /**
     * The index is matched against the selected value, so with an installed 2.0.0, selecting 2
     * compares against 123.30.7 and gives true, while selecting 1 compares against 1.1.1 and gives
     * false. An unmatched index such as 7 falls back to an empty version string. A null selected
     * value throws.
     */
    override fun checkFeatureFlag(): Boolean {
        val version: AppVersion? = getAppVersionProps().firstOrNull {
            it.index == featureFlagSelectedValue.value!!
        }
        return compareAppVersion(version?.versionValue ?: "")
    }

    /**
     * Returns true only when the installed versionName orders strictly below versionValue; an
     * equal version gives false.
     */
    private fun compareAppVersion(versionValue: String): Boolean {
        val version1 = DefaultArtifactVersion(getAppInfo().versionName)
        val version2 = DefaultArtifactVersion(versionValue)
        return version1 < version2
    }

    /**
     * force skips the interval check; otherwise each flavour waits AUTO_APP_VERSION_CHECK_INTERVAL
     * from its own stored timestamp.
     */
    override fun fetchAppVersion(force: Boolean) {
        if (this.userManager.isProApp()) {
            // A missing timestamp defaults to now, so an unforced call returns until some call has
            // stored a timestamp and the interval has passed.
            var lastProCheckTime = PreferenceManager.getDefaultSharedPreferences(this.context)
                .getLong(PRO_VERSION_UPDATED_TIME, System.currentTimeMillis())
            // With a last check at 10:00, a call at 13:59 returns and a call at 14:00 goes ahead.
            if ((lastProCheckTime + AUTO_APP_VERSION_CHECK_INTERVAL <= System.currentTimeMillis()) || force) {
                lastProCheckTime = System.currentTimeMillis()
                // The timestamp is written before the request runs, so a failed request still
                // blocks unforced retries for the full interval.
                PreferenceManager.getDefaultSharedPreferences(this.context).edit()
                    .putLong(PRO_VERSION_UPDATED_TIME, lastProCheckTime).apply()
            } else {
                return
            }

            GlobalScope.launch(Dispatchers.IO) {
                val result = networkService.fetchAppVersionAsync()
                // Parsing and the LiveData update run on the main thread, where setting
                // LiveData.value is allowed.
                withContext(Dispatchers.Main) {
                    if (result is NetworkRequestResult.Success) {
                        result.data.run {
                            val responseString: String = bytes().toString(charset = Charsets.UTF_8)
                            responseString.apply {
                                val jsonElement = JsonParser.parseString(this)
                                // The top-level JSON must be an object, because asJsonObject is
                                // called on it directly.
                                for (entry in jsonElement.asJsonObject.entrySet()) {
                                    val key = entry.key
                                    val value = entry.value
                                    // A top-level entry that is not an array ends this response
                                    // handling.
                                    if (value !is JsonArray) {
                                        // Not a JSON Array: $value
                                        return@withContext
                                    }
                                    // Arrays stored before a non-array entry stop the loop remain
                                    // in mValueMap.
                                    mValueMap[key] = value
                                }

                                val gson = Gson()
                                // With no "apps" array stored, Gson returns null for the null
                                // element and the list is empty, so neither preferences nor
                                // LiveData change.
                                val list: List<AppVersionModel> =
                                    (gson.fromJson<Array<AppVersionModel>>(
                                        mValueMap[APPS],
                                        TypeToken.get(Array<AppVersionModel>::class.java)
                                    )?.toList().orEmpty())
                                        .filter {
                                            // Only the entries of the android platform survive;
                                            // the lookup below finds this app by its appId, the
                                            // package name.
                                            it.platform == ANDROID
                                        }

                                // The flavour is checked again here to pick the preference key
                                // that the stored version goes under.
                                if (userManager.isProApp()) {
                                    list.firstOrNull {
                                        it.appId == context.packageName
                                    }?.let {
                                        // This stored string is what isAppVersionDeprecated and
                                        // the CURRENT entry of getAppVersionProps read later.
                                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                                            .putString(PRO_VERSION, it.context.android).apply()
                                        mIsAppVersionDeprecated.value =
                                            compareAppVersion(it.context.android)
                                    }

                                } else {
                                    list.firstOrNull {
                                        it.appId == context.packageName
                                    }?.let {
                                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                                            .putString(CONSUMER_VERSION, it.context.android).apply()
                                        mIsAppVersionDeprecated.value =
                                            compareAppVersion(it.context.android)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // The consumer branch repeats the pro pipeline but throttles on its own timestamp key.
            var lastConsumerCheckTime = PreferenceManager.getDefaultSharedPreferences(this.context)
                .getLong(CONSUMER_VERSION_UPDATED_TIME, System.currentTimeMillis())
            if ((lastConsumerCheckTime + AUTO_APP_VERSION_CHECK_INTERVAL <= System.currentTimeMillis()) || force) {
                lastConsumerCheckTime = System.currentTimeMillis()
                PreferenceManager.getDefaultSharedPreferences(this.context).edit()
                    .putLong(CONSUMER_VERSION_UPDATED_TIME, lastConsumerCheckTime).apply()
            } else {
                return
            }
            // Same fetch, parse and update steps as the pro branch, sharing mValueMap with it.
            GlobalScope.launch(Dispatchers.IO) {
                val result = networkService.fetchAppVersionAsync()
                withContext(Dispatchers.Main) {
                    if (result is NetworkRequestResult.Success) {
                        result.data.run {
                            val responseString: String = bytes().toString(charset = Charsets.UTF_8)
                            responseString.apply {
                                val jsonElement = JsonParser.parseString(this)
                                for (entry in jsonElement.asJsonObject.entrySet()) {
                                    val key = entry.key
                                    val value = entry.value
                                    if (value !is JsonArray) {
                                        // Not a JSON Array: $value
                                        return@withContext
                                    }
                                    mValueMap[key] = value
                                }

                                val gson = Gson()
                                val list: List<AppVersionModel> =
                                    (gson.fromJson<Array<AppVersionModel>>(
                                        mValueMap[APPS],
                                        TypeToken.get(Array<AppVersionModel>::class.java)
                                    )?.toList().orEmpty())
                                        .filter {
                                            it.platform == ANDROID
                                        }

                                if (userManager.isProApp()) {
                                    list.firstOrNull {
                                        it.appId == context.packageName
                                    }?.let {
                                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                                            .putString(PRO_VERSION, it.context.android).apply()
                                        mIsAppVersionDeprecated.value =
                                            compareAppVersion(it.context.android)
                                    }

                                } else {
                                    list.firstOrNull {
                                        it.appId == context.packageName
                                    }?.let {
                                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                                            .putString(CONSUMER_VERSION, it.context.android).apply()
                                        mIsAppVersionDeprecated.value =
                                            compareAppVersion(it.context.android)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getAppInfo(): AppInfoProps {
        // Flag 0 requests no extra package data; only the version fields are read.
        val packageInfo = this.context.packageManager.getPackageInfo(this.context.packageName, 0)
        // Throws if the package declares no versionName.
        val versionName: String = packageInfo.versionName!!
        val versionNumber: Number =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode
            }
        return AppInfoProps(
            versionName = versionName,
            versionCode = versionNumber
        )
    }

    /**
     * Reads the version saved by the last successful fetch for the current flavour; before any
     * fetch the stored value is an empty string.
     */
    override fun isAppVersionDeprecated(): Boolean {
        return if (this.userManager.isProApp()) {
            compareAppVersion(
                PreferenceManager.getDefaultSharedPreferences(this.context)
                    .getString(PRO_VERSION, "") ?: "")
        } else {
            compareAppVersion(
                PreferenceManager.getDefaultSharedPreferences(this.context)
                    .getString(CONSUMER_VERSION, "") ?: "")
        }
    }

    /**
     * A new list is built on each call, so the CURRENT entry reflects preferences at call time;
     * each index equals its list position.
     */
    override fun getAppVersionProps(): ArrayList<AppVersion> {
        return arrayListOf(
            AppVersion(
                index = 0,
                versionValue = "",
                versionType = AppVersionType.NONE
            ),
            AppVersion(
                index = 1,
                versionValue = "1.1.1",
                versionType = AppVersionType.PAST
            ),
            AppVersion(
                index = 2,
                versionValue = "123.30.7",
                versionType = AppVersionType.FUTURE
            ),
            // Minimum version last stored from the server for this app flavour
            AppVersion(
                index = 3,
                versionValue = if (this.userManager.isProApp()) PreferenceManager.getDefaultSharedPreferences(this.context)
                    .getString(PRO_VERSION, "") ?: "" else PreferenceManager.getDefaultSharedPreferences(this.context)
                    .getString(CONSUMER_VERSION, "") ?: "",
                versionType = AppVersionType.CURRENT
            )
        )
    }

    companion object {
        /**
         * Equals 14,400,000 ms.
         */
        const val AUTO_APP_VERSION_CHECK_INTERVAL: Long = 4 * 60 * 60 * 1000 // 4 h * 60 min * 60 s * 1000 ms
        const val APPS: String = "apps"
        const val ANDROID: String = "android"
        /**
         * PRO_VERSION and CONSUMER_VERSION hold the server minimum version for each flavour.
         */
        const val PRO_VERSION: String = "pro_version"
        const val CONSUMER_VERSION: String = "consumer_version"
        /**
         * Hold the time in epoch milliseconds of each flavour's last started fetch.
         */
        const val PRO_VERSION_UPDATED_TIME: String = "pro_version_updated_time"
        const val CONSUMER_VERSION_UPDATED_TIME: String = "consumer_version_updated_time"
    }
}
