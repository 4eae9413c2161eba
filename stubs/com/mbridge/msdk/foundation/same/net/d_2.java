// Stand-in for the ad SDK's network response holder: response info and parsed body (types from the callers).
package com.mbridge.msdk.foundation.same.net;

public class d_2<T> {
    public com.mbridge.msdk.foundation.same.net.d.a b;
    public T c;
}
