// Stand-in for an ad SDK internal class (not in this source): the obfuscated command types its callers name (types from the callers).
package com.mbridge.msdk.newreward.function.command;

public enum f {
    l, m, n, o, p, q, r, s, t, u, v, w, x, y, S, T, Z
}
