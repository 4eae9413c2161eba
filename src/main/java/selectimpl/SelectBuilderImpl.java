/*
 * A select-style state machine is kept in one atomically updated field. While registration is
 * open, trySelectState adds each argument to a list in that field, and onCancellation swaps in the
 * cancelled marker. Completion markers stop further changes from trySelectState. Both methods
 * retry compare-and-set until it succeeds, so no concurrent update is lost, and a caller that sees
 * a changed value re-reads and re-evaluates it. invoke feeds a cancellation cause into
 * onCancellation.
 */
package selectimpl;

import app.io.Checks;

import app.strings.ReflectHelper;

import kotlinx.coroutines.DisposableHandle;
import coroutines.Incomplete;
import coroutines.SelectState;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.selects.SelectKt;

import segments.Segment;

import symbols.Symbol;

import kotlin.Unit;

public final class SelectBuilderImpl<R> extends SelectState implements SelectInstance, DisposableHandle {

    /**
     * Atomic updater for an Object field of this class, named by the decoded string; every state
     * read and compare-and-set below goes through it.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SelectBuilderImpl.class, Object.class,
            ReflectHelper.decodeString(""));

    public Object result;
    private volatile Object state;

    @Override
    public final void onRegister(Segment<?> handle, int index) {
    }

    // Returns 1 once the argument is recorded in the state, 2 when cancelled, 3 when already completed.
    public final int trySelectState(Object arg) {
        AtomicReferenceFieldUpdater updater;
        boolean success;
        while (true) {
            updater = STATE_UPDATER;
            Object current = updater.get(this);
            // An Incomplete value makes the loop re-read straight away, with no backoff, until
            // another thread replaces it.
            if (current instanceof Incomplete) {
                continue;
            }
            // A Cancelled instance in the state is reported like completion, not like the
            // cancelled marker.
            if (Checks.areEqual(current, SelectKt.STATE_COMPLETED)
                    || current instanceof SelectBuilderImpl.Cancelled) {
                return 3;
            }
            if (Checks.areEqual(current, SelectKt.STATE_CANCELLED)) {
                return 2;
            }
            List selected;
            // Example: STATE_REG with arg a becomes [a]; a later call with b builds a new list [a,
            // b] and leaves the old list unchanged.
            if (Checks.areEqual(current, SelectKt.STATE_REG)) {
                selected = com.facebook.appevents.ListHelper.listOf(arg);
            } else {
                if (current instanceof List) {
                    selected = CollectionsKt.plus((Collection) current, arg);
                } else {
                    throw new IllegalStateException(ReflectHelper.decodeString("") + current);
                }
            }
            success = false;
            // The compare-and-set is retried only while the field still holds the value read; once
            // another thread changes it, the outer loop checks the new state.
            do {
                if (updater.compareAndSet(this, current, selected)) {
                    success = true;
                    break;
                }
            } while (updater.get(this) == current);
            if (success) {
                return 1;
            }
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return null;
    }

    @Override
    public final Object invoke(Object cause) {
        // The cast makes any non-Throwable cause fail with ClassCastException before the state is
        // touched.
        onCancellation((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public final boolean trySelect(Object clauseOrOp, Object result) {
        return (trySelectState(clauseOrOp) == 0);
    }

    @Override
    public final void completeSelect() {
        this.result = Unit.INSTANCE;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        while (true) {
            AtomicReferenceFieldUpdater updater = STATE_UPDATER;
            Object current = updater.get(this);
            // Compares by identity, not Checks.areEqual; a completed state stays as it is, while
            // any other state, including a pending list, is replaced by the cancelled marker.
            if (current == SelectKt.STATE_COMPLETED) {
                return;
            }
            Symbol cancelled = SelectKt.STATE_CANCELLED;
            boolean success = false;
            do {
                if (updater.compareAndSet(this, current, cancelled)) {
                    success = true;
                    break;
                }
            } while (updater.get(this) == current);
            if (success) {
                return;
            }
        }
    }

    public final class Cancelled {
    }
}
