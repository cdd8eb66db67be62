package app.dialog

import androidx.fragment.app.DialogFragment

/** A notice dialog; its button (ActionClickListener kind 3) only closes it. */
class NoticeDialog : DialogFragment()
