// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.thread;

public class ThreadPools {
    public static void execute(Object p0) {
    }
}
