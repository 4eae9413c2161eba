package devicestate

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager

/** The screen is off: a popup page would not be seen. */
fun isPopupBlocked(context: Context): Boolean {
    val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
    return !power.isInteractive
}

/** The keyguard is up: a popup page would sit behind it. */
fun isPopupRestricted(context: Context): Boolean {
    val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager ?: return false
    return keyguard.isKeyguardLocked
}
