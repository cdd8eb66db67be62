/*
 * Shows a simulated audio-call screen with the caller name from navigation arguments and a
 * background made from a chosen picture, or plain black when none is given. setupViews fills the
 * views and registers the fragment as click listener for the duration, back and six capture views.
 * onClick then routes by view id to a time picker, the activity's capture handler or a back
 * navigation.
 */
package com.torvobex.messagetroll.ui.screen.audiocall

import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.args.AudioCallFragmentArgs
import app.binding.FragmentAudioCallBinding
import app.dialog.ActionClickListener
import app.dialog.TimeRangeFragment
import app.ui.binding.BindingFragment
import com.text.suvft.conversation.prank.R
import jp.wasabeef.blurry.Blurry

class AudioCallFragment :
    BindingFragment<FragmentAudioCallBinding>(),
    View.OnClickListener {
    override fun getLayoutId(): Int =
        R.layout.fragment_audio_call
    private val args by navArgs<AudioCallFragmentArgs>()

    companion object Data {
        const val INITIAL_TIME = 0
    }

    override fun setupViews() {
        this.binding.callerName.text = this.args.name
        val imageUri = this.args.imageUri
        if (imageUri == null) {
            this.binding.background.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.md_black_1000))
        } else {
            // If the picture can't be loaded, the exception is only printed and the background
            // keeps its layout default; the black fallback applies only when no URI was passed.
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, Uri.parse(imageUri))
                // Darkened, blurred copy of the chosen picture as the call background
                Blurry.with(context)
                    .radius(20)
                    .sampling(6)
                    .color(Color.argb(210, 30, 30, 30))
                    .async()
                    .from(bitmap)
                    .into(this.binding.background)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The action button gets its own ActionClickListener, so its taps never reach onClick
        // below.
        this.binding.actionButton.setOnClickListener(ActionClickListener(this))
        this.binding.audioCallDuration.setOnClickListener(this)
        this.binding.backButton.setOnClickListener(this)
        this.binding.capture1.setOnClickListener(this)
        this.binding.capture2.setOnClickListener(this)
        this.binding.capture3.setOnClickListener(this)
        this.binding.capture4.setOnClickListener(this)
        this.binding.capture5.setOnClickListener(this)
        this.binding.capture6.setOnClickListener(this)
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.audioCallDuration -> TimeRangeFragment(object :
                TimeRangeFragment.TimeRangeListener {
                override fun onTimeSet(hourOfDay: Int, minute: Int) {
                    // Both parts are zero-padded to two digits, so hour 5 and minute 7 display as
                    // "05:07".
                    this@AudioCallFragment.binding.audioCallDuration.text =
                        String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute)
                }
            }).show(this@AudioCallFragment.requireActivity().supportFragmentManager, "PickTime")
            // All six capture views trigger the same activity call with a null argument.
            R.id.capture1, R.id.capture2, R.id.capture3, R.id.capture4, R.id.capture5, R.id.capture6 -> this@AudioCallFragment.mainActivity.onCaptureClick(null)
            else -> androidx.navigation.Navigation.findNavController(this.binding.backButton).popBackStack()
        }
    }
}
