package com.torvobex.messagetroll.ui.screen.facetime

import android.view.View
import androidx.navigation.Navigation
import app.binding.CameraFaceTimeBinding
import app.ui.binding.BindingFragment
import app.ui.listener.DismissDialogListener
import app.ui.listener.ViewClickListener
import com.squareup.picasso.Picasso
import com.text.suvft.conversation.prank.R
import common.ImagePicker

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
        ImagePicker.pick(this, DismissDialogListener(this)) {
            Picasso.get().load(it.uri).into(binding.faceTimeImage)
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
