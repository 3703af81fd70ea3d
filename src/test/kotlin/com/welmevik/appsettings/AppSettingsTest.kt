/*
 * Robolectric tests that drive AppSettingsActivity through its settings screens and check what the
 * app asks of the shared `cloud` server and what it leaves in its records. Each test opens
 * settings through the SettingsTestSupport helpers, taps rows by their text with tapInList, then
 * polls with waitUntil until a fragment is current or `cloud` has recorded a matching request.
 * Tests that change the installer's user record or address run inside keepingInstaller, which
 * snapshots both under `cloud.state.lock` and writes them back afterwards. Small private helpers
 * walk the view tree to find pickers, labels, rows and input fields.
 */
package com.welmevik.appsettings

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.welmevik.appsettings.aboutapp.AboutAppFragment
import com.welmevik.appsettings.databinding.FragmentAppSettingsBindingImpl
import com.welmevik.authorization.AuthTestSupport
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.appsettings.appearance.view.AppearanceFragment
import com.welmevik.appsettings.profilesettings.changepassword.UpdatePasswordFragment
import com.welmevik.appsettings.profilesettings.deleteaccount.DeleteAccountLeaveSPConfirmationFragment
import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.NibeUplinkMigrationFragment
import com.welmevik.appsettings.profilesettings.permissions.PermissionAdapter
import com.welmevik.appsettings.profilesettings.permissions.PermissionFragment
import com.welmevik.appsettings.profilesettings.userprofile.UserProfileFragment
import com.welmevik.appsettings.SettingsTestSupport.current
import com.welmevik.appsettings.SettingsTestSupport.openAccount
import com.welmevik.appsettings.SettingsTestSupport.openSettings
import com.welmevik.appsettings.SettingsTestSupport.screen
import com.welmevik.appsettings.view.AppSettingsActivity
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.network.model.AuthorizationType
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.RedesignMainActivity
import com.welmevik.pro.representation.splash.SplashActivity
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.EMAIL
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.findInLists
import com.welmevik.pro.shell.findText
import com.welmevik.pro.shell.turn
import com.welmevik.pro.shell.tapInList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J48–J56: the settings of AppSettingsActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class AppSettingsTest {

    /**
     * A getter, so the application context is fetched from ApplicationProvider on each access
     * rather than stored when the test object is built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ProfessionalApplication>()

    /** Runs [block] and puts the installer's cloud record and address back as they were (the stand-in is shared by all tests). */
    private fun keepingInstaller(block: () -> Unit) {
        // deepCopy under the lock gives a snapshot that later edits to the live JsonObject cannot
        // reach; `!!` fails at once if no user has EMAIL.
        val before = synchronized(cloud.state.lock) { cloud.state.userByEmail(EMAIL)!!.deepCopy() }
        // getValue throws if the "addr-u1001" address is missing, so the test stops before block
        // runs.
        val address = synchronized(cloud.state.lock) { cloud.state.addresses.getValue("addr-u1001").deepCopy() }
        try {
            block()
        } finally {
            // Restoring in finally puts the records back even when block throws or an assertion
            // fails.
            synchronized(cloud.state.lock) {
                val user = cloud.state.userByEmail(EMAIL)!!
                // Only keys present in the snapshot are written back, each replacing the value
                // block left there; add overwrites an existing key of the same name.
                before.entrySet().forEach { (key, value) -> user.add(key, value) }
                // Drops every old-portal account with the installer's e-mail, which is the kind of
                // record the migration test adds.
                cloud.state.oldUsers.removeAll { it.get("email")?.asString == EMAIL }
                // The address is replaced as a whole object by the copy taken before block ran.
                cloud.state.addresses["addr-u1001"] = address
            }
        }
    }

    /**
     * Looks the id up inside the current screen's view, not the whole activity, so views of
     * fragments no longer shown are not found.
     */
    private fun <T : View> view(activity: AppSettingsActivity, id: Int): T = screen(activity).findViewById(id)

    /**
     * J48: the settings list ends with "Log out"; after a sign-in that registered no push token (no
     * Google Play services here) logging out with the default (B2C) sign-in asks the cloud to remove
     * the phone's registration, signs out, closes the settings and opens sign-in.
     */
    @Test
    fun j48_logOutDeregistersThePushAndSignsOut() {
        val activity = openSettings()
        // The sign-in type is chosen after settings are open; the log-out path checked below is
        // the one taken for B2C.
        AuthTestSupport.chooseSignIn(app, AuthorizationType.AZUREADB2C)
        // Precondition: the earlier sign-in registered no push token, so the DELETE awaited below
        // is not the removal of one this test made.
        assertTrue(cloud.pushRegistrations().isEmpty())

        // Confirms the settings list has been built before the log-out row is looked for.
        assertTrue(findText(screen(activity), activity.getString(R.string.app_settings_appearance)) != null)
        tapInList(activity, activity.getString(R.string.log_out))
        // Polls the requests `cloud` has recorded until a DELETE to the registrations path
        // appears.
        waitUntil("registration removed") { cloud.requestsTo("/v2/notifications/registrations/", "DELETE").isNotEmpty() }
        // The token manager is the one the app resolves from its Kodein container, so its
        // logged-in state is the app's own.
        val tokens = app.kodein.direct.instance<ITokenPrefManager>()
        waitUntil("signed out") { !tokens.isUserLoggedIn() }
        // Either of these two activities counts as the sign-in screen being opened.
        val signIn = setOf(AuthorizationActivity::class.java.name, RedesignMainActivity::class.java.name)
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so each poll
        // looks at the next started activity until one matches.
        waitUntil("sign-in opened") { shadowOf(app).nextStartedActivity?.component?.className in signIn }
        waitUntil("settings closed") { activity.isFinishing }
    }

    /**
     * J49: Appearance shows the language and unit pickers; choosing the other unit system saves it in
     * the profile; the languages are those the cloud supports, and the one chosen is applied.
     */
    @Test
    fun j49_unitSystemAndLanguage() = keepingInstaller {
        // Runs in keepingInstaller because the unit and language changes are saved into the
        // installer's profile.
        val activity = openSettings()
        tapInList(activity, activity.getString(R.string.app_settings_appearance))
        waitUntil("appearance") { current(activity) is AppearanceFragment }
        // Waits for the profile read so the unit picker shows the stored value before it is
        // checked.
        waitUntil("profile loaded") { calls("GET", "/v2/users/u-1001/profile").isNotEmpty() }
        assertTrue(findText(screen(activity), activity.getString(R.string.app_settings_language)) != null)
        tapInList(activity, activity.getString(R.string.app_settings_units))
        // The first shown NumberPicker on the whole screen is the unit picker opened by the tap
        // above.
        val picker = visiblePicker(screen(activity))!!
        assertEquals(activity.getString(R.string.system_unit_metric), picker.displayedValues[picker.value])
        // Moves one entry past metric; the PUT awaited below must carry "Imperial" for the change
        // to count.
        turn(picker, picker.value + 1)
        waitUntil("profile saved") {
            calls("PUT", "/v2/users/u-1001/profile").any { it.body.contains("\"unitSystem\":\"Imperial\"") }
        }

        tapInList(activity, activity.getString(R.string.app_settings_language))
        // Searched only inside the language row, so the unit picker, which may still be shown, is
        // not returned instead.
        val languages = visiblePicker(languageRow(screen(activity)))
        // Exactly these five entries, in this order, must be offered.
        assertEquals(listOf("Deutsch", "English", "Norsk", "Suomi", "Svenska"), languages?.displayedValues?.toList())
        assertEquals("English", languages!!.displayedValues[languages.value])
        // indexOf gives 4 for "Svenska" in the list asserted above; the saved profile must then
        // carry "sv".
        turn(languages, languages.displayedValues.indexOf("Svenska"))
        waitUntil("language saved") {
            calls("PUT", "/v2/users/u-1001/profile").any { it.body.contains("\"preferredLanguage\":\"sv\"") }
        }
        // The screen comes back in the chosen language.
        waitUntil("language applied") {
            // The check reads whichever AppSettingsActivity is resumed rather than `activity`, so
            // it holds for the instance shown once the language is applied.
            val shown = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .filterIsInstance<AppSettingsActivity>().firstOrNull()
            shown != null && current(shown) is AppearanceFragment && findText(languageRow(screen(shown)), "Svenska") != null
        }
    }

    /**
     * J49: back from Appearance the settings list is a new view; the view left behind no longer
     * follows the loader, only the list shown does.
     */
    @Test
    fun j49_backFromAppearanceOnlyTheListShownFollowsTheLoader() {
        val activity = openSettings()
        // The fragment instance is kept because the wait below requires this same instance (===)
        // to come back with a view.
        val settings = current(activity)!!
        // Binding of the view shown before Appearance; it is checked at the end to show it no
        // longer reacts to the view model.
        val left = DataBindingUtil.getBinding<FragmentAppSettingsBindingImpl>(screen(activity))!!
        tapInList(activity, activity.getString(R.string.app_settings_appearance))
        waitUntil("appearance") { current(activity) is AppearanceFragment }
        activity.findViewById<View>(R.id.navigateBackButton).performClick()
        // Same fragment, new view: the back navigation recreated the view but kept the fragment.
        waitUntil("settings again") { current(activity) === settings && settings.view != null }
        val shown = DataBindingUtil.getBinding<FragmentAppSettingsBindingImpl>(screen(activity))!!
        // Setting the view model's LiveData directly reaches every binding still observing it.
        ViewModelProvider(settings)[AppSettingsViewModel::class.java].mLoaderVisibility.value = true
        // mboundView1 is the generated field of the view bound to the loader flag in the shown
        // binding.
        waitUntil("loader shown") { shown.mboundView1.visibility == View.VISIBLE }
        // No pending bindings on the old binding means the value change never reached it.
        assertFalse(left.hasPendingBindings())
    }

    /** The language row of the appearance screen [root]. */
    private fun languageRow(root: View): View {
        // Starts from the text view showing the language label; `!!` fails if the label is not on
        // the screen.
        var view: View = findText(root, root.context.getString(R.string.app_settings_language))!!
        // Climbs parents until the view with id rootLayout; the cast throws once it passes the top
        // of the hierarchy without finding one.
        while (view.id != R.id.rootLayout) view = view.parent as View
        return view
    }

    private fun visiblePicker(root: View): NumberPicker? {
        // isShown is true only when the view and all its ancestors are visible, so pickers in
        // hidden rows are skipped.
        if (root is NumberPicker && root.isShown) return root
        // Depth-first, children in order; the first shown picker found anywhere below is returned,
        // else null.
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) visiblePicker(root.getChildAt(i))?.let { return it }
        return null
    }

    /** J50: About lists the legal pages and the version; the licences open in the web view. */
    @Test
    fun j50_aboutShowsTheVersionAndOpensTheLicences() {
        val activity = openSettings()
        tapInList(activity, activity.getString(R.string.app_settings_about_welmevik_pro))
        waitUntil("about") { current(activity) is AboutAppFragment }
        val versionLabel = activity.getString(R.string.app_settings_about_version_number)
        // Matches by prefix because the version number follows the label in the same text.
        waitUntil("version shown") { anyText(screen(activity)) { it.startsWith(versionLabel) } }
        tapInList(activity, activity.getString(R.string.app_settings_open_source_licenses))
        // Read once, not polled, so the web view must already have been started by the time
        // tapInList returns.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("webview.WebViewActivity", started.component?.className)
        // The `url` extra must end with the licences page name.
        assertTrue(started.getStringExtra("url")!!.endsWith("open-source_licenses.html"))
    }

    private fun anyText(root: View, test: (String) -> Boolean): Boolean {
        // Every TextView subclass, buttons and edit fields included, is tested; the search stops
        // at the first match.
        if (root is android.widget.TextView && test(root.text.toString())) return true
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) if (anyText(root.getChildAt(i), test)) return true
        return false
    }

    /** Settings → Account → user profile, as the installer opens it. */
    private fun openUserProfile() = openSettings().also { activity ->
        openAccount(activity)
        // Tapped only after openAccount has opened the Account section.
        tapInList(activity, activity.getString(R.string.app_settings_user_profile))
        waitUntil("user profile") { current(activity) is UserProfileFragment }
    }

    /** J51: Account → user profile shows the profile; a new name is saved in the cloud. */
    @Test
    fun j51_userProfileSavesTheName() = keepingInstaller {
        val activity = openUserProfile()
        // inputOf accepts either the TextInputLayout or the EditText itself.
        val name = inputOf(view(activity, R.id.fullNameEditText))
        // Waits for the loaded name so the new text is not overwritten when the profile arrives.
        waitUntil("profile shown") { name.text.toString() == "Ingrid Installer" }
        name.setText("Ingrid Installer-Berg")
        view<View>(activity, R.id.buttonUpdateProfile).performClick()
        waitUntil("profile saved") {
            // The PUT body must contain the new name.
            calls("PUT", "/v2/users/u-1001/profile").any { it.body.contains("Ingrid Installer-Berg") }
        }
    }

    /** J51: Sweden has regions, so an emptied region shows its error and is not sent; a region picked is saved. */
    @Test
    fun j51_userProfileRequiresTheRegion() = keepingInstaller {
        val activity = openUserProfile()
        val regions = view<Spinner>(activity, R.id.regionSpinner)
        // Waits until the spinner shows the region stored in the address.
        waitUntil("region shown") { regions.selectedItem == "Västra Götaland" }
        // Position 0 is the entry that empties the region field, as the next wait confirms.
        regions.setSelection(0)
        waitUntil("region emptied") { inputOf(view(activity, R.id.regionsEditText)).text.isEmpty() }
        view<View>(activity, R.id.buttonUpdateProfile).performClick()
        // The error view must be shown and carry text.
        waitUntil("region error shown") { view<TextView>(activity, R.id.regionErrorTextView).let { it.isShown && it.text.isNotEmpty() } }

        // Finds the position of "Skåne" by scanning the adapter's items; first throws if no item
        // matches.
        regions.setSelection((0 until regions.count).first { regions.getItemAtPosition(it) == "Skåne" })
        waitUntil("region picked") { inputOf(view(activity, R.id.regionsEditText)).text.toString() == "Skåne" }
        view<View>(activity, R.id.buttonUpdateProfile).performClick()
        waitUntil("address saved") { calls("PUT", "/v2/addresses/user/addr-u1001").any { it.body.contains("Skåne") } }
        // No address PUT carried an empty region, so the tap with the emptied field sent nothing.
        assertTrue(calls("PUT", "/v2/addresses/user/addr-u1001").none { it.body.contains("\"region\":\"\"") })
    }

    /**
     * A TextInputLayout yields its inner EditText; any other view is cast, which throws if it is
     * not an EditText.
     */
    private fun inputOf(view: View): EditText = (view as? TextInputLayout)?.editText ?: view as EditText

    /**
     * J52: with the regular sign-in (Authentication flag switched in the feature-flag dialog; the
     * default B2C one hands the change to the Azure B2C page), Account → change password sends the
     * old and the new password and, once changed, goes back to Account.
     */
    @Test
    fun j52_changePassword() = keepingInstaller {
        val activity = openSettings()
        val flags = app.kodein.direct.instance<IFeatureFlagsManager>()
        // The flag value is the REGULAR type's ordinal, and the wait compares the same ordinal.
        flags.setLocalFeature(FeatureData.LocalFeature.Authentication(AuthorizationType.REGULAR.ordinal))
        // Waits until the manager reports the new value, so Account is opened only once it
        // applies.
        waitUntil("regular sign-in set") {
            flags.getCurrentFeatureState(FeatureData.LocalFeature.Authentication::class.java)?.selectedValue == AuthorizationType.REGULAR.ordinal
        }
        openAccount(activity)
        tapInList(activity, activity.getString(R.string.app_settings_update_password))
        waitUntil("change password") { current(activity) is UpdatePasswordFragment }
        // The current password must match ShellTestSupport.PASSWORD for the cloud to accept the
        // change.
        inputOf(view(activity, R.id.passphraseEditText)).setText(ShellTestSupport.PASSWORD)
        inputOf(view(activity, R.id.newPassphraseEditText)).setText("Welmevik#2026a")
        inputOf(view(activity, R.id.newPassphraseConfirmationEditText)).setText("Welmevik#2026a")
        view<View>(activity, R.id.buttonChangePassword).performClick()
        waitUntil("password changed") {
            // Any 2xx reply to the password POST counts as changed.
            calls("POST", "/v2/users/u-1001/password").any { it.status in 200..299 }
        }
        // The cloud's record now holds the new password.
        assertEquals("Welmevik#2026a", cloud.user(EMAIL)!!.get("password").asString)
        // The changed password closes the screen, back on Account.
        waitUntil("back on Account") { findText(screen(activity), activity.getString(R.string.app_settings_update_password)) != null }
    }

    /** J53: Account → permissions lists the third-party grants; swiping one away revokes it. */
    @Test
    fun j53_revokeAThirdPartyGrant() = keepingInstaller {
        val activity = openSettings()
        openAccount(activity)
        tapInList(activity, activity.getString(R.string.app_settings_permission))
        waitUntil("permissions") { current(activity) is PermissionFragment }
        waitUntil("grant listed") { findText(screen(activity), "energy-dashboard") != null }
        // What the swipe's touch helper calls when a row is swiped away.
        val list = screen(activity).findViewById<RecyclerView>(R.id.permissionRecyclerView)
        (list.adapter as PermissionAdapter).swipeLeft(0)
        waitUntil("grant revoked") { calls("DELETE", "/v2/grants/u-1001/energy-dashboard").isNotEmpty() }
        // An empty grants array shows the revoked grant was the installer's only one.
        assertEquals(0, cloud.user(EMAIL)!!.getAsJsonArray("grants").size())
    }

    /** J54: Account → notifications → push lists the partner's systems; tapping one changes its push setting. */
    @Test
    fun j54_pushNotificationSettingOfASystem() {
        val activity = openSettings()
        openAccount(activity)
        tapInList(activity, activity.getString(R.string.notifications))
        tapInList(activity, activity.getString(R.string.app_settings_push_notification))
        // Requires the system row to be shown, not just present, before it is tapped.
        waitUntil("systems shown") { findInLists(screen(activity), "Villa Solberg")?.isShown == true }
        tapInList(activity, "Villa Solberg")
        waitUntil("setting saved") {
            // The PATCH goes to the tapped system's preference and must carry notifyByPush.
            calls("PATCH", "/v2/groups/sys-1/service-partner/notification-preference").any { it.body.contains("notifyByPush") }
        }
        // The screen's state comes from the installer's own preference read.
        assertTrue(calls("GET", "/v2/groups/service-partner/notification-preference/me").isNotEmpty())
    }

    /** J54: with the installer's push notifications off, the push screen shows them off and no systems. */
    @Test
    fun j54_pushOffHidesTheSystems() = keepingInstaller {
        // The block returns the membership object, kept so its flag can be restored in finally.
        val member = synchronized(cloud.state.lock) {
            cloud.state.userByEmail(EMAIL)!!.addProperty("pushNotifications", false)
            // Push is switched off both on the user and on the membership with service partner
            // 501.
            cloud.state.membership(cloud.state.servicePartners[501]!!, "u-1001")!!.apply { addProperty("pushNotifications", false) }
        }
        try {
            val activity = openSettings()
            openAccount(activity)
            tapInList(activity, activity.getString(R.string.notifications))
            tapInList(activity, activity.getString(R.string.app_settings_push_notification))
            waitUntil("push shown off, systems hidden") {
                // Both conditions must hold in the same poll.
                view<CompoundButton>(activity, R.id.detailsToggleButton).isChecked &&
                    findInLists(screen(activity), "Villa Solberg")?.isShown == false
            }
        } finally {
            // The membership is restored here because keepingInstaller puts back only the user
            // record and the address.
            synchronized(cloud.state.lock) { member.addProperty("pushNotifications", true) }
        }
    }

    /** J55: the e-mailed link to delete the account opens the confirmation with its token; "cancel" withdraws the request. */
    @Test
    fun j55_deleteAccountLinkCanBeCancelled() {
        // Signs in as service partner 501 so the delete request below has a valid token.
        ShellTestSupport.signIn(501)
        // The request the user made (the e-mail with the link).
        val accessToken = runBlocking { app.kodein.direct.instance<ITokenPrefManager>().getAccessToken() }
        // A plain OkHttpClient with the bearer token asks the cloud to send the deletion e-mail;
        // close releases the response.
        OkHttpClient().newCall(Request.Builder().url(cloud.baseUrl + "v2/users/send-confirmation-delete-user")
            .header("Authorization", "Bearer $accessToken").post("{}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        // The token carried by the latest delete-account e-mail to the installer; `!!` fails if
        // none was sent.
        val token = cloud.lastEmailToken("delete-account", EMAIL)!!

        // The e-mailed link as a view intent; AppSettingsActivity is started with it, not from the
        // settings list.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://professional.example/pro-account/confirm-deletion?token=$token"))
        // setup() drives the activity through create, start and resume.
        val activity = Robolectric.buildActivity(AppSettingsActivity::class.java, link).setup().get()
        waitUntil("confirmation") { current(activity) is DeleteAccountLeaveSPConfirmationFragment }
        waitUntil("link validated") {
            // The token may travel in the body or the query, so both are searched together.
            calls("POST", "/v2/users/delete-confirmation/validate").any { it.status in 200..299 && (it.body + it.query).contains(token) }
        }
        view<View>(activity, R.id.cancelButton).performClick()
        waitUntil("request cancelled") { calls("POST", "/v2/users/delete-confirmation/cancel").any { it.status in 200..299 } }
        waitUntil("back to the start") {
            // Cancelling sends the app back to SplashActivity.
            shadowOf(app).nextStartedActivity?.component?.className == SplashActivity::class.java.name
        }
    }

    /** J55: a link whose token the cloud rejects says the link has expired and offers no confirmation. */
    @Test
    fun j55_expiredDeleteLinkSaysSo() {
        ShellTestSupport.signIn(501)
        // A token the cloud does not know, so validation is refused.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://professional.example/pro-account/confirm-deletion?token=no-such-token"))
        val activity = Robolectric.buildActivity(AppSettingsActivity::class.java, link).setup().get()
        waitUntil("confirmation") { current(activity) is DeleteAccountLeaveSPConfirmationFragment }
        // Validation must fail with status 400 specifically.
        waitUntil("link refused") { calls("POST", "/v2/users/delete-confirmation/validate").any { it.status == 400 } }
        waitUntil("expiry shown") {
            view<TextView>(activity, R.id.headingText).text == activity.getString(R.string.feature_app_settings_link_expired_message)
        }
        // The confirm button is gone, not merely disabled.
        assertEquals(View.GONE, view<View>(activity, R.id.confirm_button).visibility)
    }

    /** J56: with an old portal account, Account offers the migration; the password merges the old account. */
    @Test
    fun j56_migrateTheOldPortalAccount() = keepingInstaller {
        synchronized(cloud.state.lock) {
            // The record now says the installer can migrate; keepingInstaller writes back only the
            // keys it saved.
            cloud.state.userByEmail(EMAIL)!!.addProperty("canMigrateUplinkAccount", true)
            // An old-portal account with the same e-mail and the password typed below.
            cloud.state.oldUsers.add(JsonObject().apply {
                addProperty("id", 880056); addProperty("email", EMAIL)
                addProperty("password", "Uplink#2019a"); addProperty("fullName", "Ingrid Installer")
            })
        }
        val activity = openSettings(comeBackFirst = true)
        openAccount(activity)
        // The menu title is formatted with "eu".
        tapInList(activity, activity.getString(R.string.migration_menu_title, "eu"))
        waitUntil("migration") { current(activity) is NibeUplinkMigrationFragment }
        // The typed password matches the old account's, which validation checks.
        view<EditText>(activity, R.id.passwordEditText).setText("Uplink#2019a")
        val start = view<View>(activity, R.id.buttonStartMigration)
        // The start button is enabled only after input, so the test waits before clicking.
        waitUntil("start enabled") { start.isEnabled }
        start.performClick()
        // Validation must succeed before the merge PUT is awaited.
        waitUntil("old account validated") { calls("POST", "/v2/old-users/validate").any { it.status in 200..299 } }
        waitUntil("accounts merged") {
            cloud.requestsTo("/v2/old-users/migrate/merge", "PUT").any { it.status in 200..299 }
        }
    }
}
