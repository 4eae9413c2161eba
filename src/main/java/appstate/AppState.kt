package appstate

import android.content.Context

/** Whether the app's background loops should end (set when the app shuts its work down). */
object AppState {
    @Volatile
    @JvmStatic
    var stopped = false

    @JvmStatic
    fun isStopped(context: Context): Boolean = stopped
}
