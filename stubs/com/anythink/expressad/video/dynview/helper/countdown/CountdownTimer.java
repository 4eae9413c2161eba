// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.helper.countdown;

public class CountdownTimer {
    public void cancel() {
    }
    public void resume(int a0, CountdownListener a1) {
    }
    public CountdownTimer setDuration(long a0) {
        return this;
    }
    public CountdownTimer prepare() {
        return this;
    }
    public CountdownTimer setListener(CountdownListener a0) {
        return this;
    }
    public void start() {
    }
}
