package app.ui.listener

import android.content.DialogInterface
import com.torvobex.messagetroll.mainactivity.MainActivity
import com.torvobex.messagetroll.ui.screen.editmessage.EditMessageFragment
import com.torvobex.messagetroll.ui.screen.facetime.FaceTimeFragment
import com.torvobex.messagetroll.util.App

/**
 * Kind 0 closes the activity. Kinds 1 and 2 record the accepted disclaimer and open an image
 * picker. Each cast depends on the kind set by the constructor.
 */
class DismissDialogListener : DialogInterface.OnClickListener {

    // Selects which kind of owner the click is handled for
    val kind: Int
    val owner: Any

    constructor(owner: MainActivity) {
        this.kind = 0
        this.owner = owner
    }

    constructor(owner: EditMessageFragment) {
        this.kind = 1
        this.owner = owner
    }

    constructor(owner: FaceTimeFragment)  {
        this.kind = 2
        this.owner = owner
    }


    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                val mainActivity = owner as MainActivity
                mainActivity.finish()
            }

            1 -> {
                val editMessageFragment = owner as EditMessageFragment
                (editMessageFragment.mainActivity!!.application as App).isDisclaimerAccepted = true
                // The agreement is stored before pickImage, so later picks skip the
                // disclaimer.
                editMessageFragment.pickImage()
            }

            2 -> {
                val faceTimeFragment = (owner as FaceTimeFragment)
                (faceTimeFragment.mainActivity!!.application as App).isDisclaimerAccepted = true
                faceTimeFragment.pickImage()
            }
        }
    }
}
