/*
 * Holds shared constants and no methods: int, long and boolean codes written as literals, and
 * String values that StringDecoder.decodeString produces when a class is initialized. Related
 * values are grouped into static nested classes, and each nested class is initialized on its own
 * the first time it is actively used, so the decoding for one group runs only when that group is
 * first read. The literal int, long and boolean finals are compile-time constants that Java copies
 * into every class that reads them, so changing one means recompiling those readers, while the
 * decoded Strings are read at run time. Nested class e also builds Strings from fields of
 * com.anythink.core.common.f.a and then from its own earlier fields.
 */
package com.anythink.core.common.c;

import strings.StringDecoder;

/**
 * Most nested classes share a name with a field of this class (k, i, r, g and so on). In a
 * qualified name such as j.k.a, Java takes j.k to be the int field and not the type, so such a
 * nested type can be reached by importing it and using its simple name.
 */
public final class j {
    public static final int c = 17;
    public static final int d = 0;
    /**
     * A compile-time constant false, so Java treats any if (e) block in a reader as conditional
     * compilation and leaves that block out.
     */
    public static final boolean e = false;
    /**
     * The field j has the same name as its enclosing class; inside this class the simple name j
     * denotes this int, not the type.
     */
    public static final int h = -1;
    public static final int i = -2;
    public static final int j = -3;
    public static final int k = 16;
    public static final int l = 13;
    public static final int m = 3;
    /**
     * n and o both equal 1, so comparing values cannot tell them apart.
     */
    public static final int n = 1;
    public static final int o = 1;
    /**
     * Each String below is computed once, in the order written, when j itself is initialized;
     * reading one of the literal constants above does not trigger that initialization.
     */
    public static final String a = StringDecoder.decodeString("");
    public static final String b = StringDecoder.decodeString("");
    public static final String f = StringDecoder.decodeString("");
    public static final String g = StringDecoder.decodeString("");
    public static final String p = StringDecoder.decodeString("");
    public static final String q = StringDecoder.decodeString("");
    public static final String r = StringDecoder.decodeString("");
    public static final String s = StringDecoder.decodeString("");
    public static final String t = StringDecoder.decodeString("");
    public static final String u = StringDecoder.decodeString("");
    public static final String v = StringDecoder.decodeString("");
    public static final String w = StringDecoder.decodeString("");
    public static final String x = StringDecoder.decodeString("");
    public static final String y = StringDecoder.decodeString("");
    public static final String z = StringDecoder.decodeString("");
    public static final String A = StringDecoder.decodeString("");
    public static final String B = StringDecoder.decodeString("");
    public static final String C = StringDecoder.decodeString("");
    public static final String D = StringDecoder.decodeString("");
    public static final String E = StringDecoder.decodeString("");
    public static final String F = StringDecoder.decodeString("");
    public static final String G = StringDecoder.decodeString("");
    public static final String H = StringDecoder.decodeString("");
    public static final String I = StringDecoder.decodeString("");
    public static final String J = StringDecoder.decodeString("");
    public static final String K = StringDecoder.decodeString("");
    public static final String L = StringDecoder.decodeString("");
    public static final String M = StringDecoder.decodeString("");
    public static final String N = StringDecoder.decodeString("");
    public static final String O = StringDecoder.decodeString("");
    public static final String P = StringDecoder.decodeString("");
    public static final String Q = StringDecoder.decodeString("");
    public static final String R = StringDecoder.decodeString("");
    public static final String S = StringDecoder.decodeString("");

    /**
     * Consecutive codes 0 through 5 with no gaps.
     */
    public static final class k {
        public static final int a = 0;
        public static final int b = 1;
        public static final int c = 2;
        public static final int d = 3;
        public static final int e = 4;
        public static final int f = 5;
    }

    public static final class i {
        public static final String a = StringDecoder.decodeString("");
        public static final String b = StringDecoder.decodeString("");
    }

    public static final class r {
        public static final String a = StringDecoder.decodeString("");
        public static final String b = StringDecoder.decodeString("");
        public static final String c = StringDecoder.decodeString("");
        public static final String d = StringDecoder.decodeString("");
    }

    /**
     * b is a final field set to null, and null is not a constant expression, so unlike a it is not
     * inlined into readers; calling a method on it throws NullPointerException, and string
     * concatenation writes the text null.
     */
    public static final class g {
        public static final boolean a = false;
        public static final String b = null;
        public static final String c = StringDecoder.decodeString("");
        public static final String d = StringDecoder.decodeString("");

        /**
         * Shares its name with the String field b of g, so inside g the simple name b denotes that
         * null field and not this class.
         */
        public static final class b {
            public static final String a = StringDecoder.decodeString("");
            public static final String b = StringDecoder.decodeString("");
            public static final String c = StringDecoder.decodeString("");
            public static final String d = StringDecoder.decodeString("");
            public static final String e = StringDecoder.decodeString("");
            public static final String f = StringDecoder.decodeString("");
            public static final String g = StringDecoder.decodeString("");
            public static final String h = StringDecoder.decodeString("");
        }

        /**
         * Shares its name with the boolean field a of g; inside g the simple name a resolves to
         * the field.
         */
        public static final class a {
            public static final String a = StringDecoder.decodeString("");
            public static final String b = StringDecoder.decodeString("");
            public static final String c = StringDecoder.decodeString("");
            public static final String d = StringDecoder.decodeString("");
            public static final String e = StringDecoder.decodeString("");
        }
    }

    public static final class b {
        public static final int a = 1;
        public static final int b = 2;
    }

    /**
     * Codes 1 through 13 with no gaps.
     */
    public static final class a {
        public static final int a = 1;
        public static final int b = 2;
        public static final int c = 3;
        public static final int d = 4;
        public static final int e = 5;
        public static final int f = 6;
        public static final int g = 7;
        public static final int h = 8;
        /**
         * Still holds 9 while deprecated, so readers comparing against it compile with a
         * deprecation warning, and j through m keep their numbers.
         */
        @Deprecated
        public static final int i = 9;
        public static final int j = 10;
        public static final int k = 11;
        public static final int l = 12;
        public static final int m = 13;
    }

    public static final class ab {
        public static final int a = 1;
        public static final int b = 2;
    }

    /**
     * a to e form the run 1 to 5; f and g sit apart at 100 and 101, so a range check over 1..5
     * leaves them out.
     */
    public static final class v {
        public static final int a = 1;
        public static final int b = 2;
        public static final int c = 3;
        public static final int d = 4;
        public static final int e = 5;
        public static final int f = 100;
        public static final int g = 101;
    }

    /**
     * Declares no members, so it can serve only as a type name or a class literal.
     */
    public static final class aa {}

    /**
     * 位标记
     */
    public static final class w {
        /**
         * a is 0, with no bit set; b through i are the single bits 1 << 0 through 1 << 7, so any
         * subset can be combined with | and tested with &. For example b | d = 1 | 4 = 5, where (5
         * & d) != 0 and (5 & c) == 0; all eight bits together give 255.
         */
        public static final int a = 0;
        public static final int b = 1;
        public static final int c = 2;
        public static final int d = 4;
        public static final int e = 8;
        public static final int f = 16;
        public static final int g = 32;
        public static final int h = 64;
        public static final int i = 128;
    }

    /**
     * x, p and o each map a, b, c to 1, 2, 3; because the values overlap, a bare int cannot show
     * which of these groups it came from.
     */
    public static final class x {
        public static final int a = 1;
        public static final int b = 2;
        public static final int c = 3;
    }

    public static final class p {
        public static final int a = 1;
        public static final int b = 2;
        public static final int c = 3;
    }

    public static final class o {
        public static final int a = 1;
        public static final int b = 2;
        public static final int c = 3;
    }

    /**
     * Value 2 is skipped: the codes run 0, 1, then 3 through 14, so c holds 3 and n holds 14.
     */
    public static final class c {
        public static final int a = 0;
        public static final int b = 1;
        public static final int c = 3;
        public static final int d = 4;
        public static final int e = 5;
        public static final int f = 6;
        public static final int g = 7;
        public static final int h = 8;
        public static final int i = 9;
        public static final int j = 10;
        public static final int k = 11;
        public static final int l = 12;
        public static final int m = 13;
        public static final int n = 14;
    }

    public static final class u {
        public static final int a = 1;
        public static final int b = 2;
    }

    public static final class h {
        public static final String a = StringDecoder.decodeString("");
        public static final String b = StringDecoder.decodeString("");
        public static final String c = StringDecoder.decodeString("");
        public static final String d = StringDecoder.decodeString("");
    }

    public static final class y {
        public static final int a = 12;
    }

    /**
     * The values are -1, 5, then 9 to 11, with gaps between them.
     */
    public static final class n {
        public static final int a = -1;
        public static final int b = 5;
        public static final int c = 9;
        public static final int d = 10;
        public static final int e = 11;
    }

    /**
     * Deprecated as a whole, so any reference to d or its members draws a compile warning, while
     * the values 0 to 9 stay readable.
     */
    @Deprecated
    public static final class d {
        public static final int a = 0;
        public static final int b = 1;
        public static final int c = 2;
        public static final int d = 3;
        public static final int e = 4;
        public static final int f = 5;
        public static final int g = 6;
        public static final int h = 7;
        public static final int i = 8;
        public static final int j = 9;
    }

    /**
     * These fields are not final, so any code can reassign them at run time, and because they are
     * not constants each read sees the current value. They are not volatile, so a write from one
     * thread is not guaranteed to be seen by another.
     */
    public static final class f {
        public static int a = 1;
        public static int b = 2;
    }

    /**
     * Every field here is non-final: each starts as the decoded value when q is initialized and
     * can be replaced later by any code.
     */
    public static final class q {
        public static String a = StringDecoder.decodeString("");
        public static String b = StringDecoder.decodeString("");
        public static String c = StringDecoder.decodeString("");
        public static String d = StringDecoder.decodeString("");
        public static String e = StringDecoder.decodeString("");
        public static String f = StringDecoder.decodeString("");
        public static String g = StringDecoder.decodeString("");
        public static String h = StringDecoder.decodeString("");
        public static String i = StringDecoder.decodeString("");
        public static String j = StringDecoder.decodeString("");
        public static String k = StringDecoder.decodeString("");
        public static String l = StringDecoder.decodeString("");
        public static String m = StringDecoder.decodeString("");
        public static String n = StringDecoder.decodeString("");
        public static String o = StringDecoder.decodeString("");
        public static String p = StringDecoder.decodeString("");
        public static String q = StringDecoder.decodeString("");
        public static String r = StringDecoder.decodeString("");
        public static String s = StringDecoder.decodeString("");
        public static String t = StringDecoder.decodeString("");
        public static String u = StringDecoder.decodeString("");
        public static String v = StringDecoder.decodeString("");
        public static String w = StringDecoder.decodeString("");
        public static String x = StringDecoder.decodeString("");
        public static String y = StringDecoder.decodeString("");
        public static String z = StringDecoder.decodeString("");
        public static String A = StringDecoder.decodeString("");
        public static String B = StringDecoder.decodeString("");
        public static String C = StringDecoder.decodeString("");
        public static String D = StringDecoder.decodeString("");
        public static String E = StringDecoder.decodeString("");
        public static String F = StringDecoder.decodeString("");
    }

    /**
     * Inside this class the simple names f, g, h and so on denote e's own String fields, shadowing
     * both j's fields and j's nested classes of the same names; that is what lets x below call
     * f.replace on a String.
     */
    public static final class e {
        public static final int d = 0;
        /**
         * Holds null, and as a non-constant it is not inlined; dereferencing it throws
         * NullPointerException.
         */
        public static final String p = null;
        public static final String a = StringDecoder.decodeString("");
        public static final String b = StringDecoder.decodeString("");
        public static final String c = StringDecoder.decodeString("");
        public static final String s = StringDecoder.decodeString("");
        public static final String u = StringDecoder.decodeString("");
        public static final String v = StringDecoder.decodeString("");
        /**
         * The only non-final field in e, so it can be reassigned after initialization, unlike its
         * neighbours.
         */
        public static String e = StringDecoder.decodeString("");
        /**
         * Reading com.anythink.core.common.f.a here initializes that class first, unless these
         * fields are compile-time constants, in which case their values were copied in at compile
         * time. The letters do not line up one for one: e.i takes a.l, e.w takes a.k, and a.s is
         * not used.
         */
        public static final String f = com.anythink.core.common.f.a.h;
        public static final String g = com.anythink.core.common.f.a.i;
        public static final String h = com.anythink.core.common.f.a.j;
        public static final String i = com.anythink.core.common.f.a.l;
        public static final String j = com.anythink.core.common.f.a.m;
        public static final String k = com.anythink.core.common.f.a.n;
        public static final String l = com.anythink.core.common.f.a.o;
        public static final String m = com.anythink.core.common.f.a.p;
        public static final String n = com.anythink.core.common.f.a.q;
        public static final String o = com.anythink.core.common.f.a.r;
        public static final String q = com.anythink.core.common.f.a.t;
        public static final String r = com.anythink.core.common.f.a.u;
        public static final String t = com.anythink.core.common.f.a.v;
        public static final String w = com.anythink.core.common.f.a.k;

        /** 由上面的值替换得出 */
        public static final String x = f.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        public static final String y = g.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        public static final String z = h.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        public static final String A = i.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        public static final String B = j.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        public static final String C = k.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        public static final String D = l.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        public static final String E = m.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        public static final String F = n.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        public static final String G = o.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        public static final String H = q.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        public static final String I = r.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        public static final String J = w.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
    }

    public static final class z {
        public static final String a = StringDecoder.decodeString("");
        public static final String b = StringDecoder.decodeString("");
        public static final String c = StringDecoder.decodeString("");
        public static final String d = StringDecoder.decodeString("");
        public static final String e = StringDecoder.decodeString("");
        public static final String f = StringDecoder.decodeString("");
        public static final String g = StringDecoder.decodeString("");
        public static final String h = StringDecoder.decodeString("");
        public static final String i = StringDecoder.decodeString("");
        public static final String j = StringDecoder.decodeString("");
        public static final String k = StringDecoder.decodeString("");
        public static final String l = StringDecoder.decodeString("");
        public static final String m = StringDecoder.decodeString("");
        public static final String n = StringDecoder.decodeString("");
        public static final String o = StringDecoder.decodeString("");
        public static final String p = StringDecoder.decodeString("");
        public static final String q = StringDecoder.decodeString("");
        public static final String r = StringDecoder.decodeString("");
    }

    public static final class Durations {
        /**
         * 两小时，单位毫秒
         */
        public static final long a = 7200000L;
    }

    public static final class m {
        public static final String a = StringDecoder.decodeString("");
        public static final String b = StringDecoder.decodeString("");
        public static final String c = StringDecoder.decodeString("");
        public static final String d = StringDecoder.decodeString("");
        public static final String e = StringDecoder.decodeString("");
        public static final String f = StringDecoder.decodeString("");
    }

    /**
     * Mixes int codes with decoded Strings: the ints are inlined into readers, so only a read of a
     * String forces l to initialize and decode.
     */
    public static final class l {
        public static final int g = 0;
        public static final int h = 1;
        public static final int i = 2;
        public static final int j = 3;
        public static final int k = 4;
        /**
         * Shares the name of its class, so inside l the simple name l denotes this int 50; the
         * other codes run 0 to 4.
         */
        public static final int l = 50;
        public static final String a = StringDecoder.decodeString("");
        public static final String b = StringDecoder.decodeString("");
        public static final String c = StringDecoder.decodeString("");
        public static final String d = StringDecoder.decodeString("");
        public static final String e = StringDecoder.decodeString("");
        public static final String f = StringDecoder.decodeString("");
    }

    public static final class t {
        public static final String a = StringDecoder.decodeString("");
        public static final String b = StringDecoder.decodeString("");
        public static final String c = StringDecoder.decodeString("");
        public static final String d = StringDecoder.decodeString("");
        public static final String e = StringDecoder.decodeString("");
        public static final String f = StringDecoder.decodeString("");
        public static final String g = StringDecoder.decodeString("");
        public static final String h = StringDecoder.decodeString("");
        public static final String i = StringDecoder.decodeString("");
        public static final String j = StringDecoder.decodeString("");
        /**
         * Deprecated members are still decoded whenever t is initialized, because all of t's
         * static initializers run together.
         */
        @Deprecated
        public static final String k = StringDecoder.decodeString("");
        @Deprecated
        public static final String l = StringDecoder.decodeString("");
        public static final String m = StringDecoder.decodeString("");
        public static final String n = StringDecoder.decodeString("");
        public static final String o = StringDecoder.decodeString("");
        public static final String p = StringDecoder.decodeString("");
        public static final String q = StringDecoder.decodeString("");
        public static final String r = StringDecoder.decodeString("");
        public static final String s = StringDecoder.decodeString("");
        public static final String t = StringDecoder.decodeString("");
        public static final String u = StringDecoder.decodeString("");
        public static final String v = StringDecoder.decodeString("");
        public static final String w = StringDecoder.decodeString("");
        public static final String x = StringDecoder.decodeString("");
        public static final String y = StringDecoder.decodeString("");
        public static final String z = StringDecoder.decodeString("");
        public static final String A = StringDecoder.decodeString("");
        public static final String B = StringDecoder.decodeString("");
        public static final String C = StringDecoder.decodeString("");
        public static final String D = StringDecoder.decodeString("");
        public static final String E = StringDecoder.decodeString("");
    }

    /**
     * Thirty distinct values, listed out of numeric order; w at 100000 lies far outside the 1 to
     * 80 range of the rest. Because no two are equal, all of them can serve together as case
     * labels in one switch.
     */
    public static final class s {
        public static final int A = 79;
        public static final int B = 77;
        public static final int C = 80;
        public static final int D = 69;
        public static final int a = 66;
        public static final int b = 41;
        public static final int c = 42;
        public static final int d = 67;
        public static final int e = 47;
        public static final int f = 28;
        public static final int g = 34;
        public static final int h = 8;
        public static final int i = 22;
        public static final int j = 29;
        public static final int k = 6;
        public static final int l = 2;
        public static final int m = 35;
        public static final int n = 59;
        public static final int o = 50;
        public static final int p = 46;
        public static final int q = 1;
        public static final int r = 15;
        public static final int s = 3;
        public static final int t = 11;
        public static final int u = 74;
        public static final int v = 75;
        public static final int w = 100000;
        public static final int x = 72;
        public static final int y = 39;
        public static final int z = 76;
    }
}
