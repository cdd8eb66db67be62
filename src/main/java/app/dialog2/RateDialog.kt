/*
 * Builds a themed rating dialog that cannot be cancelled, from settings collected in a nested
 * Builder. Callers set the optional fields on a Builder and pass it to the constructor. The
 * constructor inflates the data-bound layout, adds only the buttons that have text, fills the
 * title and message with fallbacks, and creates the AlertDialog once. show() then displays that
 * prebuilt dialog.
 */
package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.text.suvft.conversation.prank.R
import databinding.LayoutCustomDialogBinding
import app.theme.ThemeMode

/**
 * All work happens in init, so the builder's values are read only once. Changing the Builder after
 * construction does not affect this dialog.
 */
class RateDialog constructor(builder: Builder) {
    private val dialog: AlertDialog
    private val builder: Builder
    /**
     * Public so callers can reach the layout's views, such as textTitle and textMessage, after
     * construction.
     */
    var binding: LayoutCustomDialogBinding


    init {
        this.builder = builder
        val inflater: LayoutInflater = LayoutInflater.from(this.builder.context)

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_custom_dialog, null, false)


        // Dark is the default, so a null themeMode also gives the dark style. Only ThemeMode.Light
        // switches to the light one.
        var style = R.style.MyAlertDialogThemeDark
        if (this.builder.themeMode == ThemeMode.Light) {
            style = R.style.MyAlertDialogThemeLight
        }
        val builderDialog = AlertDialog.Builder(this.builder.context, style)

                builderDialog.setView(binding.root)

                // A button is added only when its text is non-null and non-empty. A listener set
                // without text is ignored.
                if (this.builder.positiveText != null && this.builder.positiveText!!.isNotEmpty()) {
                    builderDialog.setPositiveButton(this.builder.positiveText, this.builder.positiveListener)
                }
                if (this.builder.negativeText != null && this.builder.negativeText!!.isNotEmpty()) {
                    builderDialog.setNegativeButton(this.builder.negativeText, this.builder.negativeListener)
                }
                if (this.builder.neutralText != null && this.builder.neutralText!!.isNotEmpty()) {
                    builderDialog.setNeutralButton(this.builder.neutralText, this.builder.neutralListener)
                }

                dialog = builderDialog.create()

                // A null or empty title or message falls back to the rate_this_app or rate_me_2
                // string.
                if (this.builder.title != null && this.builder.title!!.isNotEmpty()) {
                    binding.textTitle.setText(this.builder.title)
                } else {
                    binding.textTitle.setText(R.string.rate_this_app)
                }
                if (this.builder.message != null && this.builder.message!!.isNotEmpty()) {
                    binding.textMessage.setText(this.builder.message)
                } else {
                    binding.textMessage.setText(R.string.rate_me_2)
                }

        // Back presses and taps outside the dialog do not dismiss it, so it closes through its
        // buttons.
        dialog.setCancelable(false)
    }

    fun show() = dialog.show()


    class Builder(
        //Required parameters
        val context: Context
    ) {
        var title: String?

        var message: String?

        var positiveText: String?

        var neutralText: String?

        var negativeText: String?

        var positiveListener: DialogInterface.OnClickListener?

        var negativeListener: DialogInterface.OnClickListener?

        var neutralListener: DialogInterface.OnClickListener?

        var themeMode: ThemeMode? = ThemeMode.Light

        init {
            title = null
            message = null
            positiveText = null
            neutralText = null
            negativeText = null
            positiveListener = null
            negativeListener = null
            neutralListener = null
        }
    }
}
