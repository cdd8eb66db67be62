/*
 * Robolectric tests for the My photo screen, covering grid order, selection, sharing and deletion.
 * Each test inserts PNG captures with insertCapture, then opens the screen with open, which grants
 * permissions, navigates from the menu and switches on selection mode; the tap helpers rely on
 * that mode. Deletion is checked both directly and through the consent path. In that path the
 * provider marks rows as not owned, the screen sends an IntentSender request with REQUEST_DELETE,
 * and the test answers through callOnActivityResult.
 */
package com.torvobex.messagetroll

import android.app.Activity
import android.content.ContentUris.parseId
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import app.dialog.DeleteBottomSheet
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.TestSupport.mediaStore
import com.torvobex.messagetroll.mainactivity.MainActivity
import com.torvobex.messagetroll.ui.dialog.share.ShareCaptureDialogFragment
import com.torvobex.messagetroll.ui.screen.myphoto.MyPhotoFragment
import databinding.LayoutRemoveBottomSheetBinding
import devicestubs.MediaStoreProvider
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.util.ReflectionHelpers

/**
 * Covers the untyped getParcelableExtra and getParcelableArrayListExtra overloads used below.
 */
@Suppress("DEPRECATION")
class PhotosTest : RobolectricBase() {
    /**
     * start also replaces TestSupport.mediaStore with a fresh provider for this test.
     */
    private val activity = TestSupport.start()

    /**
     * count is the number of cells expected after loading; captures outside the app's folder are
     * not listed, so it can be below the number inserted.
     */
    private fun open(count: Int): MyPhotoFragment {
        activity.grant()
        activity.tap(R.id.btnPhoto)
        val photo = activity.topScreen<MyPhotoFragment>()
        // The list loads asynchronously, and advancing the clock lets delayed posts run.
        waitWithClock { photo.binding.photoRecyclerView.childCount == count }
        photo.binding.selectButton.performClick()
        return photo
    }

    /**
     * Clicks the positions in the given order.
     */
    private fun MyPhotoFragment.tap(vararg positions: Int) = positions.forEach {
        // The expression is non-null only once a view holder exists, so each position is clicked
        // exactly once, after layout.
        waitWithClock { binding.photoRecyclerView.findViewHolderForAdapterPosition(it)?.itemView?.performClick() != null }
        idle()
    }

    /**
     * The share intent wrapped inside the started chooser.
     */
    private fun sent() = activity.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

    private fun MyPhotoFragment.title() = binding.titleText.text.toString()

    /**
     * The sheet's binding is read straight after the tap, so the sheet must already be added under
     * the "Delete" tag.
     */
    private fun MyPhotoFragment.deleteSheet(): LayoutRemoveBottomSheetBinding {
        tap(binding.deleteButton)
        return (childFragmentManager.findFragmentByTag("Delete") as DeleteBottomSheet).binding!!
    }

    /**
     * Confirming must send one system request listing exactly the allowed uris, in the given
     * order. Afterwards those rows are marked owned so the delete that follows consent succeeds.
     */
    private fun MyPhotoFragment.consent(vararg allowed: Uri) {
        deleteSheet().confirmButton.performClick()
        waitFor { shadowOf(activity).lastIntentSenderRequest != null }
        val request = shadowOf(activity).lastIntentSenderRequest
        assertEquals(MainActivity.REQUEST_DELETE, request.requestCode)
        // The request's IntentSender wraps a PendingIntent, whose saved intent carries the uris
        // under EXTRA_URIS.
        val intent = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent
        assertEquals(allowed.toList(), intent.getParcelableArrayListExtra<Uri>(MediaStoreProvider.EXTRA_URIS))
        allowed.forEach { mediaStore.setOwned(parseId(it), true) }
    }

    /** The media store stand-in, keeping each cursor of a filtered query (not Picasso's own). */
    class RecordingMediaStore : MediaStoreProvider() {
        /**
         * Only queries with a selection are recorded, so the closed-cursor check covers the
         * screen's filtered queries.
         */
        val cursors = mutableListOf<Cursor>()
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
            super.query(uri, projection, selection, selectionArgs, sortOrder).also { if (selection != null) cursors += it }
    }

    // FakeIMess rows newest first, no title -> unknown, cursor closed; checks counted, select all, share.
    @Test
    fun myPhoto() {
        // Created under the "media" authority so the screen's queries reach this recording
        // provider.
        val store = Robolectric.buildContentProvider(RecordingMediaStore::class.java).create("media").get()
        val old = insertCapture("old", 100)
        // This capture sits outside Pictures/FakeIMess/, so open expects only 2 cells.
        insertCapture("elsewhere", 300, "Pictures/Other/")
        // An empty title is shown as the unknown string.
        val new = insertCapture("", 200)
        val photo = open(2)
        // Newest first by date added: 200 comes before 100.
        assertEquals(listOf(new, old), photo.photoList.map { it.uri })
        assertEquals(activity.getString(R.string.unknown), photo.photoList[0].title)
        assertTrue(store.cursors.isNotEmpty() && store.cursors.all { it.isClosed })
        // The title shows the selected count.
        photo.tap(1)
        assertEquals("1", photo.title())
        waitWithClock { photo.binding.selectAllButton.isShown }
        photo.binding.selectAllButton.performClick()
        assertEquals("2", photo.title())
        photo.binding.shareButton.performClick()
        // Shared uris follow grid order, newest first.
        assertEquals(listOf(new, old), sent().getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }

    // The delete sheet's texts; confirm removes the row and reloads; the next tap works.
    @Test
    fun delete() {
        // Dates 1, 2 and 3 give the grid order newest, new, old.
        listOf("old", "new", "newest").forEachIndexed { i, title -> insertCapture(title, i + 1L) }
        val photo = open(3)
        photo.tap(0, 1)
        var sheet = photo.deleteSheet()
        assertEquals("Delete 2 photos?", sheet.messageText.text.toString())
        sheet.cancelButton.performClick()
        // Cancel keeps the selection; tapping position 1 again deselects "new", leaving only
        // "newest" at position 0, so the message names it.
        photo.tap(1)
        sheet = photo.deleteSheet()
        assertEquals("Delete photo newest?", sheet.messageText.text.toString())
        sheet.confirmButton.performClick()
        // Confirming removes the row and the grid reloads to two cells.
        waitWithClock { photo.binding.photoRecyclerView.childCount == 2 }
        assertEquals(2, rows())
        // After the delete, selection mode has ended, so a tap opens the share screen.
        photo.tap(1)
        activity.at(R.id.nav_share)
    }

    // Refused deletes ask the system once for all; consent reloads to the empty view.
    @Test
    fun deleteWithConsent() {
        // Dates 100 and 200 put b before a in the grid.
        val uris = listOf(insertCapture("a", 100), insertCapture("b", 200))
        // Rows the app doesn't own are refused by a direct delete, which forces the consent
        // request.
        uris.forEach { mediaStore.setOwned(parseId(it), false) }
        val photo = open(2)
        photo.binding.selectAllButton.performClick()
        // Consent must list both rows in grid order, b before a, in a single request.
        photo.consent(*uris.reversed().toTypedArray())
        // Stands for the system deleting the rows after consent, before the result is delivered.
        uris.forEach { activity.contentResolver.delete(it, null, null) }
        shadowOf(activity).callOnActivityResult(MainActivity.REQUEST_DELETE, Activity.RESULT_OK, null)
        waitWithClock { photo.binding.emptyLayout.isShown }
        // The empty grid has no child, so the safe call clicks nothing and the count stays 0.
        photo.binding.photoRecyclerView.getChildAt(0)?.performClick()
        assertEquals(0, photo.binding.photoRecyclerView.childCount)
    }

    // On API 29: no select-all, one item at a time; a refused delete asks its own consent.
    @Test
    fun deleteOnApi29() = onApi29 {
        insertCapture("a", 100)
        val b = insertCapture("b", 200)
        // Only b is refused.
        mediaStore.setOwned(parseId(b), false)
        val photo = open(2)
        waitWithClock { photo.binding.closeButton.isShown }
        assertFalse(photo.binding.selectAllButton.isShown)
        // Position 1 is a and position 0 is b; tapping both leaves only b selected, so selection
        // holds a single item here.
        photo.tap(1, 0)
        assertEquals(listOf(b), photo.getSelectedGalleries().map { it.uri })
        photo.consent(b)
        // After consent, b's delete goes through and a remains as the only row.
        shadowOf(activity).callOnActivityResult(MainActivity.REQUEST_DELETE, Activity.RESULT_OK, null)
        waitWithClock { photo.binding.photoRecyclerView.childCount == 1 }
        assertEquals(1, rows())
    }

    /**
     * Sets SDK_INT by reflection for the body and restores the earlier value even if run throws,
     * so later tests see the real level.
     */
    private fun onApi29(run: () -> Unit) {
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try { run() } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk) }
    }

    // Back leaves selection; a tap opens the share dialog: photo, share, delete.
    @Test
    fun shareDialog() {
        val uri = insertCapture("one", 1)
        val photo = open(1)
        // Back leaves selection mode and restores the normal title.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.my_photo_title), photo.title())
        photo.tap(0)
        val root = activity.topScreen<ShareCaptureDialogFragment>().requireView()
        // The image loads asynchronously; width 7 matches the capture's bitmap.
        waitWithClock { (root.findViewById<ImageView>(R.id.sharePhoto).drawable as? BitmapDrawable)?.bitmap?.width == 7 }
        for (button in listOf(R.id.btnShare, R.id.btnEdit, R.id.btnDelete).map { root.findViewById<TextView>(it) }) {
            // Each label fits within its button's inner width, so no text is clipped.
            assertTrue(button.width - button.totalPaddingLeft - button.totalPaddingRight >= button.paint.measureText(button.text.toString()))
        }
        tap(root.findViewById(R.id.btnShare))
        val chooser = activity.started()
        assertEquals(activity.getString(R.string.share_str), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals(uri, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Deleting from the dialog removes the row and returns to My photo.
        tap(root.findViewById(R.id.btnDelete))
        waitFor { activity.navController.currentDestination!!.id == R.id.nav_my_photo }
        assertEquals(0, rows())
    }
}
