package app.coroutine.failure

import android.app.Activity
import android.view.WindowManager

/** Runs [action]; a failure in it is printed and goes no further. */
fun invokeAction(action: () -> Unit) {
    try {
        action()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Readies the window of a page that hosts a WebView: hardware-accelerated drawing. */
fun prepareActivity(activity: Activity) {
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
    )
}
