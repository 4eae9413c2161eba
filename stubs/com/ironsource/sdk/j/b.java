// Stand-in for the IronSource SDK's banner listener.
package com.ironsource.sdk.j;

public interface b {
    void onBannerInitSuccess();

    void onBannerLoadSuccess(Object banner, com.ironsource.sdk.c.a adView);

    void onBannerLoadFail(String error);

    void onBannerShowSuccess();

    void onBannerClick();
}
