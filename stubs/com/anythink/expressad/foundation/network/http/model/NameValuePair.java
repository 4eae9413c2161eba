// Stand-in for an ad SDK internal class (not in this source): the header pair.
package com.anythink.expressad.foundation.network.http.model;

public class NameValuePair extends com.anythink.expressad.foundation.common.request.model.NameValuePair {
    public NameValuePair(String name, String value) {
        super(name, value);
    }
}
