/*
 * Robolectric tests of the audio call, FaceTime and capture screens. Each test drives its own
 * MainActivity: it navigates with go, presses views with tap and checks the current destination
 * with at. insertCapture first seeds an image, which then serves as the caller's photo or the
 * picker's choice.
 */
package com.torvobex.messagetroll

import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore.Images.Media
import app.dialog.TimeRangeFragment
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.ui.dialog.share.ShareCaptureDialogFragment
import com.torvobex.messagetroll.ui.screen.audiocall.AudioCallFragment
import com.torvobex.messagetroll.ui.screen.facetime.FaceTimeFragment
import org.junit.Assert.*
import org.junit.Test

class CallsTest : RobolectricBase() {
    /**
     * JUnit creates a new instance of the class for each test, so every test starts a fresh
     * activity.
     */
    private val activity = TestSupport.start()

    /**
     * A null imageUri is a valid case, covered by callWithoutImage.
     */
    private fun openCall(imageUri: String?) = activity.go<AudioCallFragment>(R.id.nav_audio_call, "name" to "Anna", "imageUri" to imageUri)

    // Caller name, blurred background, duration 1 h 5 min -> "01:05"; the action button opens FaceTime.
    @Test
    fun audioCall() {
        val call = openCall(insertCapture("face", 1).toString())
        assertEquals("Anna", call.binding.callerName.text.toString())
        // The background image is not yet set when the screen opens, so the test polls until it
        // is.
        waitFor { call.binding.background.drawable != null }
        tap(call.binding.audioCallDuration)
        // The cast fails if tapping the duration did not open the picker under the tag "PickTime".
        val picker = activity.supportFragmentManager.findFragmentByTag("PickTime") as TimeRangeFragment
        picker.binding!!.hourPicker.value = 1
        picker.binding!!.minutePicker.value = 5
        tap(picker.binding!!.btnOke)
        // One hour and five minutes are shown as zero-padded HH:mm.
        assertEquals("01:05", call.binding.audioCallDuration.text.toString())
        tap(call.binding.actionButton)
        activity.at(R.id.nav_face_time)
    }

    // No image gives a black background; back leaves.
    @Test
    fun callWithoutImage() {
        val call = openCall(null)
        // Checks the view's background colour, not its image drawable.
        assertEquals(activity.getColor(R.color.md_black_1000), (call.binding.background.background as ColorDrawable).color)
        tap(call.binding.backButton)
        activity.at(R.id.nav_menu)
    }

    // Add-image -> disclaimer -> picker -> picture; the card -> audio call; cancel leaves.
    @Test
    fun faceTime() {
        insertCapture("face", 1)
        val faceTime = activity.go<FaceTimeFragment>(R.id.nav_face_time)
        pick(faceTime, R.id.faceTimeAddImage)
        waitWithClock { faceTime.binding.faceTimeImage.drawable != null }
        tap(faceTime.binding.cardView2)
        activity.at(R.id.nav_audio_call)
        // Cancel from a fresh FaceTime screen also lands on the audio call.
        tap(activity.go<FaceTimeFragment>(R.id.nav_face_time).binding.faceTimeCancel)
        activity.at(R.id.nav_audio_call)
    }

    // A capture asks for the permission; granted, it saves a PNG in FakeIMess and opens its share dialog.
    @Test
    fun capture() {
        tap(openCall(null).binding.capture1)
        // Grants the permission the capture asked for.
        activity.answer(true)
        activity.at(R.id.nav_share)
        val uri = activity.topScreen<ShareCaptureDialogFragment>().galleries[0].uri!!
        // The DATA column gives the stored file path, which must lie in a FakeIMess folder.
        activity.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); assertTrue(it.getString(0).contains("/FakeIMess/")) }
        val png = BitmapFactory.Options()
        // Decoding with Options fills outMimeType, which shows the file is a readable PNG.
        assertNotNull(BitmapFactory.decodeStream(activity.contentResolver.openInputStream(uri), null, png))
        assertEquals("image/png", png.outMimeType)
        // Leaves the share dialog and lets pending work finish before the second capture.
        activity.navController.popBackStack()
        idle()
        activity.tap(R.id.capture6)
        activity.at(R.id.nav_share)
        // After two captures, two rows are counted.
        assertEquals(2, rows())
    }
}
