// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.welvarix.ssdk;

import android.content.Context;

public class EventSender {
    public EventSender(Context p0, Object p1) {
    }

    public void send(int p0, int p1, byte[] p2) {
    }
}
