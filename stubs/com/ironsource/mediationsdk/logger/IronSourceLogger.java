// Stand-in for the IronSource SDK's logger base: a tag, a message and a level.
package com.ironsource.mediationsdk.logger;

public abstract class IronSourceLogger {
    public enum IronSourceTag { API, ADAPTER_API, CALLBACK, ADAPTER_CALLBACK, NETWORK, INTERNAL, NATIVE, EVENT }

    public abstract void log(IronSourceTag tag, String message, int level);

    public abstract void logException(IronSourceTag tag, String message, Throwable throwable);
}
