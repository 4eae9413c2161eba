package conditions

import android.content.Context
import devicestate.isPopupBlocked
import devicestate.isPopupRestricted

/** A popup page should close at once when the screen is off or locked. */
fun Context.shouldSkipPopup(): Boolean = isPopupBlocked(this) || isPopupRestricted(this)
