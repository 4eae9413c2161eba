// Stand-in for the Custom Tabs client's callback wrapper (an inner class of the served browser library): holds the app's callback.
package app.callback;

import androidx.browser.customtabs.CustomTabsCallback;

public class CallbackHost {
    public CustomTabsCallback callback;
}
