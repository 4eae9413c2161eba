// Stand-in for the crash SDK's crash kinds: the constants the SDK code names.
package com.ralnevan.insight;

public enum CrashType {
    JAVA, LAUNCH, NATIVE, ANR, CUSTOM_JAVA, ENSURE, DART, BLOCK;

    public String getName() {
        return name().toLowerCase();
    }
}
