/*
 * Decodes two keys through KeyCodec when the class loads, and stores a shared map seeded with one
 * decoded value under the primary key.
 */
package com.anythink.core.express.keys;

import java.util.HashMap;

import app.strings.StringDecoder;

public final class ScriptKeys {
    public static String primaryKey = KeyCodec.decode(StringDecoder.decodeString(""));
    public static String secondaryKey = KeyCodec.decode(StringDecoder.decodeString(""));

    public static HashMap<String, String> keyMap = new HashMap<>();

    static {
        keyMap.put(primaryKey, StringDecoder.decodeString(""));
    }
}
