/*
 * Wraps an interstitial load listener and forwards both load success and load errors to it inside
 * a Runnable handed to bYb.cfe, instead of calling it inline. The delegate is checked for null
 * before the Runnable is built and again inside it, so a null listener turns every callback into a
 * no-op.
 */
package com.bytedance.sdk.openadsdk.component.eQG;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.utils.bYb;

public class rMN implements PAGInterstitialAdLoadListener {
  public final PAGInterstitialAdLoadListener cfe;


  public rMN( PAGInterstitialAdLoadListener adLoadListener) {
    this.cfe = adLoadListener;
  }



  public void cfe(final PAGInterstitialAd pagAd) {
    if (this.cfe != null) {
      bYb.cfe(
              new Runnable() {
                @Override
                public void run() {
                  if (rMN.this.cfe != null) {
                    rMN.this.cfe.onAdLoaded(pagAd);
                  }
                }
              });
    }
  }

  @Override
  public void onAdLoaded(Object o) {
    // The cast runs before anything is scheduled, so an object that is not a PAGInterstitialAd
    // throws ClassCastException here on the caller's thread.
    cfe((PAGInterstitialAd)o);
  }

  @Override
  public void onError(final int code, final String message) {
    if (this.cfe != null) {
      bYb.cfe(
              new Runnable() {
                @Override
                public void run() {
                  PAGLoadListener delegate = rMN.this.cfe;
                  if (delegate != null) {
                    delegate.onError(code, message);
                  }
                }
              });
    }
  }
}
