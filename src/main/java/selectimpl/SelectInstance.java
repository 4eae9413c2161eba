/*
 * Contract for a select: its context, clause selection and completion.
 */
package selectimpl;

import kotlin.coroutines.CoroutineContext;

public interface SelectInstance<R> {
    CoroutineContext getContext();

    boolean trySelect(Object clauseOrOp, Object result);

    void completeSelect();
}
