// Stand-in for the IronSource SDK's web message receiver: it has no web controller, so messages go nowhere.
package com.ironsource.sdk.controller;

public class rZnThwbhzn {
    public x.d rZnThwbhzn;

    public void rZnThwbhzn(String messageId, String payload) {
    }
}
