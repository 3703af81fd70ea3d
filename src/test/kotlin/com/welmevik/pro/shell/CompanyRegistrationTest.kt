/*
 * Walks through company registration from the partner list, as a signed-in user with no service
 * partner. It fills the text fields and picks country and region once their spinners are filled.
 * It then picks a brand in the AvailableBrandsFragment dialog, ticks the checkbox and registers.
 * Afterwards it checks that the registration POST succeeded with the company name. It also checks
 * that the app signed in, through either of two sign-in requests, as the partner id the partner
 * preference manager now holds.
 */
package com.welmevik.pro.shell

import android.view.View
import android.widget.NumberPicker
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.partnerservice.companyregistration.view.AvailableBrandsFragment
import com.welmevik.pro.representation.partnerservice.companyregistration.view.CompanyRegistrationFragment
import com.welmevik.pro.representation.partnerservice.view.PartnerFragment
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.launchMain
import com.welmevik.pro.shell.ShellTestSupport.signIn
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12: a new company registered from the partner screen becomes the chosen service partner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class CompanyRegistrationTest {

    @Before
    fun startCloud() {
        // Only reads ShellTestSupport.cloud, so whatever its first access sets up is done before
        // each test.
        ShellTestSupport.cloud
    }

    /** The form is filled and sent; the app signs in as the new partner and opens its systems. */
    @Test
    fun registeringACompanyOpensItsSystems() {
        signIn(null)
        val activity = launchMain(viaSplash = false)
        waitUntil("partner list") { currentFragment(activity) is PartnerFragment }
        // imageButton3 is the partner list's control that leads to the registration form, as the
        // wait below expects.
        currentFragment(activity)!!.requireView().findViewById<View>(R.id.imageButton3).performClick()
        waitUntil("registration form") { currentFragment(activity) is CompanyRegistrationFragment }
        val form = currentFragment(activity)!!.requireView()
        // Sets the text of the EditText inside each TextInputLayout; the !! fails if a layout has
        // none.
        fun type(id: Int, text: String) = form.findViewById<TextInputLayout>(id).editText!!.setText(text)
        type(R.id.companyNameEditText, "Polar Heat AS")
        type(R.id.lineOneEditText, "Storgata 1")
        type(R.id.postalCodeEditText, "0155")
        type(R.id.cityEditText, "Oslo")
        type(R.id.contactNameEditText, "Ola Nordmann")
        type(R.id.contactPhoneEditText, "+47 22 12 34 56")
        type(R.id.contactEmailEditText, "ola@polarheat.example")
        val country = form.findViewById<Spinner>(R.id.countrySpinner)
        // Waits for more than one entry, not just any, so a list holding a single item is not
        // taken as loaded.
        waitUntil("countries listed") { (country.adapter?.count ?: 0) > 1 }
        // Selects the index whose item equals the country name; first throws if that country is
        // not offered.
        country.setSelection((0 until country.adapter.count).first { country.adapter.getItem(it) == "Norway" })
        val region = form.findViewById<Spinner>(R.id.regionSpinner)
        waitUntil("regions listed") { (region.adapter?.count ?: 0) > 1 }
        // Index 1 chooses the second region entry, not the first.
        region.setSelection(1)

        // The brand picker: first the starting letter, then the brand.
        form.findViewById<View>(R.id.brandButton).performClick()
        // Looked up anew on each call, because the dialog's view exists only while the dialog is
        // open. A null result is how the wait below knows the pick is finished.
        fun picker() = activity.supportFragmentManager.fragments.firstOrNull { it is AvailableBrandsFragment && it.view != null } as DialogFragment?
        waitUntil("brand picker") { picker()?.requireView()?.findViewById<NumberPicker>(R.id.brandPicker)?.displayedValues != null }
        val letters = picker()!!.requireView().findViewById<NumberPicker>(R.id.brandPicker)
        // The picker's value is an index into displayedValues, so this selects the W entry.
        letters.value = letters.displayedValues.indexOf("W")
        picker()!!.requireView().findViewById<View>(R.id.next).performClick()
        // Clicked twice: first to move from the letter to the brands, then to confirm the brand
        // shown.
        picker()!!.requireView().findViewById<View>(R.id.next).performClick()
        waitUntil("brand chosen") { picker() == null }

        form.findViewById<View>(R.id.checkBox).performClick()
        val register = form.findViewById<View>(R.id.registerButton)
        // Waits until the button is both shown and enabled after the checkbox click.
        waitUntil("Register enabled") { register.isShown && register.isEnabled }
        register.performClick()

        waitUntil("systems of the new partner") { currentFragment(activity) is SystemsFragment }
        assertTrue(calls("POST", "/v2/service-partner").any { it.status == 200 && it.body.contains("Polar Heat AS") })
        // Read from the partner preference manager the app itself uses, so it is the id the app
        // stored after registering.
        val newId = activity.applicationContext.let { (it as ProfessionalApplication).kodein.direct.instance<IPartnerPrefManager>().getServicePartnerId() }
        // An empty id fails first. Otherwise, either sign-in route counts: a token request naming
        // the id, or a successful call to the partner's auth path.
        assertTrue("not signed in as the new partner ($newId)", newId.isNotEmpty() &&
            (calls("POST", "/oauth/token").any { it.body.contains("spid=$newId") } ||
                calls("POST", "/v2/auth/service-partners/$newId").any { it.status == 200 }))
    }
}
