// Stand-in for the ad SDK's placement registry (obfuscated internal class, not in this source): keeps nothing, answers empty extras.
package com.anythink.core.common;

public class t_2 {
    private static final t_2 instance = new t_2();

    public static t_2 a() {
        return instance;
    }

    public void a(String placementId, StackTraceElement[] stackTrace) {
    }

    public f_2 a(String placementId, String format) {
        return null;
    }

    public void a(String placementId, String format, f_2 loader) {
    }

    public java.util.Map<String, Object> b(String placementId) {
        return new java.util.HashMap<>();
    }

    public String f(String adSourceId) {
        return null;
    }
}
