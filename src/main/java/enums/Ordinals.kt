package enums

/** The ordinal of an AppState status code: status 1 is ordinal 0. */
object Ordinals {
    fun of(status: Int): Int {
        return status - 1
    }
}
