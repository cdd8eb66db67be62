/*
 * Shows a randomly styled dialog that promotes a link described by a DudeModel passed in the
 * fragment arguments. onCreateDialog picks a layout variant and a color index, looks up layout and
 * drawable resources by built names, and fills the text and icon from the model. It then wraps the
 * view in a transparent AlertDialog. onClick either opens the model's link, filling placeholders
 * unless in force mode, or just closes. A rotation detaches and reattaches the fragment, which
 * rebuilds its view.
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
import com.helper.data.model.DudeModel
import com.squareup.picasso.Picasso
import com.text.suvft.conversation.prank.R
import db.DataCleaner
import db.RandomUtil

class SuggestAppDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateDialog and used to select the layout and top-image names. For example,
     * variant 2 gives layout dialog_suggest_app_2.
     */
    var variant = 1
    lateinit var titleView: TextView
    lateinit var messageView: TextView
    lateinit var iconView: ImageView
    var topImageView: ImageView? = null
    lateinit var actionButton: Button
    lateinit var dudeModel: DudeModel
    var forceUpdate = false
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        variant = RandomUtil.randomInt(1, 2)
        val inflater = LayoutInflater.from(requireActivity())
        // Resources are found by name at runtime, so each variant layout must exist under this
        // name and contain every id looked up below. The casts to non-null types throw if a view
        // is missing.
        val view = inflater.inflate(resources.getIdentifier("dialog_suggest_app_$variant", "layout", requireContext().packageName),null)
        actionButton = view.findViewById<View>(R.id.myButtonAction) as Button
        titleView = view.findViewById<View>(R.id.myTextViewTitle) as TextView
        messageView = view.findViewById<View>(R.id.myTextViewDes) as TextView
        iconView = view.findViewById<View>(R.id.myImageViewIcon) as ImageView
        // Only the top image is optional, because the nullable cast lets a variant layout leave it
        // out.
        topImageView = view.findViewById<View>(R.id.myImageViewTop) as ImageView?
        val colorIndex = RandomUtil.randomInt(1, 3)
        // With variant 1 and colorIndex 3 this loads bg_top_dialog_1_3, and the button below gets
        // button_selector_round_positive_3, so the image and button share one color.
        if (topImageView != null) topImageView!!.setImageResource(
            resources.getIdentifier(
                java.lang.String.format("bg_top_dialog_%d_%d", variant, colorIndex),
                "drawable", requireContext().packageName
            )
        )
        view.findViewById<View>(R.id.myImageButtonClose).setOnClickListener(this)
        actionButton.setOnClickListener(this)
        actionButton.setBackgroundResource(resources.getIdentifier("button_selector_round_positive_$colorIndex", "drawable",
            requireContext().packageName
            ))
        // The arguments are required: key_Data must hold a DudeModel or the !! throws. A missing
        // KEY_FORCE reads as false.
        dudeModel = requireArguments().getParcelable<DudeModel>("key_Data")!!
        forceUpdate = requireArguments().getBoolean("KEY_FORCE")
        titleView.text = dudeModel.getTitle()
        messageView.text = dudeModel.getDescription()
        actionButton.text = dudeModel.getButtonText()

        // Force mode hides the icon. Otherwise a null or empty icon URL shows the placeholder, and
        // a URL load shows the placeholder while loading and on error.
        if (forceUpdate) {
            iconView.visibility = View.GONE
        } else {
            iconView.visibility = View.VISIBLE
            if (dudeModel.getIconUrl() != null && dudeModel.getIconUrl() != "") {
                val requestCreator = Picasso.get().load(dudeModel.getIconUrl()!!)
                requestCreator.placeholder(R.drawable.ic_placeholding)
                requestCreator.error(R.drawable.ic_placeholding)
                requestCreator.into(iconView, null)
            } else {
                val requestCreator =Picasso.get().load(R.drawable.ic_placeholding)
                requestCreator.into(iconView, null)
            }
        }
        val builderDialog = AlertDialog.Builder(requireActivity(), R.style.MyTransparentDialogUpdate)
        builderDialog.setView(view)
        return builderDialog.create()
    }


    override fun onClick(v: View) {
        if (v.id == R.id.myButtonAction) {
            var strAction = dudeModel.getLink()
            // Placeholders are replaced, case-sensitively, only outside force mode. For example, a
            // link ending ?s={SOURCE}&t={ADS_TYPE} becomes ?s=1&t=native. In force mode the link
            // is passed on unchanged.
            if (!forceUpdate) {
                strAction = strAction!!.replace("{SOURCE}", "1", ignoreCase = false)
                strAction = strAction.replace("{ADS_TYPE}", "native", ignoreCase = false)
            }
            DataCleaner.openUrl(requireActivity(), strAction)

            dismiss()
        } else if (v.id == R.id.myImageButtonClose) {
            dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
            try {

                parentFragmentManager.beginTransaction().apply {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Turning reordering off keeps the detach and attach as two real steps
                        // instead of letting the transaction merge them away.
                        setReorderingAllowed(false)
                    }

                    detach(this@SuggestAppDialogFragment)

                    attach(this@SuggestAppDialogFragment)

                    commit()
                }


            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
