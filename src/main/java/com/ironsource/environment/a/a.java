/*
 * Holds a fixed, ordered list of strings, each produced by StringDecoder.decodeString when an
 * instance is built. The sibling class b in this package creates a new instance, copies the list
 * into its own ArrayList and passes that copy on, so this class only supplies the entries and
 * never reads them itself.
 */
package com.ironsource.environment.a;

import kotlin.collections.CollectionsKt;

import java.util.List;

import strings.StringDecoder;

/**
 * Has no methods; each new instance decodes every entry again, so callers that need the list
 * repeatedly should keep one instance instead of constructing new ones.
 */
public final class a {
    /**
     * Kotlin's listOf returns a read-only list, so adding or removing entries throws; keep the
     * declared order and any repeated entries, because b copies the list exactly as it stands.
     */
    public final List<String> rZnThwbhzn = CollectionsKt.listOf(new String[]{
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""), 
			StringDecoder.decodeString(""), 
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
			StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
			StringDecoder.decodeString("")
    });
}
