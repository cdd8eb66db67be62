package com.torvobex.messagetroll

import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore.Images.Media
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.TimeRangeFragment
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.TestSupport.idle
import com.torvobex.messagetroll.ui.dialog.share.ShareCaptureDialogFragment
import com.torvobex.messagetroll.ui.screen.audiocall.AudioCallFragment
import com.torvobex.messagetroll.ui.screen.facetime.FaceTimeFragment
import com.torvobex.messagetroll.util.PermissionUtil
import mediapicker.MediaPickerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CallsTest {
    private val activity = TestSupport.start()

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    private inline fun <reified T : Fragment> go(id: Int, imageUri: String? = null): T {
        activity.navController.navigate(id, bundleOf("name" to "Anna", "imageUri" to imageUri))
        idle()
        return activity.topScreen()
    }

    private fun openCall(imageUri: String?) = go<AudioCallFragment>(R.id.nav_audio_call, imageUri)

    private fun at(id: Int) = assertEquals(id, activity.navController.currentDestination!!.id)

    // Job 9: caller name, blurred background, duration 1 h 5 min reads "01:05", the action button opens FaceTime.
    @Test
    fun audioCall() {
        val call = openCall(insertCapture("face", 1).toString())
        assertEquals("Anna", call.binding.callerName.text.toString())
        TestSupport.waitFor { call.binding.background.drawable != null }
        tap(call.binding.audioCallDuration)
        val picker = activity.supportFragmentManager.findFragmentByTag("PickTime") as TimeRangeFragment
        picker.ui!!.hourPicker.value = 1
        picker.ui!!.minutePicker.value = 5
        tap(picker.ui!!.btnOke)
        assertEquals("01:05", call.binding.audioCallDuration.text.toString())
        tap(call.binding.actionButton)
        at(R.id.nav_face_time)
    }

    // Job 10: add-image -> disclaimer -> picker -> picture; ViewClickListener 6 -> audio call; cancel leaves.
    @Test
    fun faceTime() {
        insertCapture("face", 1)
        val faceTime = go<FaceTimeFragment>(R.id.nav_face_time)
        tap(faceTime.binding.faceTimeAddImage)
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        val picker = faceTime.parentFragmentManager.findFragmentByTag("PickMedia") as MediaPickerDialogFragment
        (picker.requireView() as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitWithClock { faceTime.binding.faceTimeImage.drawable != null }
        tap(faceTime.binding.cardView2)
        at(R.id.nav_audio_call)
        tap(go<FaceTimeFragment>(R.id.nav_face_time).binding.faceTimeCancel)
        at(R.id.nav_audio_call)
    }

    // Job 12: a capture saves a PNG under Pictures/FakeIMess and opens the share dialog for it.
    @Test
    fun capture() {
        shadowOf(activity.application).grantPermissions(*PermissionUtil.getPermissions())
        tap(openCall(null).binding.capture1)
        at(R.id.nav_share)
        val uri = activity.topScreen<ShareCaptureDialogFragment>().galleries[0].uri!!
        activity.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); assertTrue(it.getString(0).contains("/FakeIMess/")) }
        val png = BitmapFactory.Options()
        assertNotNull(BitmapFactory.decodeStream(activity.contentResolver.openInputStream(uri), null, png))
        assertEquals("image/png", png.outMimeType)
    }

    // Jobs 9, 12: no image gives a black background; a denied capture saves nothing, drops its action; back leaves.
    @Test
    fun callWithoutImage() {
        val call = openCall(null)
        assertEquals(activity.getColor(R.color.md_black_1000), (call.binding.background.background as ColorDrawable).color)
        tap(call.binding.capture6)
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(activity.pendingAction)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0, rows())
        tap(call.binding.backButton)
        at(R.id.nav_menu)
    }
}
