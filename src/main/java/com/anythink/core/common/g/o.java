/*
 * Holds the state of one entry as public fields with paired getters and setters, and derives a few
 * yes-or-no checks from them, while subclasses supply the abstract a, b and list-producing
 * methods. Most methods only read or write one field, but the letters don't pair up: A() returns r
 * while A(String) writes J, and y(String) writes F while y() returns p, so check the body before
 * relying on an accessor. The derived checks are n(), which combines S, v, T and a value read from
 * P; T(), which needs J, I, K and L all non-empty; I(String) and L(), which test v; and ae(),
 * which tests D. Two one-way flags, a and aj, are raised by Z() and ah(), and no method here
 * lowers them.
 */
package com.anythink.core.common.g;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import strings.StringDecoder;

/**
 * The type parameter T, bounded by q, is the argument type of the abstract a(T) and b(T) and of
 * the overridable d(T); P itself is held as plain q.
 */
public abstract class o<T extends q> implements Serializable {
    /**
     * No code in this class refers to these constants by name; n() and ae() compare against
     * literal values directly.
     */
    public static final int B = 1;
    public static final int C = 2;
    public static final int f = 1;
    public static final int g = 2;
    public static final int h = 1;
    public static final int i = 2;
    public static final int j = 3;
    public static final int k = 4;
    public static final int l = 10;
    public int A;
    public int D;
    public int E;
    public String F;
    public int G;
    public String H;
    public String I;
    public String J;
    public String K;
    public String L;
    public String M;
    public String N;
    public Bitmap O;
    public q P;
    public String Q;
    public String R;
    public int S;
    public String T;
    public String U;
    public String V;
    public String W;
    public int X;
    public int Y;
    /**
     * Private flag readable only through Y(); Z() sets it to true and nothing in this class sets
     * it back.
     */
    private boolean a;
    public int aa;
    public int ab;
    public int ac;
    public int ad;
    public long ae;
    public int af;
    public String ag;
    public String ah;
    public String ai;
    private int ak;
    private String b;
    private String c;
    private String d;
    private int e;
    public String m;
    public String n;
    public String o;
    public String p;
    public String q;
    public String r;
    public String s;
    public String t;
    public String u;
    public String v;
    public String w;
    public String x;
    public String y;
    public String z;
    /**
     * Starts at -1 and keeps that value until m(int) stores another; aa() returns it.
     */
    public int Z = -1;
    /**
     * Raised by ah() and read by ag(); no method here clears it once set.
     */
    public boolean aj = false;

    private int d() {
        return E;
    }

    private String e() {
        return F;
    }

    private int f() {
        return e;
    }

    public final String A() {
        return r;
    }

    public final void A(String s) {
        J = s;
    }

    public final String B() {
        return s;
    }

    public final void B(String s) {
        K = s;
    }

    public final String C() {
        return t;
    }

    public final void C(String s) {
        L = s;
    }

    public final String D() {
        return u;
    }

    public final void D(String ag) {
        this.ag = ag;
    }

    public final String E() {
        return v;
    }

    public final void E(String b) {
        this.b = b;
    }

    public final String F() {
        return w;
    }

    public final void F(String c) {
        this.c = c;
    }

    public final String G() {
        return x;
    }

    public final void G(String d) {
        this.d = d;
    }

    public final String H() {
        return y;
    }

    public final void H(String s) {
        R = s;
    }

    public final String I() {
        return z;
    }

    /**
     * Returns true only when the argument matches v and is non-empty, so a null or empty argument
     * yields false even when v is also null or empty.
     */
    public final boolean I(String s) {
        return TextUtils.equals(v, s) && !TextUtils.isEmpty(s);
    }

    public final int J() {
        return A;
    }

    public final void J(String ah) {
        this.ah = ah;
    }

    public final int K() {
        return D;
    }

    public final void K(String ai) {
        this.ai = ai;
    }

    /**
     * Same emptiness test on v that n() uses to reject its second group of cases.
     */
    public final boolean L() {
        return !TextUtils.isEmpty(v);
    }

    public final String M() {
        return I;
    }

    public final String N() {
        return J;
    }

    public final String O() {
        return K;
    }

    public final String P() {
        return L;
    }

    public final int Q() {
        return af;
    }

    public final String R() {
        return ag;
    }

    public final Bitmap S() {
        return O;
    }

    /**
     * Requires all four of J, I, K and L to be non-null and non-empty; they are written by
     * A(String), z(String), B(String) and C(String) respectively, so each of those setters must
     * have stored real text for this to pass.
     */
    public final boolean T() {
        return !TextUtils.isEmpty(J) && !TextUtils.isEmpty(I) && !TextUtils.isEmpty(K) && !TextUtils.isEmpty(L);
    }

    public final String U() {
        return R;
    }

    public final int V() {
        return ac;
    }

    public final int W() {
        return ad;
    }

    public final long X() {
        return ae;
    }

    public final boolean Y() {
        return a;
    }

    /**
     * One-way switch: calling it again has no further effect.
     */
    public final void Z() {
        a = true;
    }

    public abstract String a();

    public abstract List<String> a(T source);

    public final void a(long ae) {
        this.ae = ae;
    }

    public final void a(Bitmap bitmap) {
        O = bitmap;
    }

    public final int aa() {
        return Z;
    }

    public final int ab() {
        return aa;
    }

    public final int ac() {
        return ab;
    }

    public final String ad() {
        return ah;
    }

    /**
     * True only when D equals 4; D is written by h(int) and read by K().
     */
    public final boolean ae() {
        return D == 4;
    }

    public final String af() {
        return ai;
    }

    public final boolean ag() {
        return aj;
    }

    public final void ah() {
        aj = true;
    }

    public final int ai() {
        return ak;
    }

    public abstract int b();

    public abstract List<String> b(T source);

    public final void c(int value) {
        X = value;
    }

    public final void c(q source) {
        P = source;
    }

    public final void c(String s) {
        M = s;
    }

    /**
     * Default answer for subclasses that don't override it.
     */
    public boolean c() {
        return false;
    }

    /**
     * Default ignores its argument and returns s, the field written by q(String) and read by B().
     */
    public String d(T source) {
        return s;
    }

    public final void d(int value) {
        Y = value;
    }

    public final void d(String s) {
        V = s;
    }

    public final void e(int value) {
        S = value;
    }

    public final void e(String s) {
        W = s;
    }

    public final void f(int value) {
        G = value;
    }

    public final void f(String s) {
        T = s;
    }

    public final void g(int value) {
        A = value;
    }

    public final void g(String s) {
        U = s;
    }

    public final String h() {
        return M;
    }

    public final void h(int value) {
        D = value;
    }

    public final void h(String s) {
        Q = s;
    }

    public final int i() {
        return X;
    }

    public final void i(int value) {
        E = value;
    }

    public final void i(String s) {
        N = s;
    }

    public final int j() {
        return Y;
    }

    public final void j(int af) {
        this.af = af;
    }

    public final void j(String s) {
        H = s;
    }

    public final String k() {
        return V;
    }

    public final void k(int ac) {
        this.ac = ac;
    }

    public final void k(String m) {
        this.m = m;
    }

    public final String l() {
        return W;
    }

    public final void l(int ad) {
        this.ad = ad;
    }

    public final void l(String n) {
        this.n = n;
    }

    public final int m() {
        return S;
    }

    public final void m(int value) {
        Z = value;
    }

    public final void m(String value) {
        o = value;
    }

    public final void n(int aa) {
        this.aa = aa;
    }

    public final void n(String p) {
        this.p = p;
    }

    /** Whether this entry can be used, depending on S and on the type reported by P. */
    public final boolean n() {
        // S, written by e(int), selects the rule: 1 accepts outright, 2 defers to P together with
        // T and v, and any other value falls through to false.
        int value = S;
        if (value == 1) {
            return true;
        }
        if (value == 2) {
            // Only reached when S is 2, so P, set by c(q), must be non-null by then or this call
            // throws; its D() result is turned into text for matching.
            String s = String.valueOf(P.D());
            // Stays -1 when the text matches none of the cases, and -1 leads to false below.
            int index = -1;
            // Each case first narrows by hash code and then confirms with equals against a decoded
            // constant, because distinct strings can share a hash; only a full match sets index.
            switch (s.hashCode()) {
                case 48:
                    if (s.equals(StringDecoder.decode("qQ=="))) {
                        index = 4;
                    }
                    break;
                case 49:
                    if (s.equals(StringDecoder.decode("qg=="))) {
                        index = 0;
                    }
                    break;
                case 50:
                    if (s.equals(StringDecoder.decode("qw=="))) {
                        index = 3;
                    }
                    break;
                case 51:
                    if (s.equals(StringDecoder.decode("rA=="))) {
                        index = 1;
                    }
                    break;
                case 52:
                    if (s.equals(StringDecoder.decode("rQ=="))) {
                        index = 2;
                    }
                    break;
                default:
                    break;
            }
            // Indexes 0 and 1 accept whenever T is non-empty; indexes 2, 3 and 4 additionally
            // require v to be empty, so index 3 with both T and v set returns false, and index -1
            // reaches neither return.
            if (index != 0 && index != 1) {
                if (index == 2 || index == 3 || index == 4) {
                    return TextUtils.isEmpty(v) && !TextUtils.isEmpty(T);
                }
            } else if (!TextUtils.isEmpty(T)) {
                return true;
            }
        }
        return false;
    }

    public final String o() {
        return T;
    }

    public final void o(int ab) {
        this.ab = ab;
    }

    public final void o(String value) {
        q = value;
    }

    public final String p() {
        return U;
    }

    public final void p(int e) {
        this.e = e;
    }

    public final void p(String r) {
        this.r = r;
    }

    public final String q() {
        return Q;
    }

    public final void q(int ak) {
        this.ak = ak;
    }

    public final void q(String s) {
        this.s = s;
    }

    public final q r() {
        return P;
    }

    public final void r(String t) {
        this.t = t;
    }

    public final String s() {
        return N;
    }

    public final void s(String u) {
        this.u = u;
    }

    public final int t() {
        return G;
    }

    /**
     * v feeds L(), I(String) and the second rule of n(), where a non-empty v rejects indexes 2 to
     * 4.
     */
    public final void t(String v) {
        this.v = v;
    }

    public final String u() {
        return H;
    }

    public final void u(String w) {
        this.w = w;
    }

    public final String v() {
        return m;
    }

    public final void v(String x) {
        this.x = x;
    }

    public final String w() {
        return n;
    }

    public final void w(String y) {
        this.y = y;
    }

    public final String x() {
        return o;
    }

    public final void x(String z) {
        this.z = z;
    }

    public final String y() {
        return p;
    }

    /**
     * Writes F, which only the private e() reads; the public y() returns p instead.
     */
    public final void y(String s) {
        F = s;
    }

    public final String z() {
        return q;
    }

    /**
     * Writes I, one of the four fields that T() requires to be non-empty.
     */
    public final void z(String s) {
        I = s;
    }
}
