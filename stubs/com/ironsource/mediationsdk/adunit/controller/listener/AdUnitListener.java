// Stand-in for the IronSource SDK's ad instance event listener.
package com.ironsource.mediationsdk.adunit.controller.listener;

import com.ironsource.mediationsdk.adunit.smash.base.AdInstance;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface AdUnitListener {
    void onAdOpened(AdInstance<?> instance);

    void onAdClosed(AdInstance<?> instance);

    void onAdShowSucceeded(AdInstance<?> instance);

    void onAdShowFailed(IronSourceError error, AdInstance<?> instance);

    void onAdEnded(AdInstance<?> instance);

    void onAdClipEnded(AdInstance<?> instance);
}
