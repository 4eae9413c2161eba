// Stand-in for Firebase Installations' internal client (not in this source): the ID refresh it is asked for does nothing (no server).
package com.google.firebase.installations;

public final class rZnThwbhzn {
    public static final Object QNQzNwxNv6wrYv6zw = new Object();

    public void sYMYNjZsjrNBYEcTsvs6(boolean forceRefresh) {
    }
}
