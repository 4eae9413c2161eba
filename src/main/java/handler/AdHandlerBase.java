package handler;

import ads.base.AdLoadTask;
import parcel.writer.AdCallback;

// An ad callback that the ad manager keeps per slot: it records requests and passes results to the slot's listener
public abstract class AdHandlerBase extends AdCallback {

    public abstract void onLoadStart(AdLoadTask ad);

    public abstract void recordRequest();

    public abstract void onAdExposed();

    public abstract void onAdFinished(boolean error);

    public abstract void onAdError(Throwable throwable);

    public abstract void onAdClosed();

    @Override
    public void onAdLoaded(AdLoadTask adResult) {
        onLoadStart(adResult);
    }

    @Override
    public void onAdShow() {
        recordRequest();
    }

    @Override
    public void onAdImpression() {
        onAdClosed();
    }

    @Override
    public void onAdClosed(boolean completed) {
        onAdFinished(completed);
    }

    @Override
    public void onAdClicked() {
        onAdExposed();
    }

    @Override
    public void onShowError(Throwable error) {
        onAdError(error);
    }
}
