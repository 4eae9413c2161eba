// Stand-in for the Facebook SDK's app settings flag holder (not in this source).
package com.facebook.internal;

public final class QNQzNwxNv6wrYv6zw_2 {
    public boolean wcnrnB6thZwMZcnQBns;
}
