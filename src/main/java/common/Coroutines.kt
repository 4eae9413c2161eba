package common

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes [continuation] once, if it still waits. */
fun resumeSafely(continuation: CancellableContinuation<Unit>) {
    if (continuation.isActive) {
        continuation.resume(Unit)
    }
}

/** Runs [block] on the main thread. */
fun runOnMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post(block)
    }
}

