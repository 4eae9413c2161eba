// Stand-in for an ad SDK internal class (not in this source): a header name and value.
package com.anythink.expressad.foundation.common.request.model;

public class NameValuePair {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
