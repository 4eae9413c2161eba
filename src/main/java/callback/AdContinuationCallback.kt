/*
 * Resumes the coroutine that is suspended waiting for an ad once the load settles. Both outcomes
 * pass the same continuation to resumeSafely, so the waiting code cannot tell success from
 * failure.
 */
package callback

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.ui.home.more.compress.CompressImgPreviewPageActivity
import common.resumeSafely
import kotlinx.coroutines.CancellableContinuation

/** Ends the compression's wait for its ad, loaded or not. */
class AdContinuationCallback(
    val activity: CompressImgPreviewPageActivity,
    private val continuation: CancellableContinuation<Unit>
) : AdLoadManager.LoadCallback() {
    override fun onSuccess() = resumeSafely(continuation)

    override fun onFailure() = resumeSafely(continuation)
}
