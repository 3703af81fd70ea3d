package com.welmevik.pro.shell

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.notifications.MiscTestSupport.openFromMenu
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.operatinginfo.spmanagement.SPManagementFragment
import com.welmevik.pro.representation.operatinginfo.view.fragment.PasswordDialogFragment
import com.welmevik.pro.representation.operatinginfo.view.fragment.ProfileOptionsFragment
import com.welmevik.pro.representation.partnerservice.companyregistration.view.CompanyRegistrationActivity
import com.welmevik.pro.representation.security.view.SecurityFragment
import com.welmevik.pro.representation.servicepartnergroups.view.fragment.SPGroupEditDeleteFragment
import com.welmevik.pro.representation.servicepartnergroups.view.fragment.SPGroupsAddSystemsFragment
import com.welmevik.pro.representation.servicepartnergroups.view.fragment.SPGroupsAssignGroupFragment
import com.welmevik.pro.representation.servicepartnergroups.view.fragment.SPGroupsCreateEditFragment
import com.welmevik.pro.representation.servicepartnergroups.view.fragment.SPGroupsFragment
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.launchMain
import com.welmevik.pro.shell.ShellTestSupport.signIn
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.utils.navigation.main.IMainRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The service-partner account, reached from the menu sheet as the user does: J13 the company
 * profile, J14 the profile options, J15 leaving the service partner, J17 security, J18 groups.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class ServicePartnerAccountTest {

    @Before
    fun startCloud() {
        ShellTestSupport.cloud
    }

    /**
     * J14 + J13: Profile lists the options; "Account" opens the company profile filled from the
     * cloud, on screen under its title, and a change saved through the form reaches the cloud.
     */
    @Test
    fun profileOptionsOpenTheCompanyProfile() {
        // Partner 501 is stored together with the default installer.
        signIn(501)
        val activity = launchMain()
        openFromMenu(activity, activity.getString(R.string.profile))
        waitUntil("profile options") { currentFragment(activity) is ProfileOptionsFragment }
        // Account opens a separate activity, not a fragment, so the navigation host keeps showing
        // the options.
        clickRow(currentFragment(activity)!!.requireView(), activity.getString(R.string.app_settings_account))

        // nextStartedActivity consumes the intent, so the profile activity below is built from
        // exactly the intent the app sent.
        val next = shadowOf(activity.application).nextStartedActivity
        assertEquals(CompanyRegistrationActivity::class.java.name, next.component!!.className)
        val profile = Robolectric.buildActivity(CompanyRegistrationActivity::class.java, next).setup().get()
        waitUntil("company name shown") {
            // companyNameEditText is the id of a TextInputLayout, and its text comes from the
            // inner editText; the null-safe chain keeps the wait polling until the form exists.
            profile.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.companyNameEditText)
                ?.editText?.text?.toString() == "Fjord Heat Service AB"
        }
        // The name shown must come from the partner lookup, so the GET for partner 501 must have
        // been made.
        assertTrue(calls("GET", "/v2/service-partner/501").isNotEmpty())
        assertEquals(profile.getString(R.string.registration), profile.findViewById<TextView>(R.id.companyRegistrationTitle).text.toString())
        // A height of zero would mean the form's host got no space in the layout.
        assertTrue("the form has no room on screen", profile.findViewById<View>(R.id.navHostFragment).height > 0)

        val update = profile.findViewById<View>(R.id.updateButton)
        // The click is made only once the button is both visible and enabled; a hidden or disabled
        // button would swallow it.
        waitUntil("Update enabled") { update.isShown && update.isEnabled }
        profile.findViewById<TextInputLayout>(R.id.contactNameEditText).editText!!.setText("Kari Nord")
        update.performClick()
        // Only a successful PATCH whose body contains the new contact name counts as the save.
        waitUntil("change saved") { calls("PATCH", "/v2/service-partner").any { it.status == 200 && it.body.contains("Kari Nord") } }
        // The toast is compared with the resource string, so the check does not depend on the
        // language.
        waitUntil("saved message") { ShadowToast.getTextOfLatestToast() == profile.getString(R.string.information_saved) }
    }

    /** J17: Security lists the team members from the cloud. */
    @Test
    fun securityListsTheTeam() {
        signIn(501)
        val activity = launchMain()
        openFromMenu(activity, activity.getString(R.string.system_profile_security))
        waitUntil("security screen") { currentFragment(activity) is SecurityFragment }
        // The member only appears after the user list has loaded from the cloud.
        waitUntil("team member listed") { findText(currentFragment(activity)!!.requireView(), "Ingrid Installer") != null }
        // Confirms that the list was fetched for partner 501.
        assertTrue(calls("GET", "/v2/service-partner-user/501/users").isNotEmpty())
    }

    /**
     * J18: Grouping shows the service partner's top-level groups; "Edit group" renames one kept at
     * top level (the rename is sent, the group is not detached from itself) and the list shows it;
     * "Delete group" asks "Delete this group?".
     */
    @Test
    fun groupingRenamesAGroup() {
        signIn(501)
        val activity = launchMain()
        openFromMenu(activity, activity.getString(R.string.grouping_menu_title))
        waitUntil("groups screen") { currentFragment(activity) is SPGroupsFragment }
        // The list is filled from the cloud, so the group's text must appear before "Edit group"
        // is tapped.
        waitUntil("group listed") { findText(currentFragment(activity)!!.requireView(), "North region") != null }

        tapInList(activity, activity.getString(R.string.sp_edit_group))
        waitUntil("edit screen") { currentFragment(activity) is SPGroupEditDeleteFragment }
        assertTrue("no edit text", findText(currentFragment(activity)!!.requireView(), activity.getString(R.string.sp_group_select_to_edit)) != null)
        // The title sits in the activity's layout, outside the fragment, so it is looked up on the
        // activity.
        assertEquals(activity.getString(R.string.sp_edit_group), activity.findViewById<TextView>(R.id.titleTextView).text.toString())
        tapInList(activity, "North region")
        // tapInList also finds buttons outside lists, because findInLists first searches the whole
        // screen with findText.
        tapInList(activity, activity.getString(R.string.sign_up_button_next))

        waitUntil("name screen") { currentFragment(activity) is SPGroupsCreateEditFragment }
        val name = currentFragment(activity)!!.requireView()
        name.findViewById<EditText>(R.id.groupName).setText("North")
        name.findViewById<View>(R.id.createButton).performClick()
        waitUntil("parent screen") { currentFragment(activity) is SPGroupsAssignGroupFragment }
        // Keeping the group at top level is the case in which no detach call may follow.
        tapInList(activity, activity.getString(R.string.sp_group_make_top_level_group))
        tapInList(activity, activity.getString(R.string.sign_up_button_next))
        waitUntil("systems screen") { currentFragment(activity) is SPGroupsAddSystemsFragment }
        tapInList(activity, activity.getString(R.string.save))

        // findText matches whole texts, so "North" matches the renamed group and not "North
        // region"; the fragment check keeps an earlier screen from passing.
        waitUntil("renamed group listed") {
            currentFragment(activity) is SPGroupsFragment && findText(currentFragment(activity)!!.requireView(), "North") != null
        }
        assertTrue("no rename sent", calls("PATCH", "/v2/service-partner-groups").any { it.status == 200 && it.body.contains("\"spg-10\"") })
        // An empty list of remove-child-group calls shows that the group was not detached from a
        // parent.
        assertTrue("group detached", calls("DELETE", "/v2/service-partner-groups/remove-child-group").isEmpty())

        // Deleting it asks in words, not by the message's resource name.
        tapInList(activity, activity.getString(R.string.sp_delete_group))
        waitUntil("delete screen") { currentFragment(activity) is SPGroupEditDeleteFragment }
        tapInList(activity, "North")
        // Reuses the confirm-delete string as the button text that leads to the question.
        tapInList(activity, activity.getString(R.string.app_settings_confirm_delete_positive_button))
        waitUntil("delete question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is compared with a literal English sentence, so a resource name shown in its
        // place fails the assertion.
        assertEquals("Delete this group?", question.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button's label is checked as literal text as well.
        assertEquals("Delete", question.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
    }

    /**
     * J15: Profile > Leave, confirmed the way the app is set up by default (the Azure AD B2C
     * sign-in): the leave button asks the cloud to e-mail the confirmation link.
     */
    @Test
    fun leavingTheServicePartnerSendsTheConfirmationMail() {
        // The technician may leave Fjord Heat; the installer is its only admin and may not.
        signIn(501, "technician@welmevik.example", "Techn1cian!", "u-1002")
        // The fourth argument is the user id that signIn stores for this technician.
        val activity = launchMain()
        openFromMenu(activity, activity.getString(R.string.profile))
        waitUntil("profile options") { currentFragment(activity) is ProfileOptionsFragment }
        clickRow(currentFragment(activity)!!.requireView(), activity.getString(R.string.system_profile_Leave))

        waitUntil("leave screen") { currentFragment(activity) is SPManagementFragment }
        val screen = currentFragment(activity)!!
        // deleteButton is the id of the leave button on this screen.
        val button = screen.requireView().findViewById<android.view.View>(R.id.deleteButton)
        // The click waits until the button is shown, because a hidden view may not be set up yet.
        waitUntil("leave button") { button.isShown }
        button.performClick()
        waitUntil("confirmation mail requested") {
            calls("POST", "/v2/service-partner/leave-confirmation/send").isNotEmpty()
        }
        // At this step the app only asks for the confirmation mail, so no DELETE leaving the
        // partner may have been sent.
        assertTrue(calls("DELETE", "/v2/leave-service-partner").isEmpty())
    }
}
