// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.network.http.model;

public class ProxyConfig {
    public java.lang.String host;
    public java.lang.String port;
}
