/*
 * Caps the ad wait at timeoutMillis, after which withTimeout cancels it and throws
 * TimeoutCancellationException.
 */
package com.telvatro.phoneclean.ui.home.more.compress

import kotlinx.coroutines.withTimeout

internal suspend fun CompressImgPageActivity.timeoutAdBlock() {
    withTimeout(timeoutMillis) {
        adScanBlock()
    }
}
