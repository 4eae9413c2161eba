// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.j;

public class f {
    public void onRVAdClicked() {
    }
    public void onRVAdClosed() {
    }
    public void onRVAdCredited(int a0) {
    }
    public void onRVAdOpened() {
    }
    public void onRVEventNotificationReceived(java.lang.String a0, org.json.JSONObject a1) {
    }
    public void onRVInitFail(java.lang.String a0) {
    }
    public void onRVInitSuccess(com.ironsource.sdk.g.a a0) {
    }
    public void onRVNoMoreOffers() {
    }
    public void onRVShowFail(java.lang.String a0) {
    }
}
