// Stand-in for the SDK's one-shot transition slot: the handler waiting in it and the state it expects.
package app.concurrent;

import app.transition.Transition;

public class TaskSlot {
    public static final Object EXPECTED_STATE = new Object();

    public Object state = EXPECTED_STATE;
    public Transition.Handler handler;
}
