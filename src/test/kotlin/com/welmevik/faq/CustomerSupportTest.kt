package com.welmevik.faq

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J58: menu → Help → "customer support": the form sends a ticket about the chosen system. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class CustomerSupportTest {

    @Test
    fun j58_ticketIsSentAboutTheChosenSystem() {
        ShellTestSupport.signIn(501)
        val activity = ShellTestSupport.launchMain()
        openFromMenu(activity, activity.getString(R.string.help_title))
        waitUntil("help screen") { currentFragment(activity) is ApplicationHelpFragment }
        val support = activity.getString(R.string.app_settings_customer_support)
        waitUntil("support row") { findText(currentFragment(activity)!!.requireView(), support) != null }
        clickRow(currentFragment(activity)!!.requireView(), support)
        waitUntil("support form") { currentFragment(activity) is CustomerSupportFragment }

        val form = currentFragment(activity)!!.requireView()
        waitUntil("systems loaded") { form.findViewById<NumberPicker>(R.id.systemPicker).displayedValues?.contains("Villa Solberg") == true }
        assertTrue(calls("GET", "/v2/groups/me").isNotEmpty())
        // Opening each picker takes its first entry.
        form.findViewById<View>(R.id.topicSelect).performClick()
        form.findViewById<View>(R.id.systemSelect).performClick()
        // Typed key by key: the form checks its fields on each change.
        "Heat pump noise".forEach { form.findViewById<EditText>(R.id.etSummary).append(it.toString()) }
        "The compressor hums at night.".forEach { form.findViewById<EditText>(R.id.etDescription).append(it.toString()) }
        val send = form.findViewById<View>(R.id.updateButton)
        waitUntil("send enabled") { send.isEnabled }
        send.performClick()
        waitUntil("ticket stored") { synchronized(cloud.state.lock) { cloud.state.supportTickets.size } > 0 }
        val ticket = synchronized(cloud.state.lock) { cloud.state.supportTickets.last() }
        assertEquals("Heat pump noise", ticket.get("summary").asString)
        assertEquals("welmeVik PRO (Android)", ticket.get("platform").asString)
        // The chosen system's device and brand go with it.
        assertTrue(ticket.has("deviceId") && ticket.has("brandId"))
    }
}
