/*
 * Defines the event types the tracker reports. Each pairs a numeric code with a name formed by
 * putting a shared decoded prefix in front of a suffix. The nested holder stores both values, and
 * the static fields are created once when the class loads.
 */
package com.ironsource.sdk.a;

import static app.strings.ReflectHelper.decodeString;

public final class f {
    public static final class a {
        public int sYMYNjZsjrNBYEcTsvs6;
        public String rZnThwbhzn;

        /**
         * The fields are public and mutable, so any caller can change an event's code or name for
         * all later reports.
         */
        public a(int code, String name) {
            this.sYMYNjZsjrNBYEcTsvs6 = code;
            this.rZnThwbhzn = name;
        }
    }

    /**
     * Puts the decoded prefix in front of str, so every event name built here starts with the same
     * text.
     */
    public static String rZnThwbhzn(String str) {
        return new StringBuilder(decodeString("")).append(str).toString();
    }

    /**
     * Codes mostly run upward from 2001, but b and m use 2026 and 2027. The codes 2012, 2014, 2019
     * and 2020 are not assigned in this class.
     */
    public static a a = new a(2001, rZnThwbhzn(decodeString("")));
    public static a b = new a(2026, rZnThwbhzn(decodeString("")));
    public static a c = new a(2002, rZnThwbhzn(decodeString("")));
    public static a d = new a(2003, rZnThwbhzn(decodeString("")));
    public static a e = new a(2004, rZnThwbhzn(decodeString("")));
    public static a f = new a(2005, rZnThwbhzn(decodeString("")));
    public static a g = new a(2006, rZnThwbhzn(decodeString("")));
    public static a h = new a(2007, rZnThwbhzn(decodeString("")));
    public static a i = new a(2008, rZnThwbhzn(decodeString("")));
    public static a j = new a(2009, rZnThwbhzn(decodeString("")));
    public static a k = new a(2010, rZnThwbhzn(decodeString("")));
    public static a l = new a(2011, rZnThwbhzn(decodeString("")));
    public static a m = new a(2027, rZnThwbhzn(decodeString("")));
    public static a n = new a(2013, rZnThwbhzn(decodeString("")));
    public static a o = new a(2015, rZnThwbhzn(decodeString("")));
    public static a p = new a(2016, rZnThwbhzn(decodeString("")));
    public static a q = new a(2017, rZnThwbhzn(decodeString("")));
    public static a r = new a(2018, rZnThwbhzn(decodeString("")));
    /**
     * These five are assigned in the static block below. That block runs after the field
     * initializers above, so the fields are null only while the class is being initialized.
     */
    public static a s;
    public static a t;
    public static a u;
    public static a v;
    public static a w;

    static {
        // Builds a name and discards the result, so nothing is stored.
        rZnThwbhzn(decodeString(""));
        s = new a(2021, rZnThwbhzn(decodeString("")));
        t = new a(2022, rZnThwbhzn(decodeString("")));
        u = new a(2023, rZnThwbhzn(decodeString("")));
        v = new a(2024, rZnThwbhzn(decodeString("")));
        w = new a(2025, rZnThwbhzn(decodeString("")));
    }
}
