// Stand-in for the Pangle JS bridge's URL listener and the exception it stops a call with.
package com.bytedance.sdk.component.bridge;

public interface Listener {
    public static class InterceptException extends Exception {
    }
}
