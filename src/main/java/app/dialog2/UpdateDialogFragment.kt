/*
 * Shows an update prompt driven by the app info that AppInfoManager returns. Its force_update flag
 * decides both the message and how closing behaves. onCreateDialog fills a fixed layout with a
 * random color scheme and one of two messages. onClick either opens the update target or closes,
 * and in forced mode both paths end the app instead of dismissing. Rotation detaches and
 * reattaches the fragment so its view is rebuilt.
 */
package app.dialog2

import android.app.Dialog
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.helper.data.network.model.sub.AppInFor
import com.text.suvft.conversation.prank.R
import db.AppInfoManager
import db.DataCleaner
import db.RandomUtil

class UpdateDialogFragment : DialogFragment(), View.OnClickListener {
    lateinit var titleView: TextView
    lateinit var messageView: TextView
    lateinit var appInfo: AppInFor
    var topImageView: ImageView? = null
    lateinit var updateButton: Button
    var appInfoManager: AppInfoManager? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_update, null)

        appInfoManager = AppInfoManager.getAppInfoInstance(requireContext())
        // The app info must already be available, because a null result makes the !! throw while
        // the dialog is being built.
        appInfo = appInfoManager!!.getAppInfo()!!


        titleView = dialogView.findViewById<View>(R.id.myTextViewTitle) as TextView
        messageView = dialogView.findViewById<View>(R.id.myTextViewMsg) as TextView
        updateButton =dialogView.findViewById<View>(R.id.myButtonUpdate) as Button
        dialogView.findViewById<View>(R.id.myImageButtonClose).setOnClickListener(this)
        topImageView = dialogView.findViewById<View>(R.id.myImageViewTop) as ImageView?
        updateButton.setOnClickListener(this)

        val colorIndex = RandomUtil.randomInt(1, 3)
        // The top image always uses the variant 1 name, so colorIndex 2 loads bg_top_dialog_1_2.
        topImageView?.setImageResource(
            resources.getIdentifier(
                java.lang.String.format(
                    "bg_top_dialog_1_%d",
                    colorIndex
                ), "drawable", requireContext().packageName
            )
        )

        updateButton.setBackgroundResource(
            resources.getIdentifier(
                "button_selector_round_positive_$colorIndex",
                "drawable",
                requireContext().packageName
            )
        )
        titleView.text = getString(R.string.new_version)
        // A force_update of 0 means the update is optional. Any other value, not only 1, is
        // treated as forced.
        if (appInfo.getForce_update() == 0) {
            messageView.text = getString(R.string.suggest_update)
        } else messageView.text = getString(R.string.force_update)

        val builderDialog = AlertDialog.Builder(requireActivity(), R.style.MyTransparentDialogUpdate)
        builderDialog.setView(dialogView)
        return builderDialog.create()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.myImageButtonClose) {
            // In forced mode, closing finishes the activity and ends the process with
            // System.exit(0), so the app cannot be used past this dialog.
            if (appInfo.getForce_update() != 0) {
                requireActivity().finish()
                System.exit(0)
            } else dismiss()
        } else if (v.id == R.id.myButtonUpdate) {
            // A non-empty nextone value is opened as a URL. Otherwise the app page for this
            // package is opened.
            if (appInfo.getNextone() != null && appInfo.getNextone()!!.isNotEmpty()) {
                DataCleaner.openUrl(requireContext(), appInfo.getNextone()!!)
            } else {
                DataCleaner.openAppPage(requireContext(), requireActivity().packageName)
            }
            if (appInfo.getForce_update() != 0) {
                requireActivity().finish()
                System.exit(0)
            } else dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // Detaching and reattaching in one transaction tears down and rebuilds the fragment's view
        // for the new orientation. Any exception is only printed.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
            try {

                parentFragmentManager.beginTransaction().apply {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Reordering is turned off so the detach and attach run as written rather
                        // than being merged.
                        setReorderingAllowed(false)
                    }

                    detach(this@UpdateDialogFragment)

                    attach(this@UpdateDialogFragment)

                    commit()
                }


            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    companion object {
        private var instance: UpdateDialogFragment? = null

    }
}
