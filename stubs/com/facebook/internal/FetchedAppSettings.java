// Stand-in for the Facebook SDK's fetched app settings (not in this source).
package com.facebook.internal;

public final class FetchedAppSettings {
    public String QNQzNwxNv6wrYv6zw;
}
