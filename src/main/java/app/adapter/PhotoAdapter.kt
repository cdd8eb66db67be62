/*
 * Binds each Gallery in the shared, mutable list to a grid cell. Picasso loads the item's uri
 * cropped to fill the cell, and the check icon follows the item's isEditMode and isChecked flags.
 * The flags are read only when a cell is bound, so code that changes them must notify the adapter
 * before the grid shows the change.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.data.model.Gallery

/** Grid of [galleries]; in edit mode each cell shows whether it is checked. */
class PhotoAdapter(
    private val galleries: MutableList<Gallery>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<PhotoAdapter.PhotoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
        PhotoHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo_grid, parent, false))

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        val gallery = galleries[position]
        Picasso.get().load(gallery.uri).fit().centerCrop().into(holder.image)
        // The image is set whether or not the check is visible, so a recycled holder never keeps
        // the previous item's checked state.
        holder.check.visibility = if (gallery.isEditMode) View.VISIBLE else View.GONE
        holder.check.setImageResource(if (gallery.isChecked) R.drawable.ic_checkbox else R.drawable.ic_checkbox_out)
        // adapterPosition is read at click time rather than captured, so the index stays right
        // after items move; it is RecyclerView.NO_POSITION (-1) if the holder has left the
        // adapter.
        holder.itemView.setOnClickListener { listener.onItemClick(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = galleries.size

    class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout that lacks these ids fail when the holder is built, not later on
         * bind.
         */
        val image: ImageView = view.findViewById<ImageView>(R.id.photoImage)!!
        val check: ImageView = view.findViewById<ImageView>(R.id.photoCheck)!!
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
