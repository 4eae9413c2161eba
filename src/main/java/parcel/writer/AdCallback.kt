package parcel.writer

import ads.base.AdLoadTask

// Receives the steps of one ad: loaded, shown, impression, clicked, closed, or an error
abstract class AdCallback {
    open fun onAdLoaded(adResult: AdLoadTask) {}

    open fun onAdShow() {}

    open fun onAdImpression() {}

    open fun onAdClicked() {}

    open fun onAdClosed(completed: Boolean) {}

    open fun onShowError(error: Throwable) {}

    open fun onLoadError(error: Throwable) {}
}
