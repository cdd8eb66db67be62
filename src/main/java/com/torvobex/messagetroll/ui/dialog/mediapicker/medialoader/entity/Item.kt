package com.torvobex.messagetroll.ui.dialog.mediapicker.medialoader.entity

import android.net.Uri

/** One image of the media store, as the media picker lists it. */
class Item(val uri: Uri)
