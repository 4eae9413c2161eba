/*
 * Runs PermissionGuideLauncher with the activity and the received tag after a delay.
 */
package com.telvatro.phoneclean.ui.home.main.junk

import android.os.Handler
import android.os.Looper
import app.junk.action.PermissionGuideLauncher

internal class LauncherResultHandler(
    private val junkPageActivity: JunkPageActivity,
) : Function1<String, Unit> {
    override fun invoke(sourceTag: String) {
        // Posting to the main looper runs the launcher on the UI thread whatever thread invokes
        // this, 500 ms later.
        Handler(Looper.getMainLooper()).postDelayed(
            PermissionGuideLauncher(
                junkPageActivity,
                sourceTag
            ), 500L
        )
    }
}
