package dates

import java.text.SimpleDateFormat
import java.util.Locale

/** Day separators of a thread: a header item is the day's date as text. */
object DateHeaders {

    fun needsHeader(newTime: Long, lastTime: Long): Boolean {
        val day = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
        return day.format(newTime) != day.format(lastTime)
    }

    fun header(time: Long): Any {
        return SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault()).format(time)
    }
}
