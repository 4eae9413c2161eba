// Stand-in for the Pangle SDK's event sender (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

import android.content.Context;

public class EventSender {
    public EventSender(Context p0, Object p1) {
    }

    public void send(int p0, int p1, byte[] p2) {
    }
}
