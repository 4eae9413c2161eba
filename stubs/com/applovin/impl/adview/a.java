// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public class a {
    public static void hxzjHMn(a adView, AppLovinAd ad) {
    }

    public static void bHNnsrMrYxwzcvhZkZ(a adView, WebView webView) {
    }

    public static void sYMYNjZsjrNBYEcTsvs6(a adView, MotionEvent event) {
    }
}
