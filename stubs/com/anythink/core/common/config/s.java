// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class s {
    public static boolean c_3;
    public <T> T A() {
        return null;
    }
    public boolean B() {
        return false;
    }
    public <T> T G() {
        return null;
    }
    public <T> T L() {
        return null;
    }
    public static com.anythink.core.common.config.s a() {
        return null;
    }
    public void a(android.content.Context a0) {
    }
    public <T> T b() {
        return null;
    }
    public void b(android.content.Context a0) {
    }
    public <T> T b(java.lang.Object a0) {
        return null;
    }
    public <T> T f() {
        return null;
    }
    public <T> T g(java.lang.String a0) {
        return null;
    }
    public <T> T k() {
        return null;
    }
    public void k(java.lang.Object a0) {
    }
    public java.lang.String o() {
        return null;
    }
    public java.lang.String p() {
        return null;
    }
    public <T> T q() {
        return null;
    }
    public boolean v() {
        return false;
    }
    public boolean w() {
        return false;
    }
    public <T> T y() {
        return null;
    }
    public <T> T z() {
        return null;
    }
}
