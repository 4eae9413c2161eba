/*
 * Holds a block of shared string constants. Each one is produced at run time by passing a literal
 * to StringDecoder.decodeString when the class is first initialized. The class has no methods, so
 * other code reads the fields directly, and the first such read starts class initialization, which
 * runs every decoding call in declaration order. The fields are never reassigned, so once
 * initialization finishes they act as read-only shared values for any thread.
 */
package com.anythink.expressad.foundation.g.g.a;

import strings.StringDecoder;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance carries no state because every member is static.
 */
public final class b {

    /**
     * The initializer is a method call rather than a constant expression, so these fields are not
     * compile-time constants. Callers compile to a field read instead of an inlined literal, so
     * changing a value here does not require recompiling the code that reads it, and each first
     * read forces this class to be initialized.
     */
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

    public static final String s = StringDecoder.decodeString("");

    public static final String t = StringDecoder.decodeString("");

    public static final String u = StringDecoder.decodeString("");

    public static final String v = StringDecoder.decodeString("");

    public static final String w = StringDecoder.decodeString("");

    public static final String x = StringDecoder.decodeString("");

    public static final String y = StringDecoder.decodeString("");

    public static final String z = StringDecoder.decodeString("");

    /**
     * Static initializers run top to bottom in a single pass. This field and the ones after it are
     * assigned only after every earlier decodeString call has returned. If any call throws, the
     * JVM reports ExceptionInInitializerError, and later attempts to use the class fail with
     * NoClassDefFoundError.
     */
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
    public static final String T = StringDecoder.decodeString("");
    public static final String U = StringDecoder.decodeString("");
    public static final String V = StringDecoder.decodeString("");
    public static final String W = StringDecoder.decodeString("");
    public static final String X = StringDecoder.decodeString("");
    public static final String Y = StringDecoder.decodeString("");
    public static final String Z = StringDecoder.decodeString("");
    /**
     * None of these initializers reads another field of this class, so inserting or moving a
     * constant only changes where its decoding call falls in the initialization sequence, not the
     * value any other field receives.
     */
    public static final String aa = StringDecoder.decodeString("");
    public static final String ab = StringDecoder.decodeString("");
    public static final String ac = StringDecoder.decodeString("");
    public static final String ad = StringDecoder.decodeString("");
    public static final String ae = StringDecoder.decodeString("");
    public static final String af = StringDecoder.decodeString("");
    public static final String ag = StringDecoder.decodeString("");
    public static final String ah = StringDecoder.decodeString("");
    public static final String ai = StringDecoder.decodeString("");
    public static final String aj = StringDecoder.decodeString("");
    public static final String ak = StringDecoder.decodeString("");
    public static final String al = StringDecoder.decodeString("");
    public static final String am = StringDecoder.decodeString("");
    public static final String an = StringDecoder.decodeString("");
    public static final String ao = StringDecoder.decodeString("");

    public static final String ap = StringDecoder.decodeString("");

    public static final String aq = StringDecoder.decodeString("");

    public static final String ar = StringDecoder.decodeString("");

    public static final String as = StringDecoder.decodeString("");

    public static final String at = StringDecoder.decodeString("");

    public static final String au = StringDecoder.decodeString("");

    public static final String av = StringDecoder.decodeString("");
    public static final String aw = StringDecoder.decodeString("");
    public static final String ax = StringDecoder.decodeString("");
    public static final String ay = StringDecoder.decodeString("");
    public static final String az = StringDecoder.decodeString("");
    public static final String aA = StringDecoder.decodeString("");
    public static final String aB = StringDecoder.decodeString("");
    public static final String aC = StringDecoder.decodeString("");

    public static final String aD = StringDecoder.decodeString("");
    public static final String aE = StringDecoder.decodeString("");
    public static final String aF = StringDecoder.decodeString("");
    public static final String aG = StringDecoder.decodeString("");
    public static final String aH = StringDecoder.decodeString("");
    public static final String aI = StringDecoder.decodeString("");
    public static final String aJ = StringDecoder.decodeString("");
    public static final String aK = StringDecoder.decodeString("");
    public static final String aL = StringDecoder.decodeString("");
    public static final String aM = StringDecoder.decodeString("");
    public static final String aN = StringDecoder.decodeString("");

    public static final String aO = StringDecoder.decodeString("");

    public static final String aP = StringDecoder.decodeString("");

    public static final String aQ = StringDecoder.decodeString("");

    public static final String aR = StringDecoder.decodeString("");

    public static final String aS = StringDecoder.decodeString("");

    public static final String aT = StringDecoder.decodeString("");

    public static final String aU = StringDecoder.decodeString("");

    public static final String aV = StringDecoder.decodeString("");

    public static final String aW = StringDecoder.decodeString("");

    public static final String aX = StringDecoder.decodeString("");
    public static final String aY = StringDecoder.decodeString("");
    public static final String aZ = StringDecoder.decodeString("");

    public static final String ba = StringDecoder.decodeString("");

    public static final String bb = StringDecoder.decodeString("");

    public static final String bc = StringDecoder.decodeString("");

    public static final String bd = StringDecoder.decodeString("");

    public static final String be = StringDecoder.decodeString("");

    public static final String bf = StringDecoder.decodeString("");
    public static final String bg = StringDecoder.decodeString("");

    public static final String bh = StringDecoder.decodeString("");

    public static final String bi = StringDecoder.decodeString("");

    public static final String bj = StringDecoder.decodeString("");
    public static final String bk = StringDecoder.decodeString("");

    /**
     * This is the last initializer, and the class counts as initialized only after it completes.
     * The JVM's class-initialization locking means any thread that reads a field here afterwards
     * sees the assigned value rather than null, with no extra synchronization needed by readers.
     */
    public static final String bl = StringDecoder.decodeString("");

}
