// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.network;

public class HttpResult {
    public java.lang.String body;
    public java.lang.String responseCode;
    public int statusCode;
}
