/*
 * Tests the firmware screens end to end under Robolectric against the cloud test server.
 * openFirmwareList signs in and opens the firmware list, row finds a list row's item view, and
 * completeDownload does the system download manager's part by fetching the app's queued request
 * with OkHttp and marking it successful. The download tests need a fixed order: tap download, wait
 * for FirmwareIOFragment, then complete the download before the success text can appear. The
 * upload test puts a paired device row into Room and a firmware file into external storage, and
 * removes both in finally because later tests see the same state.
 */
package com.welmevik.pro.firmware

import android.app.DownloadManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.notifications.MiscTestSupport.openFromMenu
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.firmware.FirmwareIOFragment
import com.welmevik.pro.representation.firmware.firmwarelist.view.FirmwareListFragment
import com.welmevik.pro.representation.firmware.firmwareupload.FirmwareUploadFragment
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragment
import com.welmevik.pro.representation.systems.SystemsTestSupport.screen
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findInLists
import com.welmevik.pro.shell.findText
import com.welmevik.pro.shell.tapInList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** J43 firmware files on the phone (download, delete) and J44 uploading one to a heat pump on the LAN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35], qualifiers = "w400dp-h1600dp")
class FirmwareFilesTest {

    /**
     * Row text of the latest firmware: openFirmwareList waits for it, and both J43 tests find
     * their rows by it.
     */
    private val heatPump = "WelmeVik heat pump"

    /** The list row (its outermost view) showing [text]. */
    private fun row(activity: MainActivity, text: String): View {
        // Fails with an AssertionError naming the text when no list shows it.
        var view: View = findInLists(screen(activity), text) ?: throw AssertionError("no row \"$text\"")
        // Climbs until the parent is the RecyclerView, so the result is the whole item view, which
        // holds buttonDownload and buttonDelete, not just the matching TextView.
        while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view
    }

    /** Does what the phone's download manager does with the app's last request: fetches the file and reports success. */
    private fun completeDownload(activity: MainActivity): File {
        // Under Robolectric the download manager only records enqueued requests; the shadow
        // exposes them so the test can carry them out.
        val manager = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // The request can be queued after the download screen appears, so this waits for at least
        // one.
        waitUntil("download queued") { manager.requestCount > 0 }
        // Reads the last queued request: with two requests queued, this reads id 1.
        val request = shadowOf(manager.getRequest(manager.requestCount - 1L))
        val fetch = Request.Builder().url(request.uri.toString())
        // Copies the app's request headers, so the fetch is sent with the same headers the app
        // gave the download.
        request.requestHeaders.forEach { fetch.header(it.first, it.second) }
        // Writes to the destination the app chose, where the app then looks for the file.
        val target = File(request.destination.path!!)
        // use closes the response; any status other than 200 fails the test before a file is
        // written.
        OkHttpClient().newCall(fetch.build()).execute().use { response ->
            assertEquals(200, response.code)
            target.parentFile!!.mkdirs()
            target.writeBytes(response.body!!.bytes())
        }
        // Total size and bytes so far both equal the file length, and with STATUS_SUCCESSFUL the
        // app's next query of this download sees it as complete.
        request.totalSize = target.length()
        request.bytesSoFar = target.length()
        request.status = DownloadManager.STATUS_SUCCESSFUL
        return target
    }

    /** Signs in and opens Menu → Firmware, until the latest firmware is listed. */
    private fun openFirmwareList(): MainActivity {
        ShellTestSupport.cloud
        ShellTestSupport.signIn(501)
        val activity = ShellTestSupport.launchMain()
        openFromMenu(activity, activity.getString(R.string.firmware))
        waitUntil("firmware list") { currentFragment(activity) is FirmwareListFragment }
        // The list screen can show before the latest firmware arrives from the cloud, so this
        // waits for its row.
        waitUntil("latest firmware listed") { findInLists(screen(activity), heatPump) != null }
        return activity
    }

    /** J43: Menu → Firmware lists the latest firmware; it is downloaded to the phone, then deleted there. */
    @Test
    fun j43_downloadTheLatestFirmwareAndDeleteIt() {
        val activity = openFirmwareList()
        // The list is loaded through the alias endpoint with latest=true.
        assertTrue(calls("GET", "/v3/firmwareAlias/users/me").any { it.query == "latest=true" })

        row(activity, heatPump).findViewById<View>(R.id.buttonDownload).performClick()
        waitUntil("download screen") { currentFragment(activity) is FirmwareIOFragment }
        val file = completeDownload(activity)
        // The fetched file must hold the firmware name the server serves.
        assertTrue(file.readText().contains("wv-hp-1.9.0.bin"))
        val success = activity.getString(R.string.authorization_success)
        waitUntil("download finished") { findText(screen(activity), success) != null }

        screen(activity).findViewById<View>(R.id.buttonContinue).performClick()
        waitUntil("back on the list") { currentFragment(activity) is FirmwareListFragment }
        // After the download the row shows the current version, "1.9.0" formatted into
        // format_current_version.
        val current = activity.getString(R.string.format_current_version, "1.9.0")
        waitUntil("downloaded version shown") { findInLists(screen(activity), current) != null }
        val delete = row(activity, current).findViewById<View>(R.id.buttonDelete)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        // The file is gone right after the click, while the list's refresh is awaited below.
        assertFalse("the firmware file is still on the phone", file.exists())
        // Both must hold: the current-version row is gone and the heat pump's download row is
        // back.
        waitUntil("listed for download again") {
            findInLists(screen(activity), current) == null && findInLists(screen(activity), heatPump) != null
        }
    }

    /** J43: while the firmware downloads, its heading is in the title and its message in the description. */
    @Test
    fun j43_theDownloadScreenShowsTheHeadingInTheTitle() {
        val activity = openFirmwareList()
        row(activity, heatPump).findViewById<View>(R.id.buttonDownload).performClick()
        waitUntil("download screen") { currentFragment(activity) is FirmwareIOFragment }
        val title = screen(activity).findViewById<TextView>(R.id.textViewTitle)
        // The title is filled in after the screen appears, so this waits until it is not empty.
        waitUntil("heading shown") { title.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.heading_downloading), title.text.toString())
        assertEquals(activity.getString(R.string.download_message),
            screen(activity).findViewById<TextView>(R.id.textViewDescription).text.toString())
    }

    /**
     * J44: a heat pump paired on the LAN (as the pairing leaves it: token confirmed on the device,
     * device stored with its address) and a newer firmware file on the phone; the system's firmware
     * tile uploads the file to the heat pump.
     */
    @Test
    fun j44_uploadTheDownloadedFirmwareToTheHeatPump() {
        ShellTestSupport.cloud
        ShellTestSupport.signIn(501)
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        // Asks the device to pair with the phone; the response's token is what the app must later
        // send.
        val pairing = Request.Builder().url(cloud.localUrl + "devices/dev-1?state=pairing")
            .post("""{"identifier":"phone"}""".toRequestBody("application/json".toMediaType())).build()
        val token = OkHttpClient().newCall(pairing).execute().use {
            com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject.get("token").asString
        }
        // Confirms the pairing on the device, as a press of its button does.
        cloud.pressPairingButton("dev-1")
        // The DAO is used on worker threads that are joined, so the device row exists before the
        // activity starts and is gone before the test ends.
        val devices = app.kodein.direct.instance<IDeviceDatabaseProvider>().getDeviceDao()
        // Room is not used from the main thread.
        kotlin.concurrent.thread { devices.insertDevice(DeviceEntity("06613218000102", "WelmeVik", "F2120-12", "heatpump",
            token, cloud.localUrl, System.currentTimeMillis(), "WV-HP")) }.join()
        // The file name ends with "WV-HP", the last value stored on the DeviceEntity above.
        val file = File(app.getExternalFilesDir(null), "Jpi/wv-hp-1.9.0.binWV-HP.swu")
        file.parentFile!!.mkdirs()
        file.writeText("WELMEVIK-FIRMWARE wv-hp-1.9.0.bin\n")
        // Counted beforehand, since the cloud's device keeps uploads from other tests; the check
        // below expects exactly one more.
        val uploads = cloud.device("dev-1").uploads.size
        try {
            val activity = ShellTestSupport.launchMain()
            waitUntil("local system listed") { currentFragment(activity) is SystemsFragment && findInLists(screen(activity), "F2120-12") != null }
            clickRow(screen(activity), "F2120-12")
            waitUntil("system details") { currentFragment(activity) is SystemDetailsFragment }
            // startsWith, because the tile's text begins with the firmware_update string and goes
            // on after it.
            tapInList(activity, activity.getString(R.string.firmware_update), startsWith = true)
            waitUntil("upgrade question") { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

            waitUntil("upload screen") { currentFragment(activity) is FirmwareUploadFragment }
            val done = activity.getString(R.string.success_message_upload)
            // Waits up to 20_000 for the upload to finish instead of the default limit.
            waitUntil("upload finished", 20_000) { findText(screen(activity), done) != null }
            // single fails unless exactly one POST to the device's firmware path reached the LAN
            // server.
            val upload = cloud.requests.single { it.server == "lan" && it.method == "POST" && it.path == "/devices/06613218000102/firmware" }
            // The upload must carry the token from the pairing, prefixed with "Token ".
            assertEquals("Token $token", upload.headers["Authorization"])
            assertTrue(upload.body.contains("WELMEVIK-FIRMWARE wv-hp-1.9.0.bin"))
            assertEquals(uploads + 1, cloud.device("dev-1").uploads.size)
        } finally {
            // Removes the firmware file so later tests that list files on the phone do not see it.
            file.delete()
            kotlin.concurrent.thread { devices.deleteDevice("06613218000102") }.join()
        }
    }
}
