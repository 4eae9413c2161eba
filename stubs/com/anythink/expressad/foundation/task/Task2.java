// Stand-in for an ad SDK internal class (not in this source): the task base its callers extend; runs runTask on start.
package com.anythink.expressad.foundation.task;

public abstract class Task2 implements Runnable {
    public State state = State.READY;
    public Listener listener;

    public static long getId() {
        return 0L;
    }

    public void runTask() {
    }

    public void cancelTask() {
    }

    public void pauseTask() {
    }

    @Override
    public void run() {
        start();
    }

    public void start() {
        setState(State.RUNNING);
        runTask();
        setState(State.FINISHED);
    }

    public void cancel() {
        cancelTask();
    }

    public void pause() {
        setState(State.PAUSED);
        pauseTask();
    }

    public void resume() {
        setState(State.READY);
    }

    private void setState(State newState) {
        state = newState;
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    public interface Listener {
        void onStateChanged(State state);
    }

    public enum State {
        READY, RUNNING, PAUSED, FINISHED, FAILED
    }
}
