// Stand-in for the Facebook SDK's flush reasons (not in this source).
package com.facebook.appevents;

public enum FlushReason {
    QNQzNwxNv6wrYv6zw
}
