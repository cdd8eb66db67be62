/*
 * Builds an alert dialog that shows a bundled privacy-policy HTML page in a WebView, with close
 * and accept buttons. The Data boolean argument decides whether accept is shown. Both buttons only
 * forward to listener, so the listener has to dismiss the dialog.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.text.suvft.conversation.prank.R

import databinding.DialogPrivacyBinding

class PrivacyPolicyDialog : DialogFragment() {
    var binding: DialogPrivacyBinding? = null
    @JvmField
    var listener: PrivacyListener? = null
    var showAccept: Boolean = false
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate<DialogPrivacyBinding>(
            LayoutInflater.from(activity), R.layout.dialog_privacy, null, true
        )
        showAccept = requireArguments().getBoolean("Data")
        binding?.webView!!.loadUrl("file:///android_asset/privacy_policy.html")
        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.MyAlertDialog
        )
        builder.setView(binding?.root)
        binding!!.closeButton.setOnClickListener { listener?.onCancel() }
        binding!!.acceptButton.setOnClickListener { listener?.onAccept() }
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the dialog's size
        // does not change with showAccept.
        if (showAccept) binding!!.acceptButton.visibility = View.VISIBLE else binding!!.acceptButton.visibility =
            View.INVISIBLE
        return builder.create()
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is set in onCreateDialog, so this expects the dialog to have been created before
        // the fragment is destroyed.
        binding!!.unbind()
    }

    interface PrivacyListener {
        fun onCancel()
        fun onAccept()
    }
}
