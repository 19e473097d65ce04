/*
 * Runs the app under Robolectric against a local HTTP server. Callbacks are posted to the paused
 * main looper, so waitFor polls while running it, and shownNames lays the list out so its rows can
 * be read. SplashTest follows start-up from the permission check to MainActivity, MainScreenTest
 * covers the two lists and favourites, and AdsTest records each ad callback in order. Settings and
 * the ad holders are global statics, so each test sets what it reads before use.
 */
package com.ralnovio.brawlwallpaper

import android.Manifest.permission.*
import android.app.Activity
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.mopub.mobileads.MoPubView
import com.ralnovio.brawlwallpaper.ads.*
import com.ralnovio.brawlwallpaper.data.utils.*
import com.ralnovio.brawlwallpaper.ui.main.MainActivity
import com.ralnovio.brawlwallpaper.ui.main.favourite.FavouriteFragment
import com.ralnovio.brawlwallpaper.ui.main.recent.RecentFragment
import com.ralnovio.brawlwallpaper.ui.splash.SplashActivity
import com.startapp.sdk.ads.banner.Banner
import com.sun.net.httpserver.HttpServer
import id.yourcompanyname.mywallpaper.config.ads.StartAppManager
import java.io.File
import java.net.*
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Serves stubs/server, or the given answers, on this machine, with Settings pointed at it. */
class TestServer(files: Map<String, ByteArray> = File("stubs/server").listFiles()!!.associate { it.name to it.readBytes() }) : AutoCloseable {
    @Volatile
    var requests = 0
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/") {
            requests++
            val body = files[it.requestURI.path.substring(1)]
            // A length of -1 tells HttpServer there is no body, so a miss is an empty 404; a hit
            // sends its exact byte count.
            it.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let(it.responseBody::write)
            it.close()
        }
        server.start()
        // Every app URL is built on BASE_URL, so settings, wallpaper lists and images now come
        // from here; the base stays set after close, which tests use to make the server
        // unreachable.
        Settings.BASE_URL = "http://${server.address.hostString}:${server.address.port}/"
    }

    override fun close() = server.stop(0)
}

/**
 * Tries up to 1000 times, 10 ms apart, running due main-looper tasks after each sleep so posted
 * callbacks reach the app; fails the test after about 10 s.
 */
fun waitFor(condition: () -> Boolean) {
    repeat(1000) {
        if (condition()) return
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    fail("timed out")
}

fun shownNames(activity: Activity): List<String> {
    val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
    waitFor { list.adapter != null }
    // measure(0, 0) is an unspecified measure; the layout at 1080 by 1920 makes the RecyclerView
    // bind its visible rows as children, and only their names are returned.
    list.measure(0, 0)
    list.layout(0, 0, 1080, 1920)
    return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
}

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app = RuntimeEnvironment.getApplication()
    private val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()

    private fun allowStorage() = shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)

    private fun Activity.opened() = shadowOf(this).nextStartedActivity?.component?.className

    /** The start: it prints each screen that it reaches and what that shows. */
    @Test
    fun start() = TestServer().use {
        allowStorage()
        val splash = launch()
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        assertTrue(AdsAssistant.mopubManager != null && splash.findViewById<View>(R.id.progressBar).isShown)
        println("Screen: SplashActivity, its progress bar shown")
        // The splash finishes once the settings answer has been applied and MainActivity started;
        // waitFor runs the looper so that callback can land.
        waitFor { splash.isFinishing }
        val settings = JsonParser.parseString(File("stubs/server/settings.json").readText()).asJsonObject
        assertEquals(settings["secondaryAds"].asString, AdsUtils.SECONDARY_ADS)
        for (key in settings.keySet() - "secondaryAds") {
            // Turns a camelCase key into its field name: interstitialClickTimesOnDetail becomes
            // interstitial_click_times_on_detail.
            val name = key.replace(Regex("[A-Z]")) { "_" + it.value.lowercase() }
            // Compares as text, so a JSON true or 3 matches a boolean or int static; the key
            // labels a failure.
            assertEquals(key, settings[key].asString, Settings::class.java.getField(name).get(null).toString())
            println("Settings.$name = ${settings[key]}")
        }
        assertEquals(MainActivity::class.java.name, splash.opened())
        val names = shownNames(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        println("Screen: MainActivity, recent wallpapers: $names")
        assertEquals(listOf("Red", "Green", "Blue"), names)
    }

    @Test
    fun refusedPermissionsFinishTheSplashAndFetchNothing() = TestServer().use {
        val splash = launch()
        // Allows 200 ms for any request started anyway, so requests == 0 shows the refused
        // permissions stopped the fetch.
        Thread.sleep(200)
        assertTrue(splash.isFinishing && it.requests == 0 && splash.opened() == null)
    }

    @Test
    fun unreachableOrUnparsableSettingsOpenMainActivity700msLater() {
        allowStorage()
        // A closed server makes the fetch fail and a served "{" fails to parse; both must lead to
        // the same delayed start.
        for (server in listOf(TestServer().apply { close() }, TestServer(mapOf("settings.json" to "{".toByteArray())))) server.use {
            val looper = shadowOf(Looper.getMainLooper())
            val splash = launch()
            // About 2 s of real time lets the failure report back, but idle() runs only tasks
            // already due and leaves the looper clock still, so the delayed start stays pending
            // until idleFor advances it by 700 ms.
            repeat(100) { Thread.sleep(20); looper.idle() }
            assertFalse(splash.isFinishing)
            looper.idleFor(Duration.ofMillis(700))
            assertEquals(MainActivity::class.java.name, splash.opened())
            assertTrue(splash.isFinishing)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Lazy so the activity is built inside each test, after its TestServer has set BASE_URL; built
     * at construction, the recent fetch would use the previous base.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val list by lazy { main.findViewById<RecyclerView>(R.id.recyclerView).also { shownNames(main) } }

    private fun press(id: Int) {
        main.findViewById<View>(id).performClick()
        // commit() only schedules the replace, so it is run here before the test checks the
        // container.
        main.supportFragmentManager.executePendingTransactions()
    }

    private fun shown() = main.supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun opensOnTheRecentListAndTheButtonsSwitchLists() = TestServer().use {
        assertTrue(shown() is RecentFragment)
        press(R.id.buttonFavourite)
        assertTrue(shown() is FavouriteFragment)
        assertEquals(listOf<String>(), shownNames(main))
        press(R.id.buttonRecent)
        assertTrue(shown() is RecentFragment)
    }

    @Test
    fun serverDownStopsTheLoaderWithAnEmptyList() = TestServer().apply { close() }.use {
        val recyclerView = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(0, recyclerView.adapter?.itemCount ?: 0)
    }

    @Test
    fun tappingAWallpaperSavesItOnce() = TestServer().use {
        // Taps the second row, whose wallpaper has id 2, twice; the ignored conflict on the UNIQUE
        // id keeps one row.
        repeat(2) { list.getChildAt(1).performClick() }
        assertEquals(listOf(2), FavouriteDatabase(main).getAllData().map { it.id })
    }

    @Test
    fun favouritesShowTheSavedWallpapersInTheOrderSaved() = TestServer().use {
        // Saves Blue (third row) then Red (first); favourites are read back by rowid, so Blue
        // leads although Red comes first in the recent list.
        list.getChildAt(2).performClick()
        list.getChildAt(0).performClick()
        press(R.id.buttonFavourite)
        assertEquals(listOf("Blue", "Red"), shownNames(main))
    }
}

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val mopub = AdsAssistant.run { initMopubManager(activity); mopubManager!! }
    private val startApp = StartAppManager(activity)
    /**
     * Every callback lands here as text, so one list checks the order of failures, closes and
     * loads across calls.
     */
    private val heard = ArrayList<String>()
    private val failed: (String) -> Unit = { heard += it }
    private val notLoaded = { failed("not loaded") }
    private val listener = object : OnBannerLoadListener, OnInterLoadListener, OnNativeLoaded {
        override fun onFailed(message: String) = failed(message)
        override fun onClosed() = failed("closed")
        override fun onLoaded() = failed("loaded")
    }

    private fun layout() = LinearLayout(activity).apply { visibility = View.GONE }

    /**
     * Visible and holding exactly one child of the type, so repeating a create must not add a
     * second ad view.
     */
    private fun ViewGroup.showsOne(type: Class<*>) = visibility == View.VISIBLE && childCount == 1 && type.isInstance(getChildAt(0))

    @Test
    fun mopubBannerFillsTheLayoutOnceOrReportsTheErrorAndIsDestroyed() {
        val layout = layout()
        Settings.mopub_banner_id = "banner"
        repeat(2) { mopub.createMopubBanner(layout, listener) }
        assertTrue(layout.showsOne(MoPubView::class.java))
        mopub.destroyAds()
        val untouched = layout()
        // An empty id fails with code 1, reported as "1 MISSING_AD_UNIT_ID", and the layout stays
        // hidden and empty.
        Settings.mopub_banner_id = ""
        mopub.createMopubBanner(untouched, listener)
        assertTrue(heard == listOf("1 MISSING_AD_UNIT_ID") && untouched.visibility == View.GONE && untouched.childCount + layout.childCount == 0)
    }

    @Test
    fun mopubInterstitialShowsClosesReloadsAndIsDestroyed() {
        // No interstitial has been created yet, so this call adds nothing to heard.
        mopub.showInter(notLoaded)
        Settings.mopub_interstitial_id = "inter"
        mopub.generateMopubInter(listener)
        // Both shows must report closed, so after each close the manager has to load a new ad
        // before the next show.
        repeat(2) { mopub.showInter(notLoaded) }
        mopub.destroyAds()
        mopub.showInter(notLoaded)
        Settings.mopub_interstitial_id = ""
        mopub.generateMopubInter(listener)
        mopub.showInter(notLoaded)
        assertEquals(listOf("closed", "closed", "not loaded", "1 - MISSING_AD_UNIT_ID", "not loaded"), heard)
    }

    @Test
    fun mopubNativeLoadsAndFillsTheContainerOrReportsWhy() {
        Variable.arrayListNativeMopub.clear()
        Variable.native_loaded = false
        val container = LinearLayoutCompat(activity)
        mopub.populateNativeMopub(container)
        assertEquals(0, container.childCount)
        // The empty id fails through the failed callback with EMPTY_AD_UNIT_ID; the next id loads
        // and reports through the listener, adding one ad to the shared list.
        for (id in listOf("", "native")) {
            Settings.mopub_native_id = id
            mopub.loadNative(activity, listener, failed)
        }
        assertEquals(listOf("mopub native failed: EMPTY_AD_UNIT_ID", "loaded"), heard)
        assertTrue(Variable.native_loaded && Variable.arrayListNativeMopub.size == 1)
        repeat(2) { mopub.populateNativeMopub(container) }
        assertTrue(container.showsOne(RelativeLayout::class.java))
    }

    @Test
    fun startAppBannerFillsTheLayout() {
        val layout = layout()
        startApp.createBanner(layout, listener)
        assertTrue(layout.showsOne(Banner::class.java))
    }

    @Test
    fun startAppInterstitialShowsAndReportsItsClose() {
        startApp.showInter(notLoaded)
        startApp.generateInterstitial(listener)
        startApp.showInter(notLoaded)
        assertEquals(listOf("closed"), heard)
    }

    @Test
    fun startAppNativeLoadsAndFillsTheAdViews() {
        Variable.native_loaded = false
        startApp.loadNativeStartApp(activity, listener, failed)
        val ads = Variable.arrayListNativeStartApp!!
        assertTrue(Variable.native_loaded && ads.size == 1 && heard == listOf("loaded") && ads === startApp.getNativeAds())
        val view = View.inflate(activity, R.layout.dialog_exit_native_mopub, null) as RelativeLayout
        // The call-to-action text follows isApp: Open for a non-app ad, Install for an app.
        for ((isApp, text) in listOf(false to "Open", true to "Install")) {
            ads[0].isApp = isApp
            startApp.populateNativeStartApp(view)
            assertEquals(text, view.findViewById<Button>(R.id.native_cta).text)
        }
    }
}
