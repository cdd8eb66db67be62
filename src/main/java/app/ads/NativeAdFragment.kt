/*
 * Shows one ad item from the data source in one of two randomly chosen layouts, placed inside a
 * FrameLayout that the fragment creates itself. onCreate picks the layout index, and onCreateView
 * builds the container and calls inflateLayout. inflateLayout binds the views, tints the action
 * button with a random palette color, and then fills the views through loadAd or shows the
 * fallback. currentPos is chosen once and then kept, so rebuilding the view on a configuration
 * change shows the same item again. The close button goes back, while the action button or root
 * opens the item's origin URL with its placeholders filled in.
 */
package app.ads

import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.text.suvft.conversation.prank.R
import db.DataCleaner
import db.RandomUtil
import ma.ColorPalette

class NativeAdFragment : BaseFragment(), OnClickListener {

    var myImageViewbg: ImageView? = null

    var myButtonAction: Button? = null
    var myTextViewTitle: TextView? = null
    var myTextViewDes: TextView? = null
    var ratingBar: RatingBar? = null
    var myImageViewIcon: ImageView? = null

    var layoutPos = 0
    val arr = intArrayOf(
        R.layout.fragment_style_4_1,
        R.layout.fragment_style_4_2
    )
    /**
     * -1 means no item has been chosen yet. loadAd picks an index once and reuses it after that,
     * and onClick ignores action clicks while it is still -1.
     */
    var currentPos = -1

    override fun loadAd() {
        if (currentPos == -1) {
            // This is reached only from inflateLayout after the list was checked to be non-empty,
            // so the bounds 0 and size minus 1 never go negative.
            currentPos = RandomUtil.randomInt(0, dataSource!!.items()!!.size - 1)
        }
        myButtonAction!!.text = dataSource!!.items()!![currentPos].callToAction()
        myTextViewTitle!!.text = dataSource!!.items()!![currentPos].title()
        myTextViewDes!!.text = dataSource!!.items()!![currentPos].description()
        ratingBar!!.rating = dataSource!!.items()!![currentPos].rating()
        ratingBar!!.stepSize = 0.1f
        val iconRequest = Picasso.get()
            .load(dataSource!!.items()!![currentPos].imageUrl())
        // The placeholder and error use the same drawable, so a failed image looks the same as one
        // that is still loading.
        iconRequest.placeholder(R.drawable.ic_placeholding)
        iconRequest.error(R.drawable.ic_placeholding)
        iconRequest.into(myImageViewIcon!!, null)
        val backgroundRequest = Picasso.get()
            .load(dataSource!!.items()!![currentPos].iconUrl())
        backgroundRequest.placeholder(R.drawable.ic_placeholding)
        backgroundRequest.error(R.drawable.ic_placeholding)
        backgroundRequest.into(myImageViewbg!!, null)
    }

    fun inflateLayout() {
        // Clearing the container first means a second call replaces the old view instead of
        // stacking a new one on top of it.
        container!!.removeAllViews()
        val layout = arr[layoutPos]
        val view = layoutInflater!!.inflate(layout, null, false)
        myImageViewbg = view.findViewById(R.id.myImageViewbg)
        view.findViewById<View>(R.id.myButtonClose).setOnClickListener(this)
        myButtonAction = view.findViewById(R.id.myButtonAction)
        myButtonAction!!.setOnClickListener(this)
        view.findViewById<View>(R.id.root).setOnClickListener(this)
        // BlendModeColorFilter needs API 29 (Q). Older versions use the PorterDuff overload with
        // the same SRC_ATOP mode and the same way of choosing a color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val colors = ColorPalette.colors
            val randomInt = RandomUtil.randomInt(0, colors.size - 1)
            myButtonAction!!.background
                .setColorFilter(
                    BlendModeColorFilter(
                        ContextCompat.getColor(requireContext(), colors[randomInt]),
                        BlendMode.SRC_ATOP
                    )
                )
        } else {
            val colors2 = ColorPalette.colors
            val randomInt2 = RandomUtil.randomInt(0, colors2.size - 1)
            myButtonAction!!.background
                .setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        colors2[randomInt2]
                    ), PorterDuff.Mode.SRC_ATOP
                )
        }
        myTextViewTitle = view.findViewById(R.id.myTextViewTitle)
        myTextViewDes = view.findViewById(R.id.myTextViewDes)
        ratingBar = view.findViewById(R.id.ratingBar)
        ratingBar!!.stepSize = 0.1f
        myImageViewIcon = view.findViewById(R.id.myImageViewIcon)

        // loadAd runs only with a non-empty list, because its random pick and indexing need at
        // least one item.
        if (dataSource == null || dataSource!!.items().isNullOrEmpty()) {
            showFallback()
        } else {
            loadAd()
        }

        container!!.addView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Choosing the layout in onCreate rather than in inflateLayout keeps the same style when
        // the view is rebuilt.
        layoutPos = RandomUtil.randomInt(0, arr.size - 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The returned root is this FrameLayout, which stays in place while inflateLayout swaps
        // the content inside it.
        this.container = FrameLayout(requireActivity())
        layoutInflater = inflater
        inflateLayout()
        return this.container
    }

    override fun onClick(v: View) {
        if (v.id == R.id.myButtonClose) {
            activity!!.onBackPressed()
        } else if ((v.id == R.id.myButtonAction || v.id == R.id.root) && currentPos != -1) {
            // Only a shown item opens (the fallback leaves currentPos at -1). Throws if the item
            // has no origin URL. String.replace substitutes every occurrence of each placeholder.
            val originUrl = dataSource!!.items()!![currentPos].originUrl()!!
            // The flag is set on the host before the browser opens.
            hostActivity!!.adClicked = true
            DataCleaner.openUrl(
                requireContext(), (
                        originUrl
                            .replace("{SOURCE}", "$sourceId")
                            .replace("{ADS_TYPE}", "full")
                        )
            )
        }
    }

    /**
     * This rebuilds the view by inflating the layout again under the new configuration. layoutPos
     * and currentPos are kept, so the same style and item return.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        inflateLayout()
    }
}
