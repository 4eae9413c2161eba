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

/** Awaits a DAO method in its compiled form (a trailing continuation, returning the result or the suspend marker). */
@Suppress("UNCHECKED_CAST")
suspend fun <T> awaitCall(call: (kotlin.coroutines.Continuation<T>) -> Any?): T =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { call(it) } as T
