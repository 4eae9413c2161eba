/*
 * When run, calls HhNEnHBkMQxkvhrYHMMMcEY on its ConstraintTrackingWorker if the worker's
 * QNQzNwxNv6wrYv6zw flag is set, and otherwise hands its ConstraintListener to hxzjHMn on the
 * worker's kxnNrBtEwGkjkhx.
 */
package worker.constraint;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkerStopRunnable implements Runnable {
    public final concurrent.ConstraintListener listener;
    public final ConstraintTrackingWorker worker;

    public WorkerStopRunnable(ConstraintTrackingWorker worker, concurrent.ConstraintListener constraintListener) {
        this.worker = worker;
        this.listener = constraintListener;
    }

    @Override
    public final void run() {
        // Holding this lock keeps the flag read and the chosen call together with respect to other
        // code that locks the same object.
        synchronized (this.worker.xMNYnN6nYxkzQnwxYxwn) {
            if (this.worker.QNQzNwxNv6wrYv6zw) {
                this.worker.HhNEnHBkMQxkvhrYHMMMcEY();
            } else {
                this.worker.kxnNrBtEwGkjkhx.hxzjHMn(this.listener);
            }
        }
    }
}
