// Stand-in for Firebase Remote Config's fetch handler: its default minimum fetch interval and its fetch response.
package com.google.firebase.remoteconfig.internal;

public final class rZnThwbhzn {
    public static final long QtznbGn6NEvnBYr = 43200L;

    public static final class rZnThwbhzn_2 {
    }
}
