// Stand-in for the AppLovin MAX SDK's public API: a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
}
