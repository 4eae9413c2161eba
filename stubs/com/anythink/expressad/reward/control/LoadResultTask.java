// Stand-in for an ad SDK internal class (not in this source): the load result task its callers post; runs nothing.
package com.anythink.expressad.reward.control;

public class LoadResultTask implements Runnable {
    public LoadResultHandler handler;

    public LoadResultTask(LoadResultHandler a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
        this.handler = a0;
    }

    @Override
    public void run() {
    }
}
