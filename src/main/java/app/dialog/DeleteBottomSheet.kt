/*
 * Shows a bottom sheet that asks the user to confirm deleting one or more Gallery items passed in
 * the arguments. onCreateView reads the list, builds an HTML-formatted prompt from it and wires
 * the two buttons. Confirming dismisses the sheet and then calls listener.onConfirm, while
 * cancelling only dismisses. The caller must set listener and supply the list before the view is
 * created, because both are used there.
 */
package app.dialog

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.torvobex.messagetroll.data.model.Gallery
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.text.suvft.conversation.prank.R

import databinding.LayoutRemoveBottomSheetBinding

import java.util.ArrayList

class DeleteBottomSheet : BottomSheetDialogFragment() {
    var binding: LayoutRemoveBottomSheetBinding? = null
    @JvmField
    var listener: DeleteListener? = null
    var galleries: ArrayList<Gallery>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<LayoutRemoveBottomSheetBinding>(
            LayoutInflater.from(context),
            R.layout.layout_remove_bottom_sheet,
            null,
            false
        )
        // The arguments must carry a non-empty list under the key DATA; when the list holds one
        // entry, that entry's title is read.
        galleries = requireArguments().getParcelableArrayList("DATA")
        // Two or more items produce the count message, so 3 items give delete_x_photos formatted
        // with 3; otherwise the single item's title fills delete_photo_x.
        val message = when {
            galleries!!.size > 1 -> {
                val message = getString(R.string.delete_x_photos, galleries!!.size)
                // API 24 and above take the mode flag; older releases only have the one-argument
                // fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                else Html.fromHtml(message)
            }
            else -> {
                val message = getString(R.string.delete_photo_x, galleries!![0].title)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                else Html.fromHtml(message)
            }
        }
        binding!!.messageText.text = message
        binding!!.cancelButton.setOnClickListener {
            dismiss()
        }
        binding!!.confirmButton.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        return binding!!.root
    }

    interface DeleteListener {
        fun onConfirm()
    }
}
