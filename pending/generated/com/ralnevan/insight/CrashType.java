// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight;

public class CrashType {
    public static java.lang.String ANR;
    public static java.lang.String CUSTOM_JAVA;
    public static java.lang.String DART;
    public static java.lang.String ENSURE;
    public static java.lang.String JAVA;
    public static java.lang.String LAUNCH;
    public static java.lang.String NATIVE;
    public <T> T getName() {
        return null;
    }
}
