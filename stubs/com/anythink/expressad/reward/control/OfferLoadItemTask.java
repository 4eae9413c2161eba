// Stand-in for an ad SDK internal class (not in this source): the offer load task its callers post; runs nothing.
package com.anythink.expressad.reward.control;

public class OfferLoadItemTask implements Runnable {
    public OfferLoadHandler handler;

    public OfferLoadItemTask(com.anythink.expressad.reward.control.OfferLoadHandler a0, com.anythink.expressad.foundation.model.Campaign2 a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.util.concurrent.CopyOnWriteArrayList a5) {
        this.handler = a0;
    }

    @Override
    public void run() {
    }
}
