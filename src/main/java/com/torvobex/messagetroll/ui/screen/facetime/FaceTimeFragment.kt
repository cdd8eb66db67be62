package com.torvobex.messagetroll.ui.screen.facetime

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.binding.CameraFaceTimeBinding
import app.ui.binding.BindingFragment
import app.ui.listener.DismissDialogListener
import app.ui.listener.ViewClickListener
import com.squareup.picasso.Picasso
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.ui.dialog.mediapicker.medialoader.entity.Item
import com.torvobex.messagetroll.util.App
import mediapicker.MediaPickerDialogFragment

/**
 * The fake FaceTime screen: the caller's picture (add-image picks it), capture buttons and the
 * way back to the audio call. The camera view is only shown, never opened.
 */
class FaceTimeFragment : BindingFragment<CameraFaceTimeBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.fragment_face_time

    override fun setupViews() {
        binding.faceTimeAddImage.setOnClickListener(this)
        binding.capture1.setOnClickListener(this)
        binding.capture2.setOnClickListener(this)
        binding.capture3.setOnClickListener(this)
        binding.faceTimeCancel.setOnClickListener(this)
        binding.cardView2.setOnClickListener(ViewClickListener(this))
    }

    /** Opens the picker once the disclaimer was accepted; until then the disclaimer comes first. */
    fun pickImage() {
        if ((mainActivity.application as App).isDisclaimerAccepted) {
            val bundle = Bundle()
            bundle.putBoolean("data", true)
            val picker = MediaPickerDialogFragment()
            picker.arguments = bundle
            picker.onItemSelectedListener = object : MediaPickerDialogFragment.OnItemSelectedListener {
                override fun onItemSelected(item: Item?) {
                    Picasso.get().load(item!!.uri).into(binding.faceTimeImage)
                }
            }
            picker.show(parentFragmentManager, "PickMedia")
        } else {
            val builder = AlertDialog.Builder(mainActivity, R.style.MyAlertDialog)
            builder.setTitle(R.string.warning_disclainmer_title)
            builder.setMessage(R.string.warning_disclainmer_message).setCancelable(false)
            builder.setNegativeButton(R.string.cancel_str) { dialog, _ -> dialog.cancel() }
            builder.setPositiveButton(R.string.agree_str, DismissDialogListener(this))
            builder.create().show()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.faceTimeAddImage -> pickImage()
            R.id.faceTimeCancel -> Navigation.findNavController(v).popBackStack()
            else -> mainActivity.onCaptureClick(null)
        }
    }
}
