/*
 * Runs the whole e-mail sign-up in AuthorizationActivity: both form steps, a configuration change
 * on the second, the POST to /v2/users, the verify e-mail screen, a resent link, the e-mail
 * confirmed by a direct call to the cloud, then sign-in into MainActivity. The local screen()
 * reads the controller's current activity, so it keeps working after recreate replaces it. Sent
 * mails are counted from the cloud's state, and the confirmation token is taken from the last mail
 * sent. A system property, set only for the run of signUp, changes how Robolectric delivers
 * Spinner selections.
 */
package com.welmevik.authorization

import android.widget.Spinner
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.welmevik.authorization.AuthTestSupport.calls
import com.welmevik.authorization.AuthTestSupport.click
import com.welmevik.authorization.AuthTestSupport.currentFragment
import com.welmevik.authorization.AuthTestSupport.type
import com.welmevik.authorization.AuthTestSupport.waitUntil
import com.welmevik.authorization.signin.SignInFragment
import com.welmevik.authorization.signup.view.SignUpFirstFragment
import com.welmevik.authorization.signup.view.SignUpSecondFragment
import com.welmevik.authorization.verifyemail.VerifyEmailFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.partnerservice.view.PartnerFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J06: two-step sign-up with the country list from the cloud (the phone turned on the second step),
 * ending on the verify e-mail screen;
 * J07: there the new account gets its confirmation link again, confirms it and signs in, and is not
 * asked again for the terms it accepted on the form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class SignUpTest {

    @Test
    fun twoStepSignUpCreatesTheAccount() {
        // Spinner selections reach the listener on layout, as on a device (Robolectric's default
        // calls it at once, which loops through the fragment's country observer).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // try/finally clears the property even when signUp fails, so later tests in this JVM run
        // with Robolectric's default.
        try {
            signUp()
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }

    private fun signUp() {
        // Called here, not in a @Before, so it runs after the property above is set.
        AuthTestSupport.startCloud()
        AuthTestSupport.chooseRegularSignIn(ApplicationProvider.getApplicationContext())
        val controller = Robolectric.buildActivity(AuthorizationActivity::class.java).setup()
        // controller.get() returns the activity recreate made, so the helper is never left on the
        // destroyed one.
        fun screen() = currentFragment(controller.get(), R.id.welcomeFragment)
        waitUntil("sign-in screen") { screen() is SignInFragment }

        click(screen()!!.requireView(), R.id.registerButton)
        waitUntil("first sign-up step") { screen() is SignUpFirstFragment }
        screen()!!.requireView().let { root ->
            type(root, R.id.emailEditText, "new.installer@welmevik.example")
            type(root, R.id.passphraseEditText, "N3wInstaller!")
            type(root, R.id.confirmPassphraseEditText, "N3wInstaller!")
            click(root, R.id.checkBox)
            click(root, R.id.checkBox2)
            click(root, R.id.nextButton)
        }

        waitUntil("second sign-up step") { screen() is SignUpSecondFragment }
        // The phone is turned: the activity is made anew on the second step.
        controller.recreate()
        waitUntil("second sign-up step again") { screen() is SignUpSecondFragment }
        // The elvis binds tighter than the comparison, so a missing adapter counts as 0 and at
        // least two entries are needed.
        waitUntil("country list") { calls("GET", "/v2/countries").isNotEmpty() &&
                screen()!!.requireView().findViewById<Spinner>(R.id.countrySpinner).adapter?.count ?: 0 > 1 }
        screen()!!.requireView().let { root ->
            type(root, R.id.fullNameEditText, "Nils New")
            type(root, R.id.addressEditText, "Storgatan 1")
            type(root, R.id.postalCodeEditText, "00100")
            type(root, R.id.cityEditText, "Helsinki")
            val spinner = root.findViewById<Spinner>(R.id.countrySpinner)
            // Throws if the cloud's list has no such country.
            val finland = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == "Finland" }
            spinner.setSelection(finland)
            // Choosing a country fills the region spinner.
            waitUntil("country chosen") { root.findViewById<Spinner>(R.id.regionSpinner).adapter != null }
            click(root, R.id.finishButton)
        }

        waitUntil("account requested") { calls("POST", "/v2/users").isNotEmpty() }
        assertEquals("new.installer@welmevik.example",
            JsonParser.parseString(calls("POST", "/v2/users").first().body).asJsonObject.get("email").asString)
        // The first request being recorded is not enough; this waits until the cloud accepted one
        // with a 200.
        waitUntil("account created") { calls("POST", "/v2/users").any { it.status == 200 } }
        waitUntil("verify e-mail screen") { screen() is VerifyEmailFragment }
        // Counts the mails the cloud sent to the new address, read anew on each call.
        fun mails() = AuthTestSupport.cloud.state.sentEmails.count { it.get("to").asString == "new.installer@welmevik.example" }
        // Exactly one mail, from creating the account.
        assertEquals(1, mails())
        assertEquals("We have sent you an e-mail with a verification link. Please check your inbox.",
            AuthTestSupport.textOf(screen()!!.requireView(), R.id.verifyEmailMessage))

        // J07: the new account asks for its confirmation link again.
        click(screen()!!.requireView(), R.id.resendButton)
        // The resend adds a second mail to the same address.
        waitUntil("confirmation link sent again") { mails() == 2 }

        // The link's page confirms the e-mail; the user goes on to sign in, and the terms accepted on
        // the form are not asked for again: the partner step shows.
        val cloud = AuthTestSupport.cloud
        // The token from the last confirm-email mail sent to the address; !! fails the test if
        // none was sent.
        val token = cloud.lastEmailToken("confirm-email", "new.installer@welmevik.example")!!
        // Confirms the e-mail by posting the token to the cloud directly, as opening the link
        // would; the response is closed at once.
        OkHttpClient().newCall(Request.Builder().url(cloud.baseUrl + "v2/users/confirm-email")
            .post("{\"token\":\"$token\"}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        click(screen()!!.requireView(), R.id.continueButton)
        waitUntil("back on sign-in") { screen() is SignInFragment }
        AuthTestSupport.signIn(screen()!!.requireView(), "new.installer@welmevik.example", "N3wInstaller!")
        // MainActivity is built from the intent sign-in started.
        val main = Robolectric.buildActivity(MainActivity::class.java, AuthTestSupport.mainActivityStarted()).setup().get()
        assertTrue(AuthTestSupport.screenAfterAgreementsRead(main, "new.installer@welmevik.example") is PartnerFragment)
    }
}
