/*
 * Holds a nested abstract callback type whose single method reports a click as an area type and a
 * type, with a set of string constants kept on that type. The content-view class in
 * com.anythink.basead.b.c passes an anonymous subclass to CTAButtonLayout.initSetting and forwards
 * each report to the caller's own listener.
 */
package com.anythink.basead.ui.adinfo;

import app.strings.ReflectHelper;

public final class b {

    /**
     * Subclasses implement only a(int, int); the string fields are static, so every subclass
     * shares them and no instance holds its own copy.
     */
    public static abstract class a {
        /**
         * Receives the area type and type of a click; the button's own tap handler in
         * com.anythink.basead.b.c.a calls it with 1 and 1.
         */
        public abstract void a(int areaType, int type);
        /**
         * Each constant is decoded by ReflectHelper.decodeString once, when a is initialized,
         * which happens at the latest when the first subclass instance is created.
         */
        public static final String a = ReflectHelper.decodeString("");
        public static final String b = ReflectHelper.decodeString("");
        public static final String c = ReflectHelper.decodeString("");
        public static final String d = ReflectHelper.decodeString("");
        public static final String e = ReflectHelper.decodeString("");
        public static final String f = ReflectHelper.decodeString("");

        public static final String g = ReflectHelper.decodeString("");
        public static final String h = ReflectHelper.decodeString("");
        public static final String i = ReflectHelper.decodeString("");
        public static final String j = ReflectHelper.decodeString("");
        public static final String k = ReflectHelper.decodeString("");
        public static final String l = ReflectHelper.decodeString("");
        public static final String m = ReflectHelper.decodeString("");
        public static final String n = ReflectHelper.decodeString("");
        public static final String o = ReflectHelper.decodeString("");
        public static final String p = ReflectHelper.decodeString("");
        public static final String q = ReflectHelper.decodeString("");
        public static final String r = ReflectHelper.decodeString("");
        public static final String s = ReflectHelper.decodeString("");
        public static final String t = ReflectHelper.decodeString("");
        public static final String u = ReflectHelper.decodeString("");
        public static final String v = ReflectHelper.decodeString("");
        public static final String w = ReflectHelper.decodeString("");
        public static final String x = ReflectHelper.decodeString("");
        public static final String y = ReflectHelper.decodeString("");
        public static final String z = ReflectHelper.decodeString("");
        public static final String A = ReflectHelper.decodeString("");
        public static final String B = ReflectHelper.decodeString("");
        public static final String C = ReflectHelper.decodeString("");
        public static final String D = ReflectHelper.decodeString("");
        public static final String E = ReflectHelper.decodeString("");
        public static final String F = ReflectHelper.decodeString("");
        public static final String G = ReflectHelper.decodeString("");
        public static final String H = ReflectHelper.decodeString("");


    }
}
