package com.welmevik.pro.shell

import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.databinding.DataBindingUtil
import com.welmevik.devicediscovery.pairing.DevicePairingFragment
import com.welmevik.pro.databinding.FragmentSystemsBindingImpl
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragment
import com.welmevik.pro.representation.systems.view.fragment.AddSystemFragment
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import org.junit.Assert.assertEquals
import java.net.InetAddress
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.welmevik.authorization.AuthTestSupport
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.devicediscovery.DeviceDiscoveryActivity
import com.welmevik.devicediscovery.scanning.view.DeviceScanningFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.splash.SplashActivity
import com.welmevik.stubs.cloud.CloudStandIn
import com.welmevik.stubs.cloud.RecordedCall
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertNotNull
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The main shell's tests start as a user would: the installer signs in (tokens from the cloud
 * stand-in, stored where the app keeps them, with the chosen service partner), then the app starts
 * at SplashActivity and hands on to MainActivity.
 */
object ShellTestSupport {

    /** One stand-in per test JVM, shared with the other areas' tests (its URL is a system property). */
    val cloud: CloudStandIn get() = AuthTestSupport.startCloud()

    /**
     * The default credentials that signIn sends.
     */
    const val EMAIL = "installer@welmevik.example"
    const val PASSWORD = "Install3r!"
    private const val CLIENT_ID = "My-Uplink-Pro-Android"

    /**
     * The getter looks the application up on every access instead of caching it.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ProfessionalApplication>()

    /** Signs the installer in at the stand-in (bound to [servicePartnerId] if given) and stores it. */
    fun signIn(servicePartnerId: Int?, email: String = EMAIL, password: String = PASSWORD, userId: String = "u-1001") {
        // A password grant whose result holds the access and refresh tokens, in that order.
        var tokens = token(FormBody.Builder().add("grant_type", "password").add("client_id", CLIENT_ID)
            .add("username", email).add("password", password).build())
        if (servicePartnerId != null) {
            // The first refresh token is exchanged for a pair bound to the partner through spid,
            // and that pair replaces the first; without a partner the password-grant pair is kept.
            tokens = token(FormBody.Builder().add("grant_type", "refresh_token").add("client_id", CLIENT_ID)
                .add("refresh_token", tokens.second).add("spid", servicePartnerId.toString()).build())
        }
        val kodein = app.kodein.direct
        val tokenManager = kodein.instance<ITokenPrefManager>()
        // The tokens are written into the same token manager the app reads them from.
        tokenManager.setTokens(tokens.first, tokens.second)
        kodein.instance<IUserManager>().apply {
            // What SplashActivity does at every start, and the signed-in user.
            setAppType()
            updateUserId(userId)
        }
        // Without a partner the stored id is an empty string, not null.
        kodein.instance<IPartnerPrefManager>().updateServicePartnerId(servicePartnerId?.toString() ?: "")
        // The partner screen also stores the partner's first brand (PartnerRepository, GET v2/service-partner/{id}).
        if (servicePartnerId != null) kodein.instance<IPartnerPrefManager>().setServicePartnerBrand(brand(servicePartnerId, tokens.first))
        // Polls until the token manager reports the user as logged in, so no screen starts without
        // the tokens.
        waitUntil("tokens stored") { tokenManager.isUserLoggedIn() }
        // The sign-in also stores the agreement versions the user accepted (the app compares them
        // with the latest ones and asks for a review when they are older).
        kodein.instance<IUserAgreementsService>().fetchUserAgreements(userId)
        val userManager = kodein.instance<IUserManager>()
        // The sign-in counts as finished only once getProfileTerms returns a value above zero,
        // which shows the agreements were stored.
        waitUntil("accepted agreements stored") { userManager.getProfileTerms() > 0 }
    }

    /**
     * Reads brands[0].brandId from the partner's JSON, sent with the bearer access token; Gson
     * throws if the brands array is empty or absent.
     */
    private fun brand(servicePartnerId: Int, accessToken: String): String {
        val request = Request.Builder().url(cloud.baseUrl + "v2/service-partner/$servicePartnerId")
            .header("Authorization", "Bearer $accessToken").build()
        // The call runs synchronously on the test thread, and use closes the response even when
        // parsing throws.
        OkHttpClient().newCall(request).execute().use { response ->
            return JsonParser.parseString(response.body!!.string()).asJsonObject
                .getAsJsonArray("brands")[0].asJsonObject.get("brandId").asString
        }
    }

    private fun token(body: FormBody): Pair<String, String> {
        val request = Request.Builder().url(cloud.baseUrl + "oauth/token").post(body).build()
        OkHttpClient().newCall(request).execute().use { response ->
            val json = JsonParser.parseString(response.body!!.string()).asJsonObject
            // If either token field is missing, get returns null and asString throws, so a
            // rejected sign-in fails here.
            return json.get("access_token").asString to json.get("refresh_token").asString
        }
    }

    /**
     * Starts the app at SplashActivity; with a service partner stored it hands on to MainActivity,
     * which is then started with the intent the splash built. Without one the test starts
     * MainActivity itself (the splash would ask to sign in again).
     */
    fun launchMain(viaSplash: Boolean = true): MainActivity {
        // With viaSplash false no splash runs, and MainActivity gets a plain explicit intent.
        val intent = if (viaSplash) {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // Advances the paused main looper by 1.5 seconds, so work the splash schedules within
            // that time runs before its next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            // nextStartedActivity removes the intent from the shadow's queue; a null intent fails
            // with the given message.
            shadowOf(app).nextStartedActivity.also { assertNotNull("SplashActivity started nothing", it) }
        } else {
            Intent(app, MainActivity::class.java)
        }
        // Kept so that tests can pause and resume the same activity later.
        mainController = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return mainController.get()
    }

    /** The DNS-SD type the heat pumps advertise their REST API under. */
    const val HEAT_PUMP_SERVICE_TYPE = "_nibejpi-restapi._tcp."

    /**
     * Signs the installer in and starts DeviceDiscoveryActivity for a local system, as the systems
     * screen's "add" does (MainRouter.navigateToDeviceDiscovery); waits for its scanning screen.
     */
    fun openDeviceDiscovery(): DeviceDiscoveryActivity {
        cloud
        signIn(501)
        // The extra carries SystemType.LOCAL's value, as the router's navigation to device
        // discovery does.
        val intent = Intent(app, DeviceDiscoveryActivity::class.java).putExtra("systemType", SystemType.LOCAL.value)
        val activity = Robolectric.buildActivity(DeviceDiscoveryActivity::class.java, intent).setup().get()
        waitUntil("scanning screen") { AuthTestSupport.currentFragment(activity, R.id.navHostFragment) is DeviceScanningFragment }
        return activity
    }

    /** A heat pump of the stand-in's seed that is on the LAN but in no system yet. */
    const val LAN_SERIAL = "06613218000777"

    /**
     * Gives service partner 501 a subscription (the stand-in's seed is unpaid), signs in and pairs the LAN
     * heat pump [LAN_SERIAL] as the systems screen's "add system", "connect locally" does: found by DNS-SD,
     * chosen, its button pressed; DeviceDiscoveryActivity hands it back and MainActivity opens its local
     * system details, which this waits for.
     */
    fun pairLocalHeatPump(): MainActivity {
        // Pairing depends on partner 501 having a subscription, which is given before sign-in.
        cloud.giveSubscription(501)
        signIn(501)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // Re-reads the current fragment's view each time it is called, because the screen changes
        // between steps.
        fun screen() = currentFragment(main.get())!!.requireView()
        waitUntil("systems screen") { currentFragment(main.get()) is SystemsFragment }
        // The button is reached through the data binding's generated field mboundView5 and not by
        // an id.
        DataBindingUtil.getBinding<FragmentSystemsBindingImpl>(screen())!!.mboundView5.performClick()
        waitUntil("add system screen") { currentFragment(main.get()) is AddSystemFragment }
        AuthTestSupport.click(screen(), R.id.connectLocalButton)
        // The intent is recorded together with its request code, so the result can be delivered to
        // MainActivity later.
        val started = shadowOf(main.get()).nextStartedActivityForResult
        assertEquals(DeviceDiscoveryActivity::class.java.name, started.intent.component?.className)
        // MainActivity is paused while DeviceDiscoveryActivity is in front, as when the user
        // leaves it.
        main.pause()

        val discovery = Robolectric.buildActivity(DeviceDiscoveryActivity::class.java, started.intent).setup().get()
        fun current() = AuthTestSupport.currentFragment(discovery, R.id.navHostFragment)
        waitUntil("scanning screen") { current() is DeviceScanningFragment }
        // The heat pump answers the DNS-SD search on the LAN.
        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        // A found service can only be reported after the discovery has registered a listener for
        // the heat-pump type.
        waitUntil("search started") { nsd.getDiscoveryListeners(HEAT_PUMP_SERVICE_TYPE).orEmpty().isNotEmpty() }
        val found = NsdServiceInfo().apply {
            serviceName = "F2120-8"
            serviceType = HEAT_PUMP_SERVICE_TYPE
            // Attributes are set as strings here and come back as byte arrays from attributes.
            setAttribute("serialNumber", LAN_SERIAL)
            setAttribute("name", "F2120-8")
            setAttribute("vendor", "WelmeVik")
        }
        // Calling the listener directly plays the part of the LAN answering the search.
        nsd.getDiscoveryListeners(HEAT_PUMP_SERVICE_TYPE)!!.first().onServiceFound(found)
        // After a find, the app asks to resolve the service, which registers a resolve listener
        // for this service info.
        waitUntil("resolving") { nsd.getResolveListeners(found).orEmpty().isNotEmpty() }
        val lan = java.net.URI(cloud.localUrl)
        nsd.getResolveListeners(found)!!.first().onServiceResolved(NsdServiceInfo().apply {
            serviceName = found.serviceName
            serviceType = HEAT_PUMP_SERVICE_TYPE
            host = InetAddress.getByName(lan.host)
            port = lan.port
            // Copies the TXT attributes back from bytes to strings with the default charset, so
            // the resolved info carries the same serial and name.
            found.attributes.forEach { (key, value) -> setAttribute(key, String(value)) }
        })
        waitUntil("device listed") { current()?.view?.let { findText(it, "F2120-8") } != null }
        clickRow(current()!!.requireView(), "F2120-8")
        waitUntil("pairing screen") { current() is DevicePairingFragment }
        // Pairing takes more steps than a plain screen change, so the wait allows 15 seconds
        // instead of the default 10.
        waitUntil("asks to press the button", 15_000) {
            findText(current()!!.requireView(), discovery.getString(R.string.device_pairing_confirm_pairing)) != null
        }
        cloud.pressPairingButton("dev-$LAN_SERIAL")
        // isFinishing turns true once discovery has called finish with its result.
        waitUntil("paired and handed back", 15_000) { discovery.isFinishing }

        // Delivers the discovery's result code and intent as the answer to the intent started for
        // a result.
        shadowOf(main.get()).receiveResult(started.intent, shadowOf(discovery).resultCode, shadowOf(discovery).resultIntent)
        main.resume()
        // After resume, MainActivity handles the result and opens the local system's details.
        waitUntil("local system details") { currentFragment(main.get()) is SystemDetailsFragment }
        return main.get()
    }

    /** The controller of the MainActivity [launchMain] started last: pauses/resumes it as the user does. */
    lateinit var mainController: ActivityController<MainActivity>
        /**
         * Only launchMain assigns this field, and reading it before any launchMain call throws
         * UninitializedPropertyAccessException.
         */
        private set

    /**
     * Default timeout of 10 seconds.
     */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) =
        AuthTestSupport.waitUntil(what, timeoutMs, condition)

    /** The screen MainActivity's navigation host shows now. */
    fun currentFragment(activity: MainActivity): Fragment? =
        AuthTestSupport.currentFragment(activity, R.id.navHostFragment)

    fun calls(method: String, path: String): List<RecordedCall> = AuthTestSupport.calls(method, path)
}

/** The first TextView under [root] showing [text] (with [startsWith]: a text starting with it), or null. */
fun findText(root: android.view.View, text: String, startsWith: Boolean = false): android.widget.TextView? {
    // Checks the view itself before its children, so the search is a depth-first pre-order walk; a
    // TextView with null text never matches.
    if (root is android.widget.TextView && root.text?.toString()?.let { if (startsWith) it.startsWith(text) else it == text } == true) return root
    if (root is android.view.ViewGroup) {
        // Children are searched in index order, and the first match found anywhere below a child
        // is returned at once.
        for (i in 0 until root.childCount) findText(root.getChildAt(i), text, startsWith)?.let { return it }
    }
    return null
}

/**
 * The TextView under [root] showing [text] (as [findText] matches it), scrolling the lists under
 * [root] row by row when the text is on a row not laid out yet (Robolectric's screen shows only the first rows).
 */
fun findInLists(root: android.view.View, text: String, startsWith: Boolean = false): android.widget.TextView? {
    // Rows already laid out are found without any scrolling.
    findText(root, text, startsWith)?.let { return it }
    for (list in recyclerViews(root)) {
        // Each list is scrolled one position at a time; for a text on row 12 of 20, positions 0 to
        // 12 are visited before the match returns.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            // Runs the posted work that the scroll queued on the paused main looper.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            // Measuring and laying out the list at its current size makes it bind the rows at the
            // new position without waiting for a frame.
            list.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(list.width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(list.height, android.view.View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            // Only the list is searched again, because everything outside it was already checked
            // at the start.
            findText(list, text, startsWith)?.let { return it }
        }
    }
    // Returns null when no laid-out view and no row of any list shows the text.
    return null
}

/** The lists under [root], outer ones first. */
fun recyclerViews(root: android.view.View): List<androidx.recyclerview.widget.RecyclerView> {
    val lists = ArrayList<androidx.recyclerview.widget.RecyclerView>()
    fun collect(view: android.view.View) {
        // A parent is added before it is descended into, so outer lists come before the lists
        // nested in their rows, and nested lists are included.
        if (view is androidx.recyclerview.widget.RecyclerView) lists += view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }
    collect(root)
    return lists
}

/** Taps the row showing [text] under [root]: the nearest view from the text up that handles clicks. */
fun clickRow(root: android.view.View, text: String) {
    // Fails with an AssertionError when no TextView shows the text exactly, even after scrolling.
    var view: android.view.View? = findInLists(root, text) ?: throw AssertionError("nothing shows \"$text\"")
    // Climbs parents from the TextView until one has an OnClickListener; a label inside a row
    // whose layout holds the listener makes the row the target.
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? android.view.View
    (view ?: throw AssertionError("\"$text\" is not clickable")).performClick()
}

/**
 * Waits until the screen [activity]'s navigation host shows has a row showing [text] (as [findText]
 * matches it), scrolling its lists as [findInLists] does, and taps that row.
 */
fun tapInList(activity: androidx.fragment.app.FragmentActivity, text: String, startsWith: Boolean = false) {
    // Takes the view of the last child fragment of the first NavHostFragment, and re-reads it on
    // every call so a screen change is followed.
    fun screen() = activity.supportFragmentManager.fragments.firstOrNull { it is androidx.navigation.fragment.NavHostFragment }
        ?.childFragmentManager?.fragments?.lastOrNull()?.view
    var shown: android.widget.TextView? = null
    // The matched view is kept from the last poll that found it.
    ShellTestSupport.waitUntil("\"$text\" shown") { shown = screen()?.let { findInLists(it, text, startsWith) }; shown != null }
    // Clicking by the matched TextView's full text means a startsWith match is found again by
    // clickRow's exact search.
    clickRow(screen()!!, shown!!.text.toString())
}

/** Turns [picker] to the entry at [index], as the user does: where the wheel settles after a turn (value set, listener told). */
fun turn(picker: android.widget.NumberPicker, index: Int) {
    // Calls NumberPicker's private setValueInternal through reflection, with true so the
    // value-change listener is told, as a finished scroll of the wheel does.
    android.widget.NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(picker, index, true)
}
