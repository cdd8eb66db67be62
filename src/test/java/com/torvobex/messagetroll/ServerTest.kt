package com.torvobex.messagetroll

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdActivity
import app.dialog2.SuggestAppDialogFragment
import app.preferences.AppPreferences
import com.google.gson.Gson
import com.helper.data.model.DudeModel
import com.helper.ui.widget.medium.NativeAdsLayout
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.TestSupport.idle
import com.torvobex.messagetroll.TestSupport.waitFor
import com.torvobex.messagetroll.mainactivity.MainActivity
import db.AppInfoManager
import devicestubs.RemoteServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServerTest {
    private val server = RemoteServer()
    private val url = server.start()
    private val dude = """{"title":"Chess","description":"Play chess","buttonText":"Get","iconUrl":"${url}icon.png","link":"https://promo.example/?s={SOURCE}&t={ADS_TYPE}"}"""
    private val ad = """"sourceId":7,"ads":[{"title":"Puzzle","callToAction":"Install","originUrl":"https://ad.example/?s={SOURCE}&t={ADS_TYPE}""""

    @After
    fun stop() = server.stop()

    private fun start(json: String?): MainActivity {
        if (json != null) server.put("app", json)
        val activity = TestSupport.start(url)
        waitFor { AppInfoManager.getAppInfoInstance(activity).dudes.isInitialized }
        return activity
    }

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun newAdScreen() = Robolectric.buildActivity(AdActivity::class.java).setup().get()

    private fun updateDialog(appInfo: String): Dialog {
        start("""{"appInfo":$appInfo}""")
        return ShadowDialog.getLatestDialog().also { assertEquals("New version available", it.text(R.id.myTextViewTitle)) }
    }

    private fun leaveSettings(activity: MainActivity): ActivityController<AdActivity>? {
        activity.tap(R.id.btnSetting)
        idle()
        activity.tap(R.id.settingBackButton)
        val started = shadowOf(activity).nextStartedActivityForResult ?: return null
        assertEquals(MainActivity.REQUEST_AD, started.requestCode)
        return Robolectric.buildActivity(AdActivity::class.java, started.intent).setup()
    }

    private fun adClosed(activity: MainActivity, adScreen: Activity) {
        idle()
        assertTrue(adScreen.isFinishing)
        shadowOf(activity).receiveResult(adScreen.intent, Activity.RESULT_CANCELED, null)
        later(200)
        assertEquals(R.id.nav_menu, activity.navController.currentDestination!!.id)
    }

    // Job 16: a newer version asks to update; update without nextone opens the store page.
    @Test
    fun updateOpensTheStorePage() {
        val dialog = updateDialog("""{"versionCode":2}""")
        assertEquals("A new version of this app is ready. Update now?", dialog.text(R.id.myTextViewMsg))
        dialog.findViewById<View>(R.id.myButtonUpdate).performClick()
        val activity = dialog.ownerActivity!!
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        idle()
        assertFalse(dialog.isShowing)
    }

    // Job 16: update opens nextone when given.
    @Test
    fun updateOpensNextone() {
        val dialog = updateDialog("""{"versionCode":2,"nextone":"https://next.example/app"}""")
        dialog.findViewById<View>(R.id.myButtonUpdate).performClick()
        assertEquals("https://next.example/app", shadowOf(dialog.ownerActivity).nextStartedActivity.dataString)
        idle()
        assertFalse(dialog.isShowing)
    }

    // Job 16: a forced update says so (its buttons exit, so it is only dismissed here).
    @Test
    fun forcedUpdateSaysSo() {
        val dialog = updateDialog("""{"versionCode":2,"force_update":1}""")
        assertEquals("This version is no longer supported. Please update to go on.", dialog.text(R.id.myTextViewMsg))
        dialog.dismiss()
        idle()
    }

    // Job 17: promo apps without ads: runAction shows the promo dialog, its action opens the filled link, the action runs.
    @Test
    fun promoDialogOpensItsLink() {
        val activity = start("""{"dudes":[$dude]}""")
        val adScreen = leaveSettings(activity)!!.get()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Chess", "Play chess", "Get"), listOf(R.id.myTextViewTitle, R.id.myTextViewDes, R.id.myButtonAction).map { dialog.text(it) })
        val icon = dialog.findViewById<ImageView>(R.id.myImageViewIcon)
        assertTrue(icon.isShown && icon.drawable != null)
        dialog.findViewById<View>(R.id.myButtonAction).performClick()
        assertEquals("https://promo.example/?s=1&t=native", shadowOf(adScreen).nextStartedActivity.dataString)
        adClosed(activity, adScreen)
    }

    // Job 17: an empty promo list closes the ad screen; a forced promo hides its icon and opens its link as given.
    @Test
    fun emptyListAndForcedPromo() {
        val activity = start("""{"dudes":[]}""")
        assertTrue(newAdScreen().isFinishing)
        val dialog = SuggestAppDialogFragment()
        dialog.arguments = Bundle().apply {
            putParcelable("key_Data", Gson().fromJson(dude, DudeModel::class.java))
            putBoolean("KEY_FORCE", true)
        }
        dialog.show(activity.supportFragmentManager, null)
        idle()
        assertFalse(dialog.iconView.isShown)
        dialog.actionButton.performClick()
        assertEquals("https://promo.example/?s={SOURCE}&t={ADS_TYPE}", shadowOf(activity).nextStartedActivity.dataString)
    }

    // Job 17: no server answer at all finishes the ad screen.
    @Test
    fun noAnswerFinishesTheAdScreen() {
        start(null)
        assertTrue(newAdScreen().isFinishing)
    }

    // Job 18: a native house ad shows before the action; a tap opens its filled link; back from it the action runs.
    @Test
    fun houseAdOpensItsLinkThenTheActionRuns() {
        val activity = start("""{$ad}]}""")
        val controller = leaveSettings(activity)!!
        val adScreen = controller.get()
        assertEquals("Puzzle", adScreen.findViewById<TextView>(R.id.myTextViewTitle).text.toString())
        adScreen.tap(R.id.myButtonAction)
        assertEquals("https://ad.example/?s=7&t=full", shadowOf(adScreen).nextStartedActivity.dataString)
        controller.pause().stop().resume()
        adClosed(activity, adScreen)
    }

    // Job 18: closing the native ad runs the action; right after, AdLimiter refuses and the action runs at once.
    @Test
    fun closedAdAndLimiter() {
        val activity = start("""{$ad}]}""")
        val adScreen = leaveSettings(activity)!!.get()
        adScreen.tap(R.id.myButtonClose)
        adClosed(activity, adScreen)
        assertNull(leaveSettings(activity))
        later(200)
        assertEquals(R.id.nav_menu, activity.navController.currentDestination!!.id)
    }

    // Job 18: a web house ad loads its page with {SOURCE} filled and closes when it doesn't load in time; the limiter then refuses one.
    @Test
    fun webAdLoadsItsPage() {
        val activity = start("""{$ad,"url":"https://ad.example/page?s={SOURCE}"}]}""")
        val adScreen = leaveSettings(activity)!!.get()
        assertEquals("https://ad.example/page?s=7", shadowOf(adScreen.findViewById<WebView>(R.id.myWebviewBanner)).lastLoadedUrl)
        later(10000)
        assertTrue(adScreen.isFinishing)
        assertTrue(newAdScreen().isFinishing)
    }

    // Job 18: the ad cards show the item: light on the menu and settings, dark on add-conversation once dark mode is stored.
    @Test
    fun adCardsFollowTheTheme() {
        val activity = start("""{$ad}]}""")
        fun card(id: Int) = (activity.findViewById<NativeAdsLayout>(id).getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        assertEquals("Puzzle", card(R.id.myNativeAdsLayout).text.toString())
        assertEquals(Color.BLACK, card(R.id.myNativeAdsLayout).currentTextColor)
        activity.tap(R.id.btnSetting)
        idle()
        assertEquals(Color.BLACK, card(R.id.nativeAds).currentTextColor)
        AppPreferences.getInstance(activity).setDarkMode(true)
        activity.onBackPressedDispatcher.onBackPressed()
        later(200)
        activity.tap(R.id.btnStart)
        idle()
        activity.tap(R.id.addConversation)
        later(500)
        assertEquals("Puzzle", card(R.id.nativeAdsLayout).text.toString())
        assertEquals(Color.WHITE, card(R.id.nativeAdsLayout).currentTextColor)
    }
}
