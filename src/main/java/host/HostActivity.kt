package host

import androidx.appcompat.app.AppCompatActivity
import toggles.ToggleListener

/**
 * The activity that hosts the screens. runAction lets a user action go on, after a house ad
 * when one is due.
 */
abstract class HostActivity : AppCompatActivity() {
    abstract fun runAction(action: ToggleListener)
}
