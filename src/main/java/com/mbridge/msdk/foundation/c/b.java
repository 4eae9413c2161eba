/*
 * Serializable error record carrying an error code, an index derived from it by a.b, a message,
 * and optional context: a throwable, a campaign, ids, several strings, flags and a key/value map.
 * The constructors fix the code and index; the setters attach the rest afterwards, and the getters
 * read it back. b() builds the message shown to callers from the stored text, the table in a and
 * the throwable's message. The map and the ids object are created on first use, and nothing here
 * is synchronized.
 */
package com.mbridge.msdk.foundation.c;

import app.text.MiscUtils;

import app.text.CommonUtils;

import app.log.TextBuilders;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.MBridgeIds;

import app.logging.LogUtils;

import java.io.Serializable;
import java.util.HashMap;

import app.strings.ReflectHelper;

public final class b implements Serializable {
    /**
     * Cause whose message b() appends to the error text.
     */
    private Throwable d;
    private CampaignEx e;
    private MBridgeIds f;
    private String g;
    private String h;
    private boolean i;
    private String k;
    // Lazily created extra values
    private HashMap<Object, Object> l;
    private String n;
    private String o;
    private String p;
    private boolean q;
    /**
     * Starts at -1 until a(int) sets it; g() returns it unchanged.
     */
    private int j = -1;
    // Error code
    private int a_4;
    // Index from a.b(int)
    private int b;
    // Message text
    private String c;
    /**
     * Set only by the three-argument constructor and read by i(); the other constructors leave it
     * at 0.
     */
    private int m;
    
    /**
     * Leaves the message null, so b() falls back to the table text for errorCode.
     */
    public b(int errorCode) {
        this.a_4 = errorCode;
        this.b = a.b(errorCode);
    }
    
    public b(int errorType, int code, String message) {
        this.a_4 = code;
        // A non-empty message is kept both as c and in the extra map; an empty one is replaced by
        // the table text for code.
        if (!TextUtils.isEmpty(message)) {
            a(ReflectHelper.decodeString(""), message);
            this.c = message;
        } else {
            this.c = a.a(code);
        }
        this.m = errorType;
        this.b = a.b(code);
    }
    
    public b(int errorCode, String message) {
        this.a_4 = errorCode;
        if (!TextUtils.isEmpty(message)) {
            a(ReflectHelper.decodeString(""), message);
        }
        // Unlike the three-argument form, c takes message as given, even when null or empty; b()
        // still falls back to the table in that case.
        this.c = message;
        this.b = a.b(errorCode);
    }
    
    public final int a() {
        return a_4;
    }
    
    public final Object a(Object key) {
        // Returns null both before anything is stored and for a missing key, so a key stored with
        // a null value looks the same as an absent one.
        if (l == null) return null;
        return l.containsKey(key) ? l.get(key) : null;
    }
    
    public final void a(int status) {
        this.j = status;
    }
    
    public final void a(CampaignEx campaign) {
        this.e = campaign;
    }
    
    public final void a(MBridgeIds ids) {
        this.f = ids;
    }
    
    public final void a(Object key, Object value) {
        // The first put creates the map; a later put with an equal key overwrites the earlier
        // value.
        if (l == null) l = new HashMap<>();
        l.put(key, value);
    }
    
    public final void a(String message) {
        this.c = message;
    }
    
    public final void a(Throwable throwable) {
        this.d = throwable;
    }
    
    public final void a(boolean flag) {
        this.i = flag;
    }
    
    // Message text, falling back to the code's text, plus the throwable's message if any
    public final String b() {
        String result = "";
        if (!TextUtils.isEmpty(c)) {
            result = c;
        }
        // The table lookup runs only when no text is set; a code of -1 skips it and leaves the
        // result empty.
        if (TextUtils.isEmpty(result) && a_4 != -1) {
            result = a.a(a_4);
        }
        // The throwable's message is joined after the fallback, so it still appears when both c
        // and the table text are empty.
        if (d != null) {
            String throwableMsg = d.getMessage();
            if (!TextUtils.isEmpty(throwableMsg)) {
                result = LogUtils.appendThree("", TextBuilders.newBuilder(result), throwableMsg);
            }
        }
        return result;
    }
    
    public final void b(String reason) {
        this.h = reason;
    }
    
    public final void b(boolean cached) {
        this.q = cached;
    }
    
    public final CampaignEx c() {
        return e;
    }
    
    public final void c(String alias) {
        this.k = alias;
    }
    
    public final MBridgeIds d() {
        // Creates an empty MBridgeIds on the first call and keeps it, so this never returns null;
        // a(MBridgeIds) can later replace it.
        if (f == null) f = new MBridgeIds();
        return f;
    }
    
    public final void d(String unitId) {
        this.n = unitId;
    }
    
    public final int e() {
        // The index is fixed at construction; changing the message with a(String) does not
        // recompute it.
        return b;
    }
    
    public final void e(String requestId) {
        this.o = requestId;
    }
    
    public final String f() {
        return h;
    }
    
    public final void f(String sessionId) {
        this.p = sessionId;
    }
    
    public final int g() {
        return j;
    }
    
    public final String h() {
        return k;
    }
    
    public final int i() {
        return m;
    }
    
    public final String j() {
        return n;
    }
    
    public final String k() {
        return o;
    }
    
    public final String l() {
        return p;
    }
    
    public final boolean m() {
        return q;
    }
    
    @Override
    public final String toString() {
        // Objects d, e, f and l go through StringBuilder.append(Object), so a null prints as
        // "null"; p and q are not included.
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        CommonUtils.appendIntWithText(sb, a_4, "");
        CommonUtils.appendIntWithText(sb, b, "");
        TextBuilders.appendChunk(sb, c, '\'', "");
        sb.append(d);
        sb.append(ReflectHelper.decodeString(""));
        sb.append(e);
        sb.append(ReflectHelper.decodeString(""));
        sb.append(f);
        sb.append(ReflectHelper.decodeString(""));
        TextBuilders.appendChunk(sb, g, '\'', "");
        TextBuilders.appendChunk(sb, h, '\'', "");
        LogUtils.appendBoolean(sb, i, "");
        CommonUtils.appendIntWithText(sb, j, "");
        TextBuilders.appendChunk(sb, k, '\'', "");
        sb.append(l);
        sb.append(ReflectHelper.decodeString(""));
        CommonUtils.appendIntWithText(sb, m, "");
        TextBuilders.appendChunk(sb, n, '\'', "");
        return MiscUtils.appendChars(sb, o, '\'', '}');
    }
}
