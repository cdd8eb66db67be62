/*
 * Holds one media item (id, path, content Uri, title) plus two UI flags, and implements Parcelable
 * by hand so the item can be put in a Bundle and restored from it.
 */
package com.torvobex.messagetroll.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Gallery(
    var itemId: Long,
    var path: String?,
    var uri: Uri?,
    var title: String?,
    var isChecked: Boolean = false,
    var isEditMode: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Gallery> =
            object : android.os.Parcelable.Creator<Gallery> {
                // Reads fields in exactly the order writeToParcel writes them; changing one side
                // alone shifts every later field.
                override fun createFromParcel(input: Parcel): Gallery? {
                    return Gallery(
                        input.readLong(),
                        input.readString(),
                        input.readParcelable(Gallery::class.java.classLoader),
                        input.readString(),
                        input.readInt() != 0,
                        input.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Gallery?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeLong(itemId)
        out.writeString(path)
        out.writeParcelable(uri, i)
        out.writeString(title)
        // Booleans are written as 1 for true and 0 for false, and are read back as != 0.
        out.writeInt(if (isChecked) 1 else 0)
        out.writeInt(if (isEditMode) 1 else 0)
    }
}
