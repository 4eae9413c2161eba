/*
 * Declares a two-step contract: resolve takes a Continuation and returns a result object, and
 * complete hands back a value.
 */
package app.queue;

import kotlin.coroutines.Continuation;

public interface SegmentCallback {
    Object resolve(Continuation continuation);

    void complete(Object value);
}
