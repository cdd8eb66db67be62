/*
 * Dialog that shows one Gallery item taken from its navigation arguments, with share, edit and
 * delete buttons. onCreate builds the view model, stores the argument in galleries and observes
 * actionResult through ShareCaptureObserver. onCreateView then binds galleries[0] and attaches the
 * button listeners. handleDeleteException either launches the system consent screen through
 * MainActivity or closes the dialog.
 */
package com.torvobex.messagetroll.ui.dialog.share

import androidx.fragment.app.DialogFragment
import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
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

class ShareCaptureDialogFragment : DialogFragment() {
    private var binding: FragmentSharePhotoDialogBinding? = null
    @JvmField val galleries = ArrayList<Gallery>()
    var viewModel: ShareCaptureViewModel? = null
    @JvmField var mainActivity: MainActivity? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host is not MainActivity, and the !! on the
        // next line throws if the fragment has no activity.
        mainActivity = activity as MainActivity?
        val factory = ShareCaptureViewModel.Factory(mainActivity!!.application)
        // The model is scoped to this dialog's own viewModelStore, so it lives only as long as the
        // dialog.
        viewModel = ViewModelProvider(
            viewModelStore,
            factory
        ).get(ShareCaptureViewModel::class.java)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        val args: ShareCaptureDialogFragmentArgs =
            ShareCaptureDialogFragmentArgs.fromBundle(requireArguments())
        // Only one gallery is held. onCreateView binds galleries[0], so this add must run first.
        galleries.add(args.gallery)
        viewModel!!.actionResult.observe(
            this,
            ShareCaptureObserver(
                this
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_share_photo_dialog,
            container,
            false,
            null
        )
        binding!!.setGallery(galleries[0])
        // Share and delete use the same listener class, told apart by index 0 and 1.
        binding!!.btnShare.setOnClickListener(ShareDialogClickListener(this, 0))
        binding!!.btnEdit.setOnClickListener(ActionClickListener(this))
        binding!!.btnDelete.setOnClickListener(ShareDialogClickListener(this, 1))
        return binding!!.root
    }


    @Throws(IntentSender.SendIntentException::class)
    fun handleDeleteException(ex: Throwable) {
        // On scoped storage, deleting media the app does not own throws
        // RecoverableSecurityException. Its intent sender shows the system consent prompt, and the
        // answer comes back to MainActivity under REQUEST_DELETE.
        if (PermissionUtil.hasScopedStorage() && ex is RecoverableSecurityException) {
            mainActivity!!.startIntentSenderForResult(
                ex.userAction.actionIntent.intentSender,
                MainActivity.REQUEST_DELETE,
                null,
                0,
                0,
                0,
                null
            )
        } else {
            // Any other failure closes the dialog without retrying.
            findNavController().navigateUp()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
