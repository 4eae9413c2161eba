// Stand-in for the ad SDK core under its obfuscated name: the instance, app id and context come from the SDK's SdkCore.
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
    private static final s instance = new s();

    public static com.anythink.core.common.config.s a() {
        return instance;
    }
    public void a(android.content.Context a0) {
    }
    public <T> T b() {
        return null;
    }
    public void b(android.content.Context a0) {
    }
    public void a(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
    }
    public <T> T b(java.lang.Object a0) {
        return null;
    }
    public android.content.Context f() {
        return SdkCore.getInstance().getAppContext();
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
        return SdkCore.getInstance().getAppId();
    }
    public java.lang.String p() {
        return SdkCore.getInstance().getAppKey();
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
