/*
 * Robolectric tests for behavior driven by the server's start answer: the update dialog, promo
 * dialog, house and web ads, and native ad cards. Each test hands a JSON answer to
 * TestSupport.start. leaveSettings then runs an action that goes through the ad flow and returns
 * the AdActivity launched for REQUEST_AD, or null when none starts. adClosed feeds a cancel result
 * back and checks that the deferred action brought the app to the menu. ad is a JSON fragment that
 * tests close with }]} or extend with more fields before closing.
 */
package com.torvobex.messagetroll

import android.app.*
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.*
import app.ads.AdActivity
import com.helper.ui.widget.medium.NativeAdsLayout
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.mainactivity.MainActivity
import db.AppInfoManager
import ma.ColorPalette
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

class ServerTest : RobolectricBase() {
    /**
     * The ads array is left open for the tests to finish; sourceId 7 is what gets filled into
     * {SOURCE}.
     */
    private val ad = """"sourceId":7,"ads":[{"title":"Puzzle","callToAction":"Install","originUrl":"https://ad.example/?s={SOURCE}&t={ADS_TYPE}""""

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * An ad screen started directly, without an intent from MainActivity.
     */
    private fun newAdScreen() = Robolectric.buildActivity(AdActivity::class.java).setup().get()

    /**
     * versionCode 2 is taken as newer than the installed app, so the update dialog shows during
     * start.
     */
    private fun updateDialog(appInfo: String): Dialog {
        TestSupport.start("""{"appInfo":$appInfo}""")
        return ShadowDialog.getLatestDialog().also { assertEquals("New version available", it.text(R.id.myTextViewTitle)) }
    }

    /**
     * Returns null when leaving settings started no ad screen, meaning the action ran at once.
     */
    private fun leaveSettings(activity: MainActivity): ActivityController<AdActivity>? {
        activity.tap(R.id.btnSetting)
        activity.tap(R.id.settingBackButton)
        val started = shadowOf(activity).nextStartedActivityForResult ?: return null
        assertEquals(MainActivity.REQUEST_AD, started.requestCode)
        return Robolectric.buildActivity(AdActivity::class.java, started.intent).setup()
    }

    /**
     * The ad screen must have finished itself; then its cancel result is delivered, and 200 ms
     * later the menu shows.
     */
    private fun adClosed(activity: MainActivity, adScreen: Activity) {
        idle()
        assertTrue(adScreen.isFinishing)
        shadowOf(activity).receiveResult(adScreen.intent, Activity.RESULT_CANCELED, null)
        later(200)
        activity.at(R.id.nav_menu)
    }

    // A newer version asks to update; update opens nextone, else the store page.
    @Test
    fun update() {
        // The first round has no nextone, so update opens the store page; the second adds nextone,
        // which is opened instead.
        for ((extra, next) in listOf("" to null, ""","nextone":"https://next.example/app"""" to "https://next.example/app")) {
            val dialog = updateDialog("""{"versionCode":2$extra}""")
            assertEquals("A new version of this app is ready. Update now?", dialog.text(R.id.myTextViewMsg))
            tap(dialog.findViewById(R.id.myButtonUpdate))
            val activity = dialog.ownerActivity!!
            assertEquals(next ?: activity.store, activity.started().dataString)
            assertFalse(dialog.isShowing)
        }
    }

    // A forced update says so (its buttons exit the app, so stay untapped).
    @Test
    fun forcedUpdate() {
        val dialog = updateDialog("""{"versionCode":2,"force_update":1}""")
        assertEquals("This version is no longer supported. Please update to go on.", dialog.text(R.id.myTextViewMsg))
    }

    // Without ads runAction shows the promo dialog; its action opens the filled link; the action runs.
    @Test
    fun promoDialog() {
        // The answer has promo items but no ads, so the ad flow falls back to the promo dialog.
        val activity = TestSupport.start("""{"dudes":[{"title":"Chess","description":"Play chess","buttonText":"Get","link":"https://promo.example/?s={SOURCE}&t={ADS_TYPE}"}]}""")
        val adScreen = leaveSettings(activity)!!.get()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Chess", "Play chess", "Get"), listOf(R.id.myTextViewTitle, R.id.myTextViewDes, R.id.myButtonAction).map { dialog.text(it) })
        assertTrue(dialog.findViewById<ImageView>(R.id.myImageViewIcon).isShown)
        tap(dialog.findViewById(R.id.myButtonAction))
        // For promos, {SOURCE} is filled with 1 and {ADS_TYPE} with native.
        assertEquals("https://promo.example/?s=1&t=native", adScreen.started().dataString)
        adClosed(activity, adScreen)
    }

    // An empty promo list or no server closes the ad screen.
    @Test
    fun noPromo() {
        // In both cases the ad screen finishes as soon as it is created.
        for (json in listOf("""{"dudes":[]}""", null)) {
            TestSupport.start(json)
            assertTrue(newAdScreen().isFinishing)
        }
    }

    // A native house ad shows first; a tap opens its filled link; back, the action runs.
    @Test
    fun houseAd() {
        val activity = TestSupport.start("""{$ad}]}""")
        val controller = leaveSettings(activity)!!
        val adScreen = controller.get()
        assertEquals("Puzzle", adScreen.findViewById<TextView>(R.id.myTextViewTitle).text.toString())
        // The action button's tint must resolve to one of ColorPalette's colors.
        val tint = (adScreen.findViewById<Button>(R.id.myButtonAction).background.current.colorFilter as BlendModeColorFilter).color
        assertTrue(ColorPalette.colors.any { adScreen.getColor(it) == tint })
        adScreen.tap(R.id.myButtonAction)
        // House ads fill {SOURCE} with sourceId 7 and {ADS_TYPE} with full.
        assertEquals("https://ad.example/?s=7&t=full", adScreen.started().dataString)
        // Leaving for the opened link and coming back lets the screen finish after the click.
        controller.pause().stop().resume()
        adClosed(activity, adScreen)
    }

    // Closing the ad runs the action; right after, AdLimiter refuses and it runs at once.
    @Test
    fun closedAd() {
        val activity = TestSupport.start("""{$ad}]}""")
        val adScreen = leaveSettings(activity)!!.get()
        adScreen.tap(R.id.myButtonClose)
        adClosed(activity, adScreen)
        // A second ad right after is refused, so no ad screen starts and the action runs directly.
        assertNull(leaveSettings(activity))
        later(200)
        activity.at(R.id.nav_menu)
    }

    // A restored ad screen whose items are gone closes; a tap meanwhile opens nothing.
    @Test
    fun restoredAdWithoutItems() {
        val activity = TestSupport.start("""{$ad}]}""")
        val controller = leaveSettings(activity)!!
        // Clears the stored app info so the recreated screen finds no items.
        AppInfoManager.getAppInfoInstance(activity).update(null)
        val adScreen = controller.recreate().get()
        adScreen.tap(R.id.myButtonAction)
        // adClicked stays false because the tap could not open a link.
        assertTrue(adScreen.isFinishing && !adScreen.adClicked)
    }

    // A web ad loads its filled page, closes when not loaded in time; the limiter then refuses.
    @Test
    fun webAd() {
        val activity = TestSupport.start("""{$ad,"url":"https://ad.example/page?s={SOURCE}"}]}""")
        val adScreen = leaveSettings(activity)!!.get()
        // The url field's {SOURCE} is filled with 7 as well.
        assertEquals("https://ad.example/page?s=7", shadowOf(adScreen.findViewById<WebView>(R.id.myWebviewBanner)).lastLoadedUrl)
        // The page never reports loaded, and 10 s of clock is enough for the screen to give up.
        later(10000)
        assertTrue(adScreen.isFinishing)
        // A new ad screen straight after is refused and finishes at once.
        assertTrue(newAdScreen().isFinishing)
    }

    // Ad cards show the item, light; the dark-mode switch restyles them.
    @Test
    fun adCards() {
        val activity = TestSupport.start("""{$ad}]}""")
        // Reads the first text view inside the card's first child and returns its text paired with
        // its color.
        fun card(id: Int) = ((activity.findViewById<NativeAdsLayout>(id).getChildAt(0) as ViewGroup).getChildAt(0) as TextView).let { it.text.toString() to it.currentTextColor }
        assertEquals("Puzzle" to Color.BLACK, card(R.id.myNativeAdsLayout))
        activity.tap(R.id.btnSetting)
        assertEquals("Puzzle" to Color.BLACK, card(R.id.nativeAds))
        activity.tap(R.id.switchDarkMode)
        assertEquals("Puzzle" to Color.WHITE, card(R.id.nativeAds))
        activity.onBackPressedDispatcher.onBackPressed()
        later(200)
        // The dark setting also applies to the card on the add conversation screen.
        activity.openAdd()
        assertEquals("Puzzle" to Color.WHITE, card(R.id.nativeAdsLayout))
    }
}
