/*
 * Robolectric tests for the settings screen. Each control must update three places together: the
 * label on its settings row, the stored value in AppPreferences, and the status bar's icon level
 * or time text. prefs is the same singleton the app writes to, so assertions read stored values
 * directly.
 */
package com.torvobex.messagetroll

import android.app.TimePickerDialog
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import app.preferences.AppPreferences
import com.text.suvft.conversation.prank.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsTest : RobolectricBase() {
    private val activity = TestSupport.start()
    private val prefs = AppPreferences.getInstance(activity)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The status bar icons show the stored value as their drawable level.
     */
    private fun level(id: Int) = activity.findViewById<ImageView>(id).drawable.level

    // Defaults; wifi steps and battery is chosen, stored and shown in the status bar.
    @Test
    fun wifiAndBattery() {
        activity.tap(R.id.btnSetting)
        assertEquals(listOf("Full", "Strong", "Full"), listOf(R.id.mobileSignalStatus, R.id.wifiSignalStatus, R.id.batteryStatus).map(::text))
        activity.tap(R.id.settingWifiSignal)
        // One tap steps wifi from the default Strong to Weak, stored as 0.
        assertEquals(listOf("Weak", 0, 0), listOf(text(R.id.wifiSignalStatus), prefs.getWifi(), level(R.id.mainWifiSignal)))
        activity.tap(R.id.settingBattery)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        idle()
        assertEquals(listOf("Medium", 1, 1), listOf(text(R.id.batteryStatus), prefs.getBattery(), level(R.id.mainBattery)))
    }

    // The mobile row cycles 0..3, 0: label, stored value, status bar.
    @Test
    fun mobileSignalCycles() {
        activity.tap(R.id.btnSetting)
        // Starting from Full, each tap advances one step and wraps from 3 back to 0.
        for (step in listOf(0, 1, 2, 3, 0)) {
            activity.tap(R.id.settingMobileSignal)
            assertEquals(listOf(listOf("Low", "Medium", "High", "Full")[step], step, step), listOf(text(R.id.mobileSignalStatus), prefs.getMobile(), level(R.id.mainMobileSignal)))
        }
    }

    // The time picker opens at the shown time, 24-hour; the pick is stored and shown.
    @Test
    fun time() {
        // Stored before the screen opens, so both the row and the picker start from it.
        prefs.setTimeClock("07:30")
        activity.tap(R.id.btnSetting)
        activity.tap(R.id.settingTime)
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        val picker = shadowOf(dialog)
        assertEquals(listOf(7, 30, true), listOf(picker.hourOfDay, picker.minute, picker.is24HourView))
        // Picks 8:05; the hour is shown padded to two digits.
        dialog.updateTime(8, 5)
        tap(dialog.getButton(TimePickerDialog.BUTTON_POSITIVE))
        assertEquals(listOf("08:05", "08:05", "08:05"), listOf(prefs.getTimeClock(), text(R.id.currentTime), text(R.id.mainStatusTime)))
    }

    // Dark mode is stored; the back button and system back return to the menu.
    @Test
    fun darkModeAndBack() {
        activity.tap(R.id.btnSetting)
        activity.tap(R.id.switchDarkMode)
        activity.tap(R.id.settingBackButton)
        later(200)
        activity.at(R.id.nav_menu)
        activity.tap(R.id.btnSetting)
        assertTrue(activity.findViewById<SwitchCompat>(R.id.switchDarkMode).isChecked)
        activity.onBackPressedDispatcher.onBackPressed()
        later(200)
        activity.at(R.id.nav_menu)
    }
}
