// Stand-in for the ad SDK's view attribute types (not in the sources): the constants the SDK files name (the resource
// table names them by their obfuscated names, the attribute applier by readable ones).
package com.mbridge.msdk.dycreator.resources;

public enum AttributeType {
    A, B, BACKGROUND, CACHE_COLOR_HINT, CONTENT_DESCRIPTION, DIVIDER, DRAWABLE_LEFT, DRAWABLE_PADDING, E,
    ELLIPSIZE, F, FADING_EDGE, G, GRAVITY, H, HORIZONTAL_SPACING, I, ID, J, K, L, LINES, LIST_SELECTOR, M, N,
    NUM_COLUMNS, O, ORIENTATION, P, PADDING, PADDING_BOTTOM, PADDING_END, PADDING_LEFT, PADDING_RIGHT,
    PADDING_START, PADDING_TOP, Q, R, S, SCALE_TYPE, SCROLLBARS, SCROLL_HORIZONTALLY, SINGLE_LINE,
    SPLIT_MOTION_EVENTS, SRC, T, TAG, TEXT, TEXT_APPEARANCE, TEXT_COLOR, TEXT_SIZE, TEXT_STYLE, U, V,
    VERTICAL_SPACING, VISIBILITY, W, X, Y, Z, a, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, b, c, d, e, f,
    g, h, i, j, k, l, m, n, o, q, r, s, t, u, v, w, x, y, z;
}
