package ma

/**
 * Colour resource ids the house ads tint their button with.
 */
object ColorPalette {
    @JvmField
    val colors = intArrayOf(
        android.R.color.holo_blue_dark,
        android.R.color.holo_green_dark,
        android.R.color.holo_orange_dark,
        android.R.color.holo_purple
    )
}
