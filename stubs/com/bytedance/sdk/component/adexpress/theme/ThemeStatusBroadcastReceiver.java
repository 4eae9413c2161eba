// Stand-in for the Pangle SDK's theme status receiver (express-ad renderer class): registers nothing.
package com.bytedance.sdk.component.adexpress.theme;

public class ThemeStatusBroadcastReceiver {
    public void register(ThemeChangeListener listener) {
    }
}
