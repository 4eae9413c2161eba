package observer

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import foreground.ForegroundKeeper

/** Tells the resident notification that the state it shows (torch, ...) changed. */
class StateNotifier {
    fun notifyChanged() {
        ForegroundKeeper.instance.refresh(PhoneCleanFinderManagerPro.helper.application)
    }

    companion object {
        @JvmField
        val instance = StateNotifier()
    }
}
