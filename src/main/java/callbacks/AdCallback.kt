package callbacks

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.ui.home.more.compress.CompressImgPageActivity
import common.resumeSafely
import kotlinx.coroutines.CancellableContinuation

/** Ends the photo scan's wait for its ad, loaded or not. */
class AdCallback(
    val activity: CompressImgPageActivity,
    private val continuation: CancellableContinuation<Unit>
) : AdLoadManager.LoadCallback() {
    override fun onSuccess() = resumeSafely(continuation)

    override fun onFailure() = resumeSafely(continuation)
}
