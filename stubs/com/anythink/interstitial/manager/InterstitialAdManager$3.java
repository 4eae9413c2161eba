// Stand-in for the ad SDK's interstitial show task (not in this source): holds what its show runnable reads.
package com.anythink.interstitial.manager;

public class InterstitialAdManager$3 implements Runnable {
    public InterstitialAdManager manager;
    public android.app.Activity activity;
    public com.anythink.core.common.g.c cacheEntry;
    public com.anythink.interstitial.api.ATInterstitialListener callback;
    public com.anythink.core.api.ATEventInterface dataListener;
    public com.anythink.core.api.ATNativeAdCustomRender render;
    public long startTime;
    public int bidCount;

    public InterstitialAdManager$3(InterstitialAdManager manager, com.anythink.core.common.g.c cacheEntry, android.app.Activity activity, com.anythink.core.api.ATShowConfig config, java.util.Map extras, int bidCount, com.anythink.core.api.ATEventInterface eventListener, com.anythink.interstitial.api.ATInterstitialListener listener, com.anythink.core.api.ATNativeAdCustomRender render, long startTime) {
        this.manager = manager;
        this.cacheEntry = cacheEntry;
        this.activity = activity;
        this.bidCount = bidCount;
        this.dataListener = eventListener;
        this.callback = listener;
        this.render = render;
        this.startTime = startTime;
    }

    /**
     * The run body is empty in this stub, so posting the task shows nothing, unlike the ad SDK,
     * whose task carries out the show using these stored fields.
     */
    @Override
    public void run() {
    }
}
