// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.sdk;

public class n {
    public void a(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
