/*
 * Base for the app's activities: it applies the stored language and a fixed font scale when the
 * context is attached, recreates itself on resume if that language has changed, and routes to an
 * authorization screen when user data is cleared. It also runs a permission flow keyed by request
 * code: a caller subscribes a callback, calls checkPermissions, and the system result stores a
 * status that the next checkPermissions call turns into a granted, rationale or manual-settings
 * callback. Feature gating goes through checkFeaturePermission, which treats device features, demo
 * accounts and other accounts differently, and dependencies come from Kodein.
 */
package com.welmevik.core.utils.permissions

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.locale.Language
import com.welmevik.core.utils.manager.apptheme.IAppThemeManager
import com.welmevik.core.utils.manager.feature.DeviceFeatureAccess
import com.welmevik.core.utils.manager.feature.IFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.navigation.IUnAuthorizedRouter
import com.welmevik.core.utils.ui.setThemeMode
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.pro.R

import java.util.HashMap
import java.util.Locale

import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

/**
 * Abstract class for base activity
 */
abstract class BaseActivity : AppCompatActivity(), IPermissionsGuarantee, KodeinAware,
    IAccessChecker {

    /**
     * Default shared preferences, assigned in onCreate; onResume reads it, so it is not usable
     * before onCreate has run.
     */
    lateinit var preferences: SharedPreferences

    val themeManager: IAppThemeManager by instance()

    val mGroupManager: IGroupPrefManager by instance()

    private val userDataManager: IUserDataManager by instance()

    private val unAuthorizedRouter: IUnAuthorizedRouter by instance()

    private val userManager: IUserManager by instance()

    private val localeManager: ILocaleManager by instance()

    /**
     * Language seen at the first resume of this instance; later resumes compare against it.
     */
    private var mCurrentLang: String? = null

    var hasUnsavedSchedule = false

    /**
     * Holders keyed by request code; an entry must exist before checkPermissions or a permission
     * result for that code is handled.
     */
    private val permissionCallbacks = HashMap<Int, PermissionGuaranteeStatusHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        localeManager.updateBaseContextLocale(context = this)
        super.onCreate(savedInstanceState)
        setThemeMode(this, userManager)
        // A true event, meaning a demo account, goes to the redesigned route and false to the
        // classic authorization screen; an event already handled yields null and is ignored.
        userDataManager.userDataClearedAction.observe(this) { event ->
            val isDemo = event.contentIfNotHandled
            if (isDemo != null) {
                if (isDemo) {
                    unAuthorizedRouter.navigateToRedesignedAuthorizationActivity(this)
                } else {
                    unAuthorizedRouter.navigateToAuthorizationActivity(this)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Falls back to the device language when it matches a Language code, else English.
        // Example: first resume stores "en", the preference later becomes "de", the next resume
        // calls recreate, and the new instance starts with a null mCurrentLang and stores "de".
        val nowLang = preferences.getString(
            "language_preferences",
            when {
                Language.values().any { it.code == Locale.getDefault().language } -> {
                    Locale.getDefault().language
                }
                else -> Language.ENGLISH.code
            }
        )!!
        if (mCurrentLang.isNullOrEmpty()) {
            mCurrentLang = nowLang
        } else {
            if (mCurrentLang != nowLang) {
                recreate()
            }
        }
    }

    /**
     * A duplicate request code keeps the first callback and its status.
     */
    final override fun subscribeForPermissions(requestCode: Int, callback: IPermissionsCallback) {
        if (permissionCallbacks.containsKey(requestCode).not()) {
            permissionCallbacks[requestCode] = PermissionGuaranteeStatusHolder(callback)
        }
    }

    final override fun unsubscribeForPermissions(requestCode: Int) {
        if (permissionCallbacks.containsKey(requestCode)) {
            permissionCallbacks.remove(requestCode)
        }
    }

    /**
     * Throws IllegalStateException if the code was never subscribed or the permission array is
     * empty.
     */
    final override fun checkPermissions(permissions: Array<String>, requestCode: Int) {
        if (!permissionCallbacks.containsKey(requestCode)) {
            throw IllegalStateException("Permission callback not registered $requestCode")
        }
        if (permissions.isEmpty()) {
            throw IllegalStateException("Requested permissions list is empty $requestCode")
        }
        // Status 1 reports granted without asking the system again; 2 and 3 fire their callback
        // once and reset to 0, so the following call goes back to the system request.
        when (permissionCallbacks[requestCode]?.status ?: 0) {
            1 -> {
                permissionCallbacks[requestCode]?.callback?.allPermissionsGranted()
            }
            2 -> {
                permissionCallbacks[requestCode]?.callback?.showPermissionsRationale()
                permissionCallbacks[requestCode]?.status = 0
            }
            3 -> {
                permissionCallbacks[requestCode]?.callback?.launchPermissionsManually()
                permissionCallbacks[requestCode]?.status = 0
            }
            else -> {
                // Only permissions not yet granted are requested: with CAMERA granted and a
                // location permission missing, only the location one is asked for, and if none
                // remain the callback hears granted at once.
                val permissionsToRequest = permissions.filter {
                    ContextCompat.checkSelfPermission(
                        this,
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                }
                if (permissionsToRequest.isEmpty()) {
                    permissionCallbacks[requestCode]?.callback?.allPermissionsGranted()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        permissionsToRequest.toTypedArray(),
                        requestCode
                    )
                }
            }
        }
    }

    /**
     * grantResults lines up with permissions by index, tracked by permissionCounter. Each granted
     * entry stores status 1 and re-runs checkPermissions, which reports through
     * allPermissionsGranted; the first denied entry stores 2 when the system would show a
     * rationale, else 3, and returns, leaving that callback to the next checkPermissions call.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An unknown request code, or a check that throws IllegalStateException, ends in the catch
        // below and is dropped without any callback.
        try {
            if (!permissionCallbacks.containsKey(requestCode)) {
                throw IllegalStateException("No callbacks registered with code $requestCode")
            }
            var permissionCounter = 0
            for (grantResult in grantResults) {
                when (grantResult) {
                    PackageManager.PERMISSION_GRANTED -> {
                        permissionCallbacks[requestCode]?.status = 1
                        checkPermissions(permissions, requestCode)
                    }
                    else -> {
                        // Check if ask permission rationale
                        when (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permissions[permissionCounter]
                        )) {
                            //go to permission settings
                            false -> permissionCallbacks[requestCode]?.status = 3
                            //show rationale
                            true -> permissionCallbacks[requestCode]?.status = 2
                        }
                        return
                    }
                }
                permissionCounter++
            }
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Builds the attached context from the stored language, using the same default as onResume,
     * sets it as the JVM default locale and pins fontScale to 1.0 so the system text size is not
     * applied. A null newBase throws at the !! below.
     */
    final override fun attachBaseContext(newBase: Context?) {

        LanguageContextWrapper(newBase)
        val context = newBase!!
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val lang = preferences.getString(
            "language_preferences",
            if (Language.values().any { it.code == Locale.getDefault().language }) {
                Locale.getDefault().language
            } else {
                Language.ENGLISH.code
            }
        )!!
        val configuration = context.resources.configuration
        val locale = Locale(lang)
        Locale.setDefault(locale)
        // On API 24 exactly the locale field is written directly; other levels go through
        // setLocale.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            configuration?.locale = locale
        } else {
            configuration.setLocale(locale)
        }
        configuration.fontScale = 1.0f

        // Retrieve the new overridden context
        val ctx: Context = context.createConfigurationContext(configuration)

        super.attachBaseContext(LanguageContextWrapper(ctx))
    }

    /**
     * Device features are checked first for every account; for demo accounts featureToAccess must
     * be a DemoUserFeatureAccess or the cast throws; any other account is always allowed. A block
     * without onCustomFeatureBlock does nothing for device features but shows an alert for demo
     * accounts.
     */
    final override fun checkFeaturePermission(
        featureToAccess: IFeatureAccess,
        featurePermission: FeatureAccessType,
        onAllow: () -> Unit,
        onCustomFeatureBlock: (() -> Unit)?
    ) {
        when {
            featureToAccess is DeviceFeatureAccess -> {
                if (featureToAccess.accessType.contains(featurePermission)) {
                    onAllow.invoke()
                } else {
                    onCustomFeatureBlock?.invoke()
                }
            }
            userManager.isDemoAccount() -> {
                val featureAccess = featureToAccess as DemoUserFeatureAccess
                if (featureAccess.accessType.contains(featurePermission)) {
                    onAllow.invoke()
                } else {
                    onCustomFeatureBlock?.invoke() ?: showAlert(
                        this,
                        getString(R.string.alert),
                        getString(R.string.message_feature_block)
                    )
                }
            }
            else -> {
                onAllow.invoke()
            }
        }
    }

    final override val kodeinContext
        get() = AnyKodeinContext

    /**
     * Status values: 0 nothing pending, 1 granted, 2 rationale due, 3 settings due; written by
     * onRequestPermissionsResult and read in checkPermissions.
     */
    class PermissionGuaranteeStatusHolder(val callback: IPermissionsCallback) {
        var status: Int = 0
    }
}
