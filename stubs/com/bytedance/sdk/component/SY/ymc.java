// Stand-in for an obfuscated class of the Pangle SDK's thread pools: runs a task off the calling thread.
package com.bytedance.sdk.component.SY;

public class ymc {
    public static void rMN(SY task) {
        new Thread(task).start();
    }
}
