// Stand-in for the AppLovin SDK's public API (not in this source): a loaded ad.
package com.applovin.sdk;

public interface AppLovinAd {
}
