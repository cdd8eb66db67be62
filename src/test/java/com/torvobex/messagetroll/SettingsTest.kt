package com.torvobex.messagetroll

import android.app.TimePickerDialog
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import app.preferences.AppPreferences
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.TestSupport.idle
import com.torvobex.messagetroll.mainactivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())

    private fun settings(): MainActivity {
        val activity = TestSupport.start()
        activity.tap(R.id.btnSetting)
        return activity
    }

    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.level(id: Int) = findViewById<ImageView>(id).drawable.level

    // Job 15: unset rows show their defaults; wifi steps and battery is chosen, stored and shown in the status bar.
    @Test
    fun wifiAndBattery() {
        val activity = settings()
        assertEquals(listOf("Full", "Strong", "Full"), listOf(R.id.mobileSignalStatus, R.id.wifiSignalStatus, R.id.batteryStatus).map { activity.text(it) })
        activity.tap(R.id.settingWifiSignal)
        assertEquals("Weak", activity.text(R.id.wifiSignalStatus))
        assertEquals(0, prefs.getWifi())
        assertEquals(0, activity.level(R.id.mainWifiSignal))
        activity.tap(R.id.settingBattery)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        idle()
        assertEquals("Medium", activity.text(R.id.batteryStatus))
        assertEquals(1, prefs.getBattery())
        assertEquals(1, activity.level(R.id.mainBattery))
    }

    // The mobile row steps 0, 1, 2, 3, 0 with its label, the stored value and the status bar's signal.
    @Test
    fun mobileSignalCycles() {
        val activity = settings()
        for (step in listOf(0, 1, 2, 3, 0)) {
            activity.tap(R.id.settingMobileSignal)
            assertEquals(listOf("Low", "Medium", "High", "Full")[step], activity.text(R.id.mobileSignalStatus))
            assertEquals(step, prefs.getMobile())
            assertEquals(step, activity.level(R.id.mainMobileSignal))
        }
    }

    // The time picker opens at the shown time in 24-hour mode; the picked time is stored and shown.
    @Test
    fun time() {
        prefs.setTimeClock("07:30")
        val activity = settings()
        activity.tap(R.id.settingTime)
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        val picker = shadowOf(dialog)
        assertEquals(listOf(7, 30, true), listOf(picker.hourOfDay, picker.minute, picker.is24HourView))
        dialog.updateTime(8, 5)
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("08:05", prefs.getTimeClock())
        assertEquals(listOf("08:05", "08:05"), listOf(activity.text(R.id.currentTime), activity.text(R.id.mainStatusTime)))
    }

    // Dark mode is stored and still on when the app starts again.
    @Test
    fun darkModeSurvivesRestart() {
        settings().tap(R.id.switchDarkMode)
        val activity = settings()
        assertTrue(activity.findViewById<SwitchCompat>(R.id.switchDarkMode).isChecked)
    }

    // The back button and the system back return to the menu after 200 ms.
    @Test
    fun backReturnsToMenu() {
        val activity = settings()
        activity.tap(R.id.settingBackButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(R.id.nav_menu, activity.navController.currentDestination!!.id)
        activity.tap(R.id.btnSetting)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(R.id.nav_menu, activity.navController.currentDestination!!.id)
    }
}
