/*
 * Lets an activity's content draw under a transparent status bar.
 */
package coroutine

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Full-screen page behind a transparent status bar. */
fun setupWindow(activity: Activity) {
    val window = activity.window
    window.statusBarColor = Color.TRANSPARENT
    // LAYOUT_FULLSCREEN places content under the status bar, and LAYOUT_STABLE keeps the insets
    // steady when system bars show or hide.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}
