/*
 * Supplies a one-entry read-only list of a decoded string to b.
 */
package com.ironsource.environment.b;

import kotlin.collections.CollectionsKt;

import java.util.List;

import strings.StringDecoder;

public final class a {
    public final List<String> rZnThwbhzn = CollectionsKt.listOf(StringDecoder.decodeString(""));
}
