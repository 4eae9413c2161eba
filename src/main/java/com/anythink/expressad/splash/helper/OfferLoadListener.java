/*
 * Forwards the H5 page-load callbacks for one offer to the controller, along with the offer and
 * its load state. A ready page leads to showing the offer; an error or any other ready state is
 * reported as an error message.
 */
package com.anythink.expressad.splash.helper;

import strings.StringDecoder;

import com.anythink.expressad.foundation.model.Campaign2;

final class OfferLoadListener implements SplashH5Loader.H5LoadListener {

    public final SplashController controller;
    public final Campaign2 offer;
    public final int position;

    public OfferLoadListener(SplashController controller, Campaign2 offer, int position) {
        this.controller = controller;
        this.offer = offer;
        this.position = position;
    }

    @Override
    public final void onPageFinished2() {
        // Offers that wait for a ready signal skip this path. For them, display is triggered only
        // by onReadyState with state 1.
        if (!this.offer.isWaitForReady()) {
            SplashController.deliverH5Ready(controller, offer, position);
        }
    }

    @Override
    public final void onReadyState(int state) {
        if (state == 1) {
            SplashController.deliverH5Ready(controller, offer, position);
            return;
        }
        SplashController.deliverErrorMessage(controller, StringDecoder.decodeString(""), this.offer);
    }

    @Override
    public final void onError(String error) {
        SplashController.deliverErrorMessage(controller, error, this.offer);
    }
}
