package com.torvobex.messagetroll

import android.graphics.*
import android.view.*
import android.widget.TextView
import org.junit.Test
import java.io.File

/**
 * The start (README): launches MainActivity, prints the texts on the screen and saves a picture of
 * it as target/screen.png.
 */
class AppStart : RobolectricBase() {
    @Test
    fun start() {
        val root = TestSupport.start().window.decorView
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/screen.png")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
