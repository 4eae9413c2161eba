// Stand-in for the AppLovin MAX SDK's public API: the ad listener.
package com.applovin.mediation;

public interface MaxAdListener {
}
