// Stand-in for the IronSource SDK's ad product kind: the kinds its callers name.
package com.ironsource.sdk.g.d;

public enum e {
    a, c, e
}
