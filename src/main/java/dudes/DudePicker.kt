/*
 * Subscribes to the server's promo apps when the fragment is created. showDudes opens a
 * SuggestAppDialogFragment for the first promo app in dudeData, and the hosting activity finishes
 * once that dialog is destroyed.
 */
package dudes

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ads.BaseFragment
import app.dialog2.SuggestAppDialogFragment
import app.gallery.DispatchCallback
import models.DudeData

/**
 * Shows the server's promo apps in the ad screen; the screen closes with the dialog.
 */
class DudePicker : BaseFragment() {
    var dudeData: DudeData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadAd()
    }

    override fun loadAd() {
        dataSource.dudes.observe(this, DispatchCallback(this))
    }

    fun showDudes() {
        // The tag check stops a second call from stacking another dialog on top of the first.
        if (childFragmentManager.findFragmentByTag("SuggestApp") != null) return
        val dialog = SuggestAppDialogFragment()
        dialog.arguments = Bundle().apply {
            // dudeData and its list must be set and non-empty by now, or this line throws.
            putParcelable("key_Data", dudeData!!.dudes!![0])
            putBoolean("KEY_FORCE", false)
        }
        // Watches the dialog's own lifecycle, so closing the dialog ends the whole screen.
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) hostActivity?.finish()
        })
        dialog.show(childFragmentManager, "SuggestApp")
    }
}
