package com.torvobex.messagetroll.ui.dialog.share

import a1.c_2
import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import c1.p_2
import app.dialog.ActionClickListener
import com.torvobex.messagetroll.data.model.Gallery
import com.torvobex.messagetroll.mainactivity.MainActivity
import com.torvobex.messagetroll.util.PermissionUtil
import com.text.suvft.conversation.prank.R
import databinding.FragmentSharePhotoDialogBinding
import observer.ShareCaptureObserver
import share.ShareCaptureDialogFragmentArgs
import share.ShareCaptureViewModel
import share.ShareDialogClickListener

class ShareCaptureDialogFragment : c_2() {
    private var binding: FragmentSharePhotoDialogBinding? = null
    private val galleries = ArrayList<Gallery>()
    var viewModel: ShareCaptureViewModel? = null
    private var mainActivity: MainActivity? = null

    @Suppress("DEPRECATION")
    override fun U(savedInstanceState: Bundle?) {
        super.U(savedInstanceState)
        // A host that is not a MainActivity throws ClassCastException here. A null result passes
        // the cast, but the next !! then throws.
        mainActivity = s() as MainActivity?
        val factory = ShareCaptureViewModel.Factory(mainActivity!!.application)
        viewModel = p_2(
            p(),
            factory
        ).a(ShareCaptureViewModel::class.java)
        G0(0, R.style.CustomBottomSheetDialogTheme)
        val args: ShareCaptureDialogFragmentArgs =
            ShareCaptureDialogFragmentArgs.fromBundle(p0())
        // Only one gallery is held. V binds galleries[0], so this add must have run before then.
        galleries.add(args.gallery)
        viewModel!!.actionResult.e(
            this,
            ShareCaptureObserver(
                this
            )
        )
    }

    override fun V(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewDataBinding.g(
            inflater,
            R.layout.fragment_share_photo_dialog,
            container,
            false,
            null
        )
        binding!!.setGallery(galleries[0])
        binding!!.btnShare.setOnClickListener(ShareDialogClickListener(this, 0))
        binding!!.btnEdit.setOnClickListener(ActionClickListener(this))
        binding!!.btnDelete.setOnClickListener(ShareDialogClickListener(this, 1))
        return binding!!.d
    }


    /**
     * SendIntentException propagates if the system cannot start the permission prompt.
     */
    @Throws(IntentSender.SendIntentException::class)
    fun handleDeleteException(ex: Throwable) {
        // On scoped storage, a RecoverableSecurityException carries an intent that lets the user
        // grant the delete. Its result comes back to the activity with request code 1232. Any
        // other failure takes the else branch.
        if (PermissionUtil.hasScopedStorage() && ex is RecoverableSecurityException) {
            mainActivity!!.startIntentSenderForResult(
                ex.userAction.actionIntent.intentSender,
                1232,
                null,
                0,
                0,
                0,
                null
            )
        } else {
            m2.p_2.a(binding!!.d).g()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
