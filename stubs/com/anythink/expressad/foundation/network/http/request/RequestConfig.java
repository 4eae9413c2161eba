// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.network.http.request;

public class RequestConfig {
    public static class Options {
    }
}
