/*
 * Shared no-op continuation whose context is always the empty coroutine context and whose
 * resumeWith discards any result or failure it receives.
 */
package coroutine.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements kotlin.coroutines.Continuation<Object> {
    public static final EmptyContinuation instance = new EmptyContinuation();
    public static final EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;

    @Override // app.continuation.Continuation2
    public final CoroutineContext getContext() {
        return emptyContext;
    }

    @Override // app.continuation.Continuation2
    public final void resumeWith(Object obj) {
    }
}
