/*
 * Tests the customer support form. openForm signs in, goes from the menu's Help screen to the
 * support row, and returns the fragment once its system picker lists the seeded system. send types
 * both fields one character at a time and presses send once it is enabled. It then waits for a new
 * stored ticket and for the form's toast, so that a following send starts from a cleared form, and
 * returns the ticket stored last.
 */
package com.welmevik.faq

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import com.google.gson.JsonObject
import com.welmevik.faq.customersupport.CustomerSupportFragment
import com.welmevik.faq.view.ApplicationHelpFragment
import com.welmevik.notifications.MiscTestSupport.openFromMenu
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findText
import com.welmevik.pro.shell.turn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J58: menu → Help → "customer support": the form sends a ticket about the chosen system. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class CustomerSupportTest {

    @Test
    fun j58_ticketIsSentAboutTheChosenSystem() {
        val form = openForm().requireView()
        assertTrue(calls("GET", "/v2/groups/me").isNotEmpty())
        // Opening each picker takes its first entry.
        form.findViewById<View>(R.id.topicSelect).performClick()
        form.findViewById<View>(R.id.systemSelect).performClick()
        val ticket = send(form, "Heat pump noise")
        assertEquals("Heat pump noise", ticket.get("summary").asString)
        assertEquals("welmeVik PRO (Android)", ticket.get("platform").asString)
        // The chosen system's device and brand go with it.
        assertTrue(ticket.has("deviceId") && ticket.has("brandId"))
    }

    /** J58: after a ticket about another topic than the first, the next one goes out with the topic its wheel shows. */
    @Test
    fun j58_nextTicketGoesOutWithTheTopicShown() {
        val support = openForm()
        val form = support.requireView()
        // Held once; the second ticket is checked against what this same wheel shows after the
        // first send.
        val topics = form.findViewById<NumberPicker>(R.id.topicPicker)
        form.findViewById<View>(R.id.topicSelect).performClick()
        // Index 2 is not the first topic, so the second send reveals whether the topic wheel and
        // the topic actually sent still agree after the form clears.
        turn(topics, 2)
        form.findViewById<View>(R.id.systemSelect).performClick()
        send(form, "Security question")

        form.findViewById<View>(R.id.topicSelect).performClick()
        form.findViewById<View>(R.id.systemSelect).performClick()
        // The label at the wheel's current value after the first send; the sent requestTypeId must
        // map back to this label.
        val shown = topics.displayedValues[topics.value]
        val sent = send(form, "Heat pump noise").get("requestTypeId").asInt
        // getTopicList links each topic id to its label. The sent id's label must equal the shown
        // one, so a wheel showing the first topic must not send the id of the third.
        assertEquals(shown, support.getTopicList().first { it.id == sent }.value.defaultMessage)
    }

    /** Signs in, opens the support form from Help and waits until it lists the systems. */
    private fun openForm(): CustomerSupportFragment {
        ShellTestSupport.signIn(501)
        val activity = ShellTestSupport.launchMain()
        openFromMenu(activity, activity.getString(R.string.help_title))
        waitUntil("help screen") { currentFragment(activity) is ApplicationHelpFragment }
        val support = activity.getString(R.string.app_settings_customer_support)
        waitUntil("support row") { findText(currentFragment(activity)!!.requireView(), support) != null }
        clickRow(currentFragment(activity)!!.requireView(), support)
        waitUntil("support form") { currentFragment(activity) is CustomerSupportFragment }
        val form = currentFragment(activity) as CustomerSupportFragment
        // displayedValues is null until the picker has entries, hence the safe call and the
        // comparison with true.
        waitUntil("systems loaded") { form.binding.systemPicker.displayedValues?.contains("Villa Solberg") == true }
        return form
    }

    /** Types [summary] and a description key by key (the form checks its fields on each change), sends, and gives the ticket stored. */
    private fun send(form: View, summary: String): JsonObject {
        // The ticket count before sending, read under the cloud lock, lets the wait below spot the
        // new ticket.
        val before = synchronized(cloud.state.lock) { cloud.state.supportTickets.size }
        // Appending one character at a time fires one text change per key, unlike a single
        // setText.
        summary.forEach { form.findViewById<EditText>(R.id.etSummary).append(it.toString()) }
        "The compressor hums at night.".forEach { form.findViewById<EditText>(R.id.etDescription).append(it.toString()) }
        val send = form.findViewById<View>(R.id.updateButton)
        waitUntil("send enabled") { send.isEnabled }
        // Counting toasts before the click means only a toast shown by this send can end the wait
        // below.
        val toasts = ShadowToast.shownToastCount()
        send.performClick()
        waitUntil("ticket stored") { synchronized(cloud.state.lock) { cloud.state.supportTickets.size } > before }
        // The form has its answer when it says the message was sent (it clears the form then).
        waitUntil("sent message") { ShadowToast.shownToastCount() > toasts }
        // The newest stored ticket belongs to this send, because each send waits for its own
        // ticket before returning.
        return synchronized(cloud.state.lock) { cloud.state.supportTickets.last() }
    }
}
