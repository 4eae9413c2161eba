/*
 * Pairs a throwable with a coroutine context and forwards every CoroutineContext operation to that
 * wrapped context, so lookups, folds and key removal behave exactly as they do on the original.
 */
package coroutine.context;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    public final Throwable exception;
    public final CoroutineContext originalContext;

    /**
     * The exception is exposed only through its public field; none of the four overrides consult
     * it.
     */
    public ExceptionContext(Throwable exception, CoroutineContext originalContext) {
        this.exception = exception;
        this.originalContext = originalContext;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return this.originalContext.get(key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.originalContext.fold(initial, operation);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this.originalContext.minusKey(key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        // Returns the wrapped context's combination, so the result no longer carries this wrapper
        // or its exception; minusKey behaves the same way.
        return this.originalContext.plus(context);
    }
}
