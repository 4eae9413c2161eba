// Stand-in for the IronSource SDK's rewarded video listener.
package com.ironsource.sdk.j;

import org.json.JSONObject;

public interface f {
    void onRVInitSuccess(com.ironsource.sdk.g.a initResult);

    void onRVInitFail(String error);

    void onRVNoMoreOffers();

    void onRVAdOpened();

    void onRVAdClosed();

    void onRVAdClicked();

    void onRVAdCredited(int rewards);

    void onRVShowFail(String error);

    void onRVEventNotificationReceived(String event, JSONObject params);
}
