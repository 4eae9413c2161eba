// Stand-in for the IronSource SDK's web bridge call: loads the prepared script into the bridge's web view.
package tasks;

import com.ironsource.sdk.b.b;

public final class BridgeTask implements Runnable {
    private final b bridge;
    private final String url;

    public BridgeTask(b bridge, String url, String script) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        if (bridge.c != null) {
            bridge.c.loadUrl(url);
        }
    }
}
