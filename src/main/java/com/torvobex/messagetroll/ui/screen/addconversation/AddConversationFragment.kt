package com.torvobex.messagetroll.ui.screen.addconversation

import action.AddFriendAction
import ads.BannerAdManager
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.ui.binding.BindingFragment
import app.dialog.ActionClickListener
import com.torvobex.messagetroll.ui.dialog.mediapicker.medialoader.entity.Item
import com.torvobex.messagetroll.util.App
import com.torvobex.messagetroll.util.PermissionUtil
import com.text.suvft.conversation.prank.R
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import conversation.AddConversationAction
import conversation.AddConversationFragmentArgs
import conversation.AddConversationObserver
import conversation.AddConversationViewModel
import conversation.ConversationErrorConsumer
import conversation.ConversationLoadedConsumer
import databinding.FragmentAddConversationBinding
import app.ui.listener.ConfirmDialogListener
import f.b_2
import g.a_2
import mediapicker.MediaPickerDialogFragment
import nativeads.NativeAdStyle
import state.AppState
import theme.AdTheme
import java.util.Locale

class AddConversationFragment :
    BindingFragment<FragmentAddConversationBinding>(),
    View.OnClickListener {
    /**
     * Built from the fragment's arguments through ArgumentsProvider, which throws if the fragment
     * has none.
     */
    private val viewModelDelegate: m2.e_2<AddConversationFragmentArgs> =
        m2.e_2(
            AddConversationFragmentArgs::class,
            ArgumentsProvider(this)
        )
    private var viewModel: AddConversationViewModel? = null
    private var imagePath: String? = null

    private val pickPermissionLauncher: e.b_2<Array<String>> =
        n0(
            b_2(),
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
            // This only clears the error once the name has non-blank text. Errors are set only in
            // onClick.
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
        binding!!.o(this)

        binding!!.myTextViewAddFriend.setOnClickListener(this)
        binding!!.btnEditAvatar.setOnClickListener(this)
        binding!!.myImageButtonBack.setOnClickListener(this)
        binding!!.myImageViewAvatar.setOnClickListener(this)
        binding!!.actionButton.setOnClickListener(ActionClickListener(this))

        // Both branches build the same native ad style and differ only in the theme chosen from
        // the dark-mode flag.
        val manager = BannerAdManager.getInstance(q0())
        if (manager.isDarkMode()) {
            val adsLayout = binding!!.nativeAdsLayout
            val style = NativeAdStyle(2)
            style.setTheme(AdTheme.Dark)
            adsLayout.setStyle(style)
        } else {
            val adsLayout = binding!!.nativeAdsLayout
            val style = NativeAdStyle(2)
            style.setTheme(AdTheme.Light)
            adsLayout.setStyle(style)
        }
    }

    private fun pickAvatar() {
        // The picker opens only after the disclaimer is accepted. Otherwise a non-cancelable
        // dialog is shown first, and agreeing is handled by ConfirmDialogListener.
        if ((mainActivity!!.application as App).isDisclaimerAccepted) {
            val bundle = Bundle()
            bundle.putBoolean("data", true)
            val singleSelectPhoto = MediaPickerDialogFragment()
            singleSelectPhoto.w0(bundle)
            singleSelectPhoto.onItemSelectedListener = object : MediaPickerDialogFragment.OnItemSelectedListener {
                override fun onItemSelected(item: Item?) {
                    // A null item throws here.
                    val uri: String = item!!.uri.toString()
                    imagePath = uri
                    if (imagePath != null) {
                        val source = Uri.parse(imagePath)
                        val options = CropImageOptions()
                        options.u = 1
                        options.v = 1
                        options.t = true
                        options.l = CropImageView.d_2.ON
                        options.i = CropImageView.c_2.OVAL
                        val activity = mainActivity!!
                        options.a()
                        options.a()
                        // Starts the crop screen with the picked image and a fixed 1:1 oval crop
                        val intent = Intent()
                        intent.setClass(activity, CropImageActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", source)
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                        // The crop is started from the activity, so its result, with request code
                        // 203, goes to the activity and not to this fragment.
                        activity.startActivityForResult(intent, 203)
                    }
                }
            }
            singleSelectPhoto.I0(u(), "PickMedia")
        } else {
            val messageNotification: String =
                N(R.string.warning_disclainmer_message)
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

    override fun h0(view: View, savedInstanceState: Bundle?) {

        viewModel!!.run {
            // State must already hold a value, or the !! throws. Status 2 is set just below before
            // loading starts, so a recreated view does not start a second load.
            if (state.d()!!.status == 2) {
                return
            }
            state.i(
                AppState(null, 2, null, null)
            )
            // Loads the conversation on the IO scheduler and delivers it on the main thread
            val itemDao = repository.itemDao!!
            val source = itemDao.getConversationById(conversationId)!!.e(fe.a_2.a)
            val mainThread = ud.a_2.a()
            val observer = zd.b_2(ConversationLoadedConsumer(this, 0), ConversationErrorConsumer(this, 0))
            // A NullPointerException passes through unchanged. Any other throwable is wrapped in a
            // NullPointerException with the original as its cause.
            try {
                source.c(be.c_2.a_2(observer, mainThread))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                a_2.b(e)
                val exception = NullPointerException("subscribeActual failed")
                exception.initCause(e)
                throw exception
            }
            disposables.c(observer)
        }
    }

    /**
     * viewModel is assigned here, and h0 dereferences it with !!, so this must run before h0.
     */
    override fun U(savedInstanceState: Bundle?) {
        super.U(savedInstanceState)
        val application = o0().application
        // Reading value goes through ArgumentsProvider and throws if the fragment has no
        // arguments.
        val conversationId = viewModelDelegate.value.conversationId
        val model = c1.p_2(
            p(),
            AddConversationViewModel.Factory(
                application,
                conversationId
            )
        )
            .a(AddConversationViewModel::class.java)
        viewModel = model
        model.state.e(
            this,
            AddConversationObserver(
                this,
                0
            )
        )
        model.conversation.e(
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
                    // name is already trimmed. Locale.ROOT keeps the lowercasing the same on every
                    // device locale, for example a Turkish one.
                    val lowerName = name.trim { it <= ' ' }.lowercase(Locale.ROOT)
                    val app = activity.application as App
                    var hasBlockedWord = false
                    for (i in 0 until app.blockedWords.size) {
                        // Padding both sides with spaces matches whole words only. With blocked
                        // word "ab", "x ab y" matches but "abc" does not. A blocked entry with
                        // spaces matches only as a whole phrase.
                        if ((" " + lowerName + " ").contains(" " + app.blockedWords[i] + " ")) {
                            hasBlockedWord = true
                            break
                        }
                    }
                    if (hasBlockedWord) {
                        binding!!.myTextInputName.setError(N(R.string.invalid_name))
                        return
                    }
                    val keyboardActivity = mainActivity!!
                    val nameView: View = binding!!.myEditTextName
                    (keyboardActivity.getSystemService("input_method") as InputMethodManager)
                        .hideSoftInputFromWindow(nameView.windowToken, 0)
                    // The trimmed name in its original case is passed on; lowerName is used only
                    // for the blocked-word check.
                    mainActivity!!.runAction(AddFriendAction(this, name))
                } else {
                    binding!!.myTextInputName.setError(
                        N(R.string.name_or_phone_require)
                    )
                }
            }
            R.id.btnEditAvatar, R.id.myImageViewAvatar -> {
                // pickAvatar runs directly only when every media permission is already granted.
                // Otherwise the launcher requests them, and its result goes to
                // AddConversationObserver.
                if (PermissionUtil.hasPermissions(s(), *PermissionUtil.getMediaPermissions())) {
                    pickAvatar()
                } else {
                    pickPermissionLauncher.a(PermissionUtil.getMediaPermissions(),null)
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
            val arguments: Bundle? = fragment.n
            return arguments
                ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }

    }

    companion object {
        const val initialIndex = 0
    }

}
