// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public final class b {
    public static Object xMNYnN6nYxkzQnwxYxwn(tl value) {
        return null;
    }

    public static Object zZkHnHnB6YBrNnB(tl value) {
        return null;
    }
}
