// Stand-in for the IronSource SDK's ad request description: the request's id.
package com.ironsource.sdk;

public final class d_2 {
    private d_2() {
    }

    public static String a(b_2 request) {
        return request.b;
    }
}
