package toggles

/**
 * The callback MainActivity.runAction and openMenu take: it runs once the action may go on.
 */
interface ToggleListener {
    fun onToggled(checked: Boolean)
}
