// Stand-in for an ad SDK internal class (not in this source): the offer load task its callers post; runs nothing.
package com.anythink.expressad.reward.control;

public class OfferLoadFailTask implements Runnable {
    public OfferLoadFailTask(OfferLoadHandler a0, java.util.concurrent.CopyOnWriteArrayList a1, com.anythink.expressad.foundation.error.ErrorInfo a2) {
    }

    @Override
    public void run() {
    }
}
