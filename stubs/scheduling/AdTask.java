// Stand-in for a step of Firebase's delegating executor (not in this source): runs the scheduled call and hands its result on.
package scheduling;

import java.util.concurrent.Callable;

public final class AdTask implements Runnable {
    private final Callable call;
    private final Scheduler.TaskKey key;

    public AdTask(AdSlot2 owner, Callable call, Scheduler.TaskKey key) {
        this.call = call;
        this.key = key;
    }

    @Override
    public void run() {
        try {
            key.outer.complete(call.call());
        } catch (Exception e) {
            key.onError(e);
        }
    }
}
