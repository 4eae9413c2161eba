// Stand-in for an ad SDK internal class (not in this source): the offer load task its callers post; runs nothing.
package com.anythink.expressad.reward.control;

public class OfferLoadBatchTask implements Runnable {
    public OfferLoadHandler handler;

    public OfferLoadBatchTask(com.anythink.expressad.reward.control.OfferLoadHandler a0, java.lang.String a1, java.lang.String a2, java.util.concurrent.CopyOnWriteArrayList a3) {
        this.handler = a0;
    }

    @Override
    public void run() {
    }
}
