/*
 * Wires the menu rows to click listeners: MenuClickListener modes 0 to 2 and MenuShareListener
 * modes 0 to 2, plus the policy text, which opens a dialog. The permission launcher stores a
 * navigation to My photo as the activity's pending action, then passes the result to a
 * DispatchCallback. The promo card observes the server's promo list. Each answer reloads the
 * native ad and stores the first promo app in a Ref that both the action button's and the footer's
 * listeners read at click time. openPromoLink clicks a DudeClickListener built for one given app.
 */
package com.torvobex.messagetroll.ui.screen.menu

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import a6.TimeUtil
import app.ads.NativeAdsStyle
import app.binding.PrivacyBinding
import app.dialog.PrivacyPolicyDialog
import app.gallery.DispatchCallback
import app.preferences.AppPreferences
import app.theme.ThemeMode
import app.ui.binding.BindingFragment
import com.helper.data.model.DudeModel
import com.squareup.picasso.Picasso
import com.text.suvft.conversation.prank.R
import db.AppInfoManager
import e7.DudeClickListener
import e7.MenuClickListener
import e7.MenuShareListener
import e7.SettingClickListener
import kotlin.jvm.internal.Ref

/**
 * The main menu: start, my photo, settings, rate, share, the privacy policy and a promo app of
 * the maker's server.
 */
class MenuFragment : BindingFragment<PrivacyBinding>() {

    /**
     * Asked by MenuClickListener mode 1; on grant My photo opens, a denial goes as MainActivity's do.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Stored before the dispatch below, since that dispatch is what acts on the grant;
            // each new result overwrites the previous action.
            mainActivity.pendingAction = Runnable { findNavController().navigate(TimeUtil.toMyPhoto()) }
            DispatchCallback(mainActivity).onActivityResult(it)
        }

    override fun getLayoutId(): Int = R.layout.fragment_menu

    override fun setupViews() {
        binding.startLayout.setOnClickListener(MenuClickListener(this, 0))
        binding.photoLayout.setOnClickListener(MenuClickListener(this, 1))
        binding.root.setOnClickListener(MenuClickListener(this, 2))
        binding.settingLayout.setOnClickListener(MenuShareListener(this, 0))
        binding.rateLayout.setOnClickListener(MenuShareListener(this, 1))
        binding.shareLayout.setOnClickListener(MenuShareListener(this, 2))
        binding.policyText.setOnClickListener { showPrivacyPolicy() }

        // Style 1 takes the dark or light theme from the stored setting once; the same style
        // object is reused on every ad load below.
        val style = NativeAdsStyle(1)
        style.setTheme(if (AppPreferences.getInstance(requireContext()).isDarkMode()) ThemeMode.Dark else ThemeMode.Light)

        // The ad card and the promo card (the first promo app) fill when the server answers.
        val root = binding.root
        val footer = root.findViewById<View>(R.id.footer)!!
        val actionButton = root.findViewById<TextView>(R.id.myButtonAction)!!
        // The listeners are built before any server answer, so they share this holder and read
        // element when clicked: null until an answer arrives, or when the list is empty.
        val dudeModel = Ref.ObjectRef<DudeModel>()
        actionButton.setOnClickListener(DudeClickListener(this, dudeModel))
        footer.setOnClickListener(SettingClickListener(this, dudeModel))
        AppInfoManager.getAppInfoInstance(requireContext()).dudes.observe(viewLifecycleOwner) { dudeData ->
            binding.nativeAdsLayout.load(style)
            // A null answer, a null list and an empty list all give null, which hides the footer.
            val dude = dudeData?.dudes?.firstOrNull()
            dudeModel.element = dude
            footer.visibility = if (dude == null) View.GONE else View.VISIBLE
            if (dude != null) {
                root.findViewById<TextView>(com.unity3d.ads.R.id.title)!!.text = dude.getTitle()
                root.findViewById<TextView>(R.id.description)!!.text = dude.getDescription()
                actionButton.text = dude.getButtonText()
                // With a null or blank URL no load is started, so the icon view keeps whatever it
                // showed before.
                if (!dude.getIconUrl().isNullOrBlank()) {
                    Picasso.get().load(dude.getIconUrl()).into(root.findViewById<ImageView>(com.unity3d.ads.R.id.icon)!!)
                }
            }
        }
    }

    private fun showPrivacyPolicy() {
        val dialog = PrivacyPolicyDialog()
        dialog.arguments = Bundle().apply { putBoolean("Data", false) }
        // Cancel and accept act the same here: each only closes the dialog.
        dialog.listener = object : PrivacyPolicyDialog.PrivacyListener {
            override fun onCancel() = dialog.dismiss()
            override fun onAccept() = dialog.dismiss()
        }
        // childFragmentManager ties the dialog to this fragment rather than to the activity.
        dialog.show(childFragmentManager, "PrivacyPolicy")
    }

    /**
     * Opens the promo app's link with {SOURCE} and {ADS_TYPE} filled.
     */
    fun openPromoLink(dude: DudeModel?) {
        // A null app does nothing; otherwise a listener is made on the spot for that app and
        // clicked with no view.
        if (dude != null) DudeClickListener(requireContext(), dude).onClick(null)
    }
}
