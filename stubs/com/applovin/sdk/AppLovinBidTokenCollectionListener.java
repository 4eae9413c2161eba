// Stand-in for the AppLovin SDK's public API (not in this source): the bid-token listener.
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
}
