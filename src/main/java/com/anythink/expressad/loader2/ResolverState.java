/*
 * Holds one integer state, starting idle, plus a public listener; the helpers compare that state
 * by equality and stop() moves it to finished.
 */
package com.anythink.expressad.loader2;

public class ResolverState {
	/**
	 * The constants are distinct single bits, but state holds exactly one of them and is compared
	 * with ==, never masked.
	 */
	public static final int STATE_IDLE = 0x0001;
	public static final int STATE_RUNNING = 0x0002;
	public static final int STATE_READY = 0x0004;
	public static final int STATE_FINISHED = 0x0008;
	public static final int STATE_ERROR = 0x0010;
	public static final int STATE_CANCELED = 0x0020;
	
    public ResolverListener listener;
    private int state = STATE_IDLE;

    private int getState() {
        return state;
    }

    private void setState(int newState) {
        state = newState;
    }

    private void setListener(ResolverListener listener) {
        this.listener = listener;
    }

    /**
     * Finished and error both count as terminal states.
     */
    private boolean isFinishedOrFailed() {
        return state == STATE_FINISHED || state == STATE_ERROR;
    }

    private boolean isRunning() {
        return state == STATE_RUNNING;
    }

    private boolean isCanceled() {
        return state == STATE_CANCELED;
    }

    private boolean isReady() {
        return state == STATE_READY;
    }

    public void stop() {
        state = STATE_FINISHED;
    }
}
