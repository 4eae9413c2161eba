// Stand-in for the crash SDK's report common data provider.
package com.ralnevan.insight.runtime.a;

public class b {
    private static final b instance = new b();

    public static b d() {
        return instance;
    }
}
