package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.b_2
import androidx.databinding.ViewDataBinding
import com.text.suvft.conversation.prank.R
import databinding.LayoutCustomDialogBinding
import theme.ThemeMode

class RateDialog constructor(builder: Builder) {
    private val dialog: b_2
    private val builder: Builder
    var binding: LayoutCustomDialogBinding


    init {
        this.builder = builder
        val inflater: LayoutInflater = LayoutInflater.from(this.builder.context)

        binding = ViewDataBinding.g(inflater, R.layout.layout_custom_dialog, null, false, null)


        // Dark is the default style: it applies for Dark, null or any mode other than Light.
        var style = R.style.MyAlertDialogThemeDark
        if (this.builder.themeMode == ThemeMode.Light) {
            style = R.style.MyAlertDialogThemeLight
        }
        val builderDialog = b_2.a_2(this.builder.context, style)

                builderDialog.a.q = binding.d

                // A button is added only when its text is non-null and non-empty; an empty string
                // drops both the button and its listener.
                if (this.builder.positiveText != null && this.builder.positiveText!!.isNotEmpty()) {
                    builderDialog.a.g = this.builder.positiveText
                    builderDialog.a.h = this.builder.positiveListener
                }
                if (this.builder.negativeText != null && this.builder.negativeText!!.isNotEmpty()) {
                    builderDialog.a.i = this.builder.negativeText
                    builderDialog.a.j = this.builder.negativeListener
                }
                if (this.builder.neutralText != null && this.builder.neutralText!!.isNotEmpty()) {
                    builderDialog.a.k = this.builder.neutralText
                    builderDialog.a.l = this.builder.neutralListener
                }

                // The dialog is built before the title and message texts are set; those calls
                // change the binding's views in place.
                dialog = builderDialog.a()

                // Null or empty title and message fall back to rate_this_app and rate_me_2.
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

        // Not cancelable, so back press and outside touch do not close the dialog; only its
        // buttons do.
        dialog.setCancelable(false)
    }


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

        /**
         * Every optional field starts null, so an untouched Builder gives the default texts and no
         * buttons.
         */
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
