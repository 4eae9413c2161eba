// Stand-in for the AppLovin SDK's public API (not in this source): the ad revenue listener.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
}
