/*
 * Queries MediaStore for the ids of external images, newest added first, and turns each id into a
 * content uri. The uris are shown in a three-column grid built in code, with Picasso filling and
 * cropping each cell. A tap calls select, which hands the item to onItemSelectedListener and may
 * then dismiss. While the listener is null, a tap can only dismiss the dialog.
 */
package mediapicker

import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.ui.dialog.mediapicker.medialoader.entity.Item

/**
 * A grid of the media store's images, newest first. A tap hands the image to
 * onItemSelectedListener; with the argument "data" = true (single select) the dialog then closes.
 */
class MediaPickerDialogFragment : DialogFragment() {
    /**
     * A plain field, so after the fragment is recreated it stays null until it is set again.
     */
    var onItemSelectedListener: OnItemSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog wide enough for the grid's three columns.
        setStyle(STYLE_NORMAL, R.style.Theme_MaterialComponents_DayNight_Dialog_MinWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val items = ArrayList<Item>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Only the _ID column is read. A null cursor skips the loop and leaves the grid empty.
        requireContext().contentResolver.query(
            uri, arrayOf(MediaStore.Images.Media._ID), null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column 0 is _ID, the only column requested. For example, id 42 becomes
                // EXTERNAL_CONTENT_URI with /42 appended.
                items.add(Item(ContentUris.withAppendedId(uri, cursor.getLong(0))))
            }
        }
        val grid = RecyclerView(requireContext())
        grid.layoutManager = GridLayoutManager(context, 3)
        grid.adapter = MediaAdapter(items)
        return grid
    }

    private fun select(item: Item) {
        onItemSelectedListener?.onItemSelected(item)
        // requireArguments throws if the dialog was shown without arguments. A missing "data" key
        // reads as false, so the dialog stays open for more picks.
        if (requireArguments().getBoolean("data")) {
            dismiss()
        }
    }

    private inner class MediaAdapter(val items: List<Item>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The root of item_media_picker must be an ImageView, because onBindViewHolder casts
            // itemView to one.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_media_picker, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            Picasso.get().load(item.uri).fit().centerCrop().into(holder.itemView as ImageView)
            // Each bind replaces the listener, so a recycled cell always selects the item it now
            // shows.
            holder.itemView.setOnClickListener { select(item) }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(item: Item?)
    }
}
