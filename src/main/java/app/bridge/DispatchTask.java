/*
 * Runnable that acts on a stored event and payload on behalf of its owner. Two event values look
 * up a callback from the owner and pass it the event and payload. A third calls onOWAdClosed on
 * the owner's listener field. Any other event does nothing.
 */
package app.bridge;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.model.d;
import com.ironsource.sdk.j.a.a;

public final class DispatchTask implements Runnable {

    public x owner;
    public String payload;
    public d.e event;

    public DispatchTask(x owner, d.e event, String payload) {
        this.owner = owner;
        this.event = event;
        this.payload = payload;
    }

    @Override
    public final void run() {
        if (event == d.e.e || event == d.e.c) {
            x contoller = owner;
            a callback = contoller.hxzjHMn(event);
            // A null lookup result skips delivery, so the payload is dropped.
            if (callback != null) callback.a(event, payload);

        } else if (event == d.e.b) {
            owner.QnMxz6bZYGHrHswvxn.onOWAdClosed();
        }
    }
}
