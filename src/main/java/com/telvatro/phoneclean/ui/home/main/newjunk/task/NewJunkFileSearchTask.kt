package com.telvatro.phoneclean.ui.home.main.newjunk.task

import junk.JunkScanResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class NewJunkFileSearchTask {

    // Each callback runs in its own child coroutine of the scan scope.
    suspend fun scan(result: JunkScanResult) {
        // Returns only after every callback finishes; one failing cancels the others and its
        // exception is rethrown here.
        coroutineScope {
            // Launch order alone does not make onScanStart finish before the found callbacks
            // begin.
            launch { onScanStart() }
            launch { onApkFound(result.size, result.files) }
            launch { onCacheFound(result.size, result.files) }
            launch { onTempFound(result.size, result.files) }
            launch { onLogFound(result.size, result.files) }
        }
    }
}
