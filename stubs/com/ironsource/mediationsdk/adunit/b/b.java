// Stand-in for the IronSource SDK's ad unit event types: the constants the event reporters send.
package com.ironsource.mediationsdk.adunit.b;

public enum b {
    a, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z,
    A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z,
    aa, ac, ad, ae
}
