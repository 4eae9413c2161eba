/*
 * Converts an object to and from a String through Java serialization, using a decoded charset name
 * for the byte-to-text step; both directions swallow failures.
 */
package com.anythink.expressad.foundation.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.strings.StringDecoder;

public final class ObjectSerializer {
    private static final String TAG = StringDecoder.decodeString("");

    /**
     * Any failure returns null rather than throwing, including an unknown charset, a corrupt
     * stream or a missing class.
     */
    private static Object deserialize(String data) {
        try {
            byte[] bytes = data.getBytes(StringDecoder.decodeString(""));
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object obj = ois.readObject();
            ois.close();
            bais.close();
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns an empty string on an IOException; objects that are not Serializable raise one here.
     */
    private static String serialize(Object obj) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            byte[] bytes = baos.toByteArray();
            oos.flush();
            oos.close();
            return new String(bytes, StringDecoder.decodeString(""));
        } catch (IOException e) {
            return "";
        }
    }
}
