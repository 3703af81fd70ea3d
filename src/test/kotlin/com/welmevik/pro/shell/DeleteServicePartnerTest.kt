/*
 * Deletes a company whose only member is the test user and checks that the app then goes to
 * sign-in. A company is first created by posting directly to the test cloud with the stored access
 * token, and its id is found in the cloud state by name. The user is then signed in as that
 * partner. The UI steps go from Profile to the delete screen, the delete button and the password
 * dialog. The test then waits for a successful DELETE and for AuthorizationActivity to be started.
 */
package com.welmevik.pro.shell

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.welmevik.authorization.AuthTestSupport
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.notifications.MiscTestSupport.openFromMenu
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.operatinginfo.spmanagement.SPManagementFragment
import com.welmevik.pro.representation.operatinginfo.view.fragment.PasswordDialogFragment
import com.welmevik.pro.representation.operatinginfo.view.fragment.ProfileOptionsFragment
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J15: the only member of his company deletes it (Profile > Delete, confirmed with his password,
 * as with the e-mail/password sign-in); the app then logs out and opens sign-in. No push token was
 * registered at sign-in (no Google Play services here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class DeleteServicePartnerTest {

    /**
     * A getter, so every access returns the application Robolectric created for the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ProfessionalApplication>()

    @Test
    fun deletingTheServicePartnerLogsOut() {
        AuthTestSupport.chooseRegularSignIn(app)
        // The installer's own company, registered as the company registration does.
        ShellTestSupport.signIn(null)
        val name = "Fjell Varme AS"
        // getAccessToken suspends, so runBlocking reads it on the test thread before the request
        // is built.
        val token = runBlocking { app.kodein.direct.instance<ITokenPrefManager>().getAccessToken() }
        // cloud.baseUrl is joined directly to a path with no leading slash. The response is only
        // closed, not checked; the name lookup below fails if nothing was created.
        OkHttpClient().newCall(Request.Builder().url(cloud.baseUrl + "v2/service-partner").header("Authorization", "Bearer $token")
            .post("""{"name":"$name","brandId":"WELMEVIK","toSAcceptedMyUptech":2}""".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        // first throws if no partner has that name. The id is read as an Int because signIn takes
        // one.
        val spId = synchronized(cloud.state.lock) { cloud.state.servicePartners.values.first { it.get("name").asString == name }.get("id").asInt }

        ShellTestSupport.signIn(spId)
        val activity = ShellTestSupport.launchMain()
        openFromMenu(activity, activity.getString(R.string.profile))
        waitUntil("profile options") { currentFragment(activity) is ProfileOptionsFragment }
        // The delete row is found by the text of the confirm-delete button string.
        clickRow(currentFragment(activity)!!.requireView(), activity.getString(R.string.app_settings_confirm_delete_positive_button))
        waitUntil("delete screen") { currentFragment(activity) is SPManagementFragment }
        val screen = currentFragment(activity)!!
        val button = screen.requireView().findViewById<View>(R.id.deleteButton)
        waitUntil("delete button") { button.isShown }
        button.performClick()
        var dialog: View? = null
        waitUntil("password dialog") {
            // The dialog belongs to the delete screen's child fragment manager, not the
            // activity's. Its view is null until created, so the wait keeps polling.
            dialog = screen.childFragmentManager.fragments.filterIsInstance<PasswordDialogFragment>().firstOrNull()?.view
            dialog != null
        }
        dialog!!.findViewById<EditText>(R.id.dialogPasswEt).setText(ShellTestSupport.PASSWORD)
        // Confirms with the same password the sign-in stored.
        dialog!!.findViewById<View>(R.id.dialogPositiveBtn).performClick()

        waitUntil("company deleted") { calls("DELETE", "/v2/service-partner").any { it.status == 200 } }
        waitUntil("sign-in opened") {
            // Each poll consumes one started intent, so earlier activities are skipped until the
            // sign-in activity comes up.
            shadowOf(app).nextStartedActivity?.component?.className == AuthorizationActivity::class.java.name
        }
    }
}
