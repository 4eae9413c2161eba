// Stand-in for the OM SDK's web view script injector as the SDK files name it (class not in the sources): no script runs here.
package webview;

import android.webkit.WebView;

import java.util.Set;

public class WebViewScripts {
    public interface Callback {
    }

    public static void inject(WebView webView, String data) {
    }

    public static void injectWithCallback(WebView webView, String data, Set<String> keysToInject, Callback callback) {
    }
}
