// Stand-in for the IronSource SDK's JSON message model (not in this source): keeps the message text.
package com.ironsource.sdk.model;

public class f {
    public final String json;

    public f(String json) {
        this.json = json;
    }
}
