/*
 * One click handler for My photo's buttons. kind chooses the action, and the fragment holds the
 * photo list, adapter, binding and view model that the action changes.
 */
package app.photo

import android.os.Bundle
import android.view.View
import app.dialog.DeleteBottomSheet
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.ui.screen.myphoto.MyPhotoFragment

/**
 * Kind 0 enters selection mode, 1 asks to delete the checked photos, 2 checks them all (or
 * unchecks them all when all are checked).
 */
class PhotoActionListener(val fragment: MyPhotoFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.setSelectionMode(true)
            1 -> {
                val bundle = Bundle()
                bundle.putParcelableArrayList("DATA", fragment.getSelectedGalleries())
                val sheet = DeleteBottomSheet()
                sheet.arguments = bundle
                sheet.listener = object : DeleteBottomSheet.DeleteListener {
                    override fun onConfirm() {
                        // The selection is read again when confirm fires, so checks changed while
                        // the sheet was open are included.
                        fragment.viewModel!!.delete(fragment.getSelectedGalleries())
                    }
                }
                sheet.show(fragment.childFragmentManager, "Delete")
            }
            else -> {
                // "All selected" is decided before the flip: with 3 photos all checked, every one
                // is unchecked; with 2 of 3 checked, all three become checked.
                val allSelected = fragment.countSelected() == fragment.photoList.size
                fragment.photoList.forEach { it.isChecked = !allSelected }
                val selectedCount = fragment.countSelected()
                fragment.updateTitle(selectedCount)
                fragment.binding.setAllSelected(!allSelected)
                // The bottom bar moves to photoEnd only when something is now checked, and goes
                // back to photoStart when nothing is.
                fragment.binding.bottomMotionLayout.transitionToState(
                    if (selectedCount == 0) R.id.photoStart else R.id.photoEnd
                )
                // The flags were changed on the list items themselves, so the whole grid is
                // rebound to redraw the checks.
                fragment.photoAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
