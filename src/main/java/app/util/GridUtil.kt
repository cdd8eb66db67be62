package app.util

import android.content.Context

object GridUtil {
    /** How many items of [itemWidthPx] fit across the screen, at least one. */
    @JvmStatic
    fun calculateSpanCount(context: Context, itemWidthPx: Int): Int =
        maxOf(1, context.resources.displayMetrics.widthPixels / itemWidthPx)
}
