/*
 * Fragment with a name field, an avatar picker and a native ad area, tied to the conversation
 * named by the conversationId argument. onCreate builds the view model for that id and observes
 * its state and loadedConversation. onViewCreated then starts a one-off database load of the
 * conversation. Tapping the avatar first checks media permissions, then whether the disclaimer was
 * accepted, then opens the media picker and sends the chosen image to a square oval crop. The add
 * button checks the name against the app's blocked words before handing it to MainActivity.
 */
package com.torvobex.messagetroll.ui.screen.addconversation

import app.gallery.MultiActionCallback
import app.preferences.AppPreferences
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import app.ui.binding.BindingFragment
import app.dialog.ActionClickListener
import com.torvobex.messagetroll.ui.dialog.mediapicker.medialoader.entity.Item
import com.torvobex.messagetroll.util.App
import com.torvobex.messagetroll.util.PermissionUtil
import com.squareup.picasso.Picasso
import com.text.suvft.conversation.prank.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import conversation.AddConversationAction
import conversation.AddConversationFragmentArgs
import conversation.AddConversationObserver
import conversation.AddConversationViewModel
import editor.ErrorConsumer
import editor.SuccessConsumer
import databinding.FragmentAddConversationBinding
import app.ui.listener.ConfirmDialogListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import model.Conversation
import mediapicker.MediaPickerDialogFragment
import app.ads.NativeAdsStyle
import app.model.AppState
import app.theme.ThemeMode
import java.util.Locale

class AddConversationFragment :
    BindingFragment<FragmentAddConversationBinding>(),
    View.OnClickListener {
    /**
     * Arguments are parsed from the fragment's Bundle on first access to value; ArgumentsProvider
     * throws if no Bundle is set.
     */
    private val argsLazy: NavArgsLazy<AddConversationFragmentArgs> =
        NavArgsLazy(
            AddConversationFragmentArgs::class,
            ArgumentsProvider(this)
        )
    @JvmField var viewModel: AddConversationViewModel? = null
    /**
     * First holds the picked image Uri as text, then the cropped Uri once onAvatarCropped runs.
     */
    @JvmField var imagePath: String? = null

    /**
     * Registered while the field is initialized, before the fragment is created, as the Activity
     * Result API requires. The grant result goes to AddConversationObserver with index 1.
     */
    private val pickPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            AddConversationObserver(
                this,
                1
            )
        )

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_conversation
    }

    override fun setupViews() {
        binding!!.myEditTextName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(sequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            // Clears the name error once the trimmed text is non-empty; emptying the field does
            // not set the error again here.
            override fun afterTextChanged(editable: Editable) {
                binding!!.run {
                    if (this.myEditTextName.text.toString().trim()
                            .isNotEmpty()
                    ) {
                        myTextInputName.setError(null)
                    }
                }
            }
        })
        binding!!.setLoading(false);
        // Needed for LiveData expressions in the layout to refresh the views.
        binding!!.lifecycleOwner = this

        binding!!.myTextViewAddFriend.setOnClickListener(this)
        binding!!.btnEditAvatar.setOnClickListener(this)
        binding!!.myImageButtonBack.setOnClickListener(this)
        binding!!.myImageViewAvatar.setOnClickListener(this)
        binding!!.actionButton.setOnClickListener(ActionClickListener(this))

        val manager = AppPreferences.getInstance(requireContext())
        // Both branches build the same style and differ only in theme, which follows the stored
        // dark mode preference.
        if (manager.isDarkMode()) {
            val adsLayout = binding!!.nativeAdsLayout
            val style = NativeAdsStyle(2)
            style.setTheme(ThemeMode.Dark)
            adsLayout.setStyle(style)
        } else {
            val adsLayout = binding!!.nativeAdsLayout
            val style = NativeAdsStyle(2)
            style.setTheme(ThemeMode.Light)
            adsLayout.setStyle(style)
        }
    }

    fun pickAvatar() {
        // Without an accepted disclaimer the picker is not opened; a warning dialog is shown
        // instead, and its agree button goes to ConfirmDialogListener.
        if ((mainActivity!!.application as App).isDisclaimerAccepted) {
            val bundle = Bundle()
            bundle.putBoolean("data", true)
            val singleSelectPhoto = MediaPickerDialogFragment()
            singleSelectPhoto.arguments = bundle
            singleSelectPhoto.onItemSelectedListener = object : MediaPickerDialogFragment.OnItemSelectedListener {
                override fun onItemSelected(item: Item?) {
                    // item!! throws if the picker reports no item. imagePath is set to the
                    // uncropped Uri before the crop starts.
                    val uri: String = item!!.uri.toString()
                    imagePath = uri
                    if (imagePath != null) {
                        val source = Uri.parse(imagePath)
                        val options = CropImageOptions()
                        // A 1 by 1 ratio with fixAspectRatio keeps the crop square, and the oval
                        // shape makes the result round.
                        options.aspectRatioX = 1
                        options.aspectRatioY = 1
                        options.fixAspectRatio = true
                        options.guidelines = CropImageView.Guidelines.ON
                        options.cropShape = CropImageView.CropShape.OVAL
                        val activity = mainActivity!!
                        // Starts the crop screen with the picked image and a fixed 1:1 oval crop
                        val intent = Intent()
                        intent.setClass(activity, CropImageActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", source)
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                        // Started from the activity, not the fragment, so the crop result is
                        // delivered to MainActivity.
                        activity.startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
                    }
                }
            }
            singleSelectPhoto.show(parentFragmentManager, "PickMedia")
        } else {
            val messageNotification: String =
                getString(R.string.warning_disclainmer_message)
            // Not cancelable, so the dialog closes only through the cancel or agree button.
            val builder = AlertDialog.Builder(mainActivity, R.style.MyAlertDialog)
            builder.setTitle(R.string.warning_disclainmer_title)
            builder.setMessage(messageNotification).setCancelable(false)
            builder.setNegativeButton(
                R.string.cancel_str
            ) { dialog, _ -> dialog.cancel() }
            builder.setPositiveButton(R.string.agree_str, ConfirmDialogListener(this))
            val alert: AlertDialog = builder.create()
            alert.show()
        }
    }

    /** Shows the cropped avatar (request 203, handed on by MainActivity) and keeps it for saving. */
    fun onAvatarCropped(uri: Uri) {
        imagePath = uri.toString()
        Picasso.get().load(uri).into(binding.myImageViewAvatar)
        binding.setHasAvatar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel!!.run {
            // state must already hold a value, or !! throws. If its status is 2 the method returns
            // early. Otherwise the status is set to 2 before subscribing, so a repeat call while
            // it stays 2 starts no second load.
            if (state.value!!.status == 2) {
                return
            }
            state.setValue(
                AppState(null, 2, null, null)
            )
            // Loads the conversation on the IO scheduler and delivers it on the main thread
            val itemDao = repository.itemDao
            // The query runs on the IO scheduler and its result is delivered on the main thread,
            // to SuccessConsumer or ErrorConsumer.
            val source = itemDao.getConversationById(conversationId).subscribeOn(Schedulers.io())
            val mainThread = AndroidSchedulers.mainThread()
            val observer = ConsumerSingleObserver<Conversation>(SuccessConsumer(this, 0), ErrorConsumer(this, 0))
            // A NullPointerException passes through unchanged, and throwIfFatal rethrows fatal
            // errors such as VirtualMachineError. Any other throwable is wrapped in a
            // NullPointerException that keeps it as the cause.
            try {
                source.observeOn(mainThread).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                val exception = NullPointerException("subscribeActual failed")
                exception.initCause(e)
                throw exception
            }
            // The observer is kept in disposables, so clearing that container cancels the query if
            // it has not finished.
            disposables.add(observer)
        }
    }

    /**
     * viewModel is assigned here, and onViewCreated dereferences it with !!, so this runs first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        val conversationId = argsLazy.value.conversationId
        // On recreation the store returns the existing model, so the conversationId given the
        // first time is the one kept.
        val model = ViewModelProvider(
            viewModelStore,
            AddConversationViewModel.Factory(
                application,
                conversationId
            )
        )
            .get(AddConversationViewModel::class.java)
        viewModel = model
        // Both observers are tied to the fragment's lifecycle, not its view's, so they stay
        // registered while the view is destroyed and recreated.
        model.state.observe(
            this,
            AddConversationObserver(
                this,
                0
            )
        )
        model.loadedConversation.observe(
            this,
            AddConversationAction(
                this,
                1
            )
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.myImageButtonBack -> {
                // Hides the keyboard from the name field before AddConversationAction index 0 runs
                // through MainActivity.
                val activity = mainActivity!!
                val nameView: View = binding!!.myEditTextName
                (activity.getSystemService("input_method") as InputMethodManager)
                    .hideSoftInputFromWindow(nameView.windowToken, 0)
                mainActivity!!.runAction(AddConversationAction(this, 0))
            }
            R.id.myTextViewAddFriend -> {
                val name: String = binding!!.myEditTextName.text.toString().trim()
                if (name.isNotEmpty()) {
                    val activity = mainActivity!!
                    // Padding with spaces makes the check match whole words only. With blocked
                    // word "ab", the name "Ab cd" becomes " ab cd ", which contains " ab ", but
                    // "abc" does not match.
                    val lowerName = name.trim { it <= ' ' }.lowercase(Locale.ROOT)
                    val app = activity.application as App
                    var hasBlockedWord = false
                    for (i in 0 until app.blockedWords.size) {
                        if ((" " + lowerName + " ").contains(" " + app.blockedWords[i] + " ")) {
                            hasBlockedWord = true
                            break
                        }
                    }
                    // A match sets the error and returns, so the name is not handed on.
                    if (hasBlockedWord) {
                        binding!!.myTextInputName.setError(getString(R.string.invalid_name))
                        return
                    }
                    val keyboardActivity = mainActivity!!
                    val nameView: View = binding!!.myEditTextName
                    (keyboardActivity.getSystemService("input_method") as InputMethodManager)
                        .hideSoftInputFromWindow(nameView.windowToken, 0)
                    // The trimmed name keeps its original case; the lowercased copy is used only
                    // for the blocked word check.
                    mainActivity!!.runAction(MultiActionCallback(this, name))
                } else {
                    // A name that is empty or only whitespace gets this error instead.
                    binding!!.myTextInputName.setError(
                        getString(R.string.name_or_phone_require)
                    )
                }
            }
            R.id.btnEditAvatar, R.id.myImageViewAvatar -> {
                // Opens the picker at once when every media permission is granted; otherwise it
                // requests them, and the launcher's callback handles the answer.
                if (PermissionUtil.hasPermissions(activity, *PermissionUtil.getMediaPermissions())) {
                    pickAvatar()
                } else {
                    pickPermissionLauncher.launch(PermissionUtil.getMediaPermissions(),null)
                }
            }
        }
    }

    /**
     * This class returns the fragment's arguments and throws if there are none
     * @param fragment Fragment
     */
    private class ArgumentsProvider constructor(private val fragment: Fragment) :
        () -> Bundle {
        override fun invoke(): Bundle {
            val arguments: Bundle? = fragment.arguments
            return arguments
                ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }

    }

    companion object {
        const val initialIndex = 0
    }

}
