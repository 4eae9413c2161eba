/*
 * A singleton reached through ProcessBooster.instance, which is created lazily on first access.
 * boost asks ActivityManager to kill the background processes of each package that RunningApps
 * returns.
 */
package boost

import android.app.ActivityManager
import android.content.Context
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import com.telvatro.phoneclean.ui.home.main.appprocess.RunningApps

/** Ends the background processes of the running non-system apps (the phone optimizer's boost). */
class ProcessBooster private constructor() {

    /**
     * The default context is fetched on each call. The returned number is how many apps were
     * listed, not how many processes ended.
     */
    fun boost(context: Context = PhoneCleanFinderManagerPro.getContext()): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val apps = RunningApps.get(context)
        for (app in apps) {
            activityManager.killBackgroundProcesses(app.packageName)
        }
        return apps.size
    }

    companion object {
        val instance: ProcessBooster by lazy { ProcessBooster() }
    }
}
