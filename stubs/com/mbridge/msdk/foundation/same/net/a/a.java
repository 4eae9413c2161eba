// Stand-in for the ad SDK's network error (types from the callers).
package com.mbridge.msdk.foundation.same.net.a;

public class a {
    public int a;
    public String b;
}
