// Stand-in for the AdMob SDK's app-open ad.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.ResponseInfo;

public abstract class AppOpenAd {
    public abstract ResponseInfo getResponseInfo();
}
