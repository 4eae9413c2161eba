// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.j;

public interface b {
    void onBannerClick();
    void onBannerInitSuccess();
    void onBannerLoadFail(java.lang.String a0);
    void onBannerShowSuccess();
}
