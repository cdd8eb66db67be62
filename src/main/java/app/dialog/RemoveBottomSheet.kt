/*
 * Shows a bottom sheet with a caller-supplied message and confirm and cancel buttons, reusing the
 * delete sheet's layout. The message and the listener come through the constructor rather than
 * through arguments. Confirming dismisses the sheet first and then calls listener.onConfirm.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.text.suvft.conversation.prank.R

import databinding.LayoutRemoveBottomSheetBinding

class RemoveBottomSheet(val notification: String, val listener: RemoveListener) :
    BottomSheetDialogFragment() {
    var binding: LayoutRemoveBottomSheetBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set in onCreate because setStyle has to run before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<LayoutRemoveBottomSheetBinding>(
            LayoutInflater.from(context),
            R.layout.layout_remove_bottom_sheet,
            null,
            false
        )
        binding!!.messageText.text = notification
        binding!!.cancelButton.setOnClickListener {
            dismiss()
        }
        binding!!.confirmButton.setOnClickListener {
            // The sheet is dismissed before onConfirm runs, so the callback runs while the sheet
            // is already closing.
            dismiss()
            listener.onConfirm()
        }
        return this.binding!!.root
    }

    interface RemoveListener {
        fun onConfirm()
    }
}
