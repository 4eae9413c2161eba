/*
 * Holds a key, a value, a count and a map of extra string pairs in public fields that other
 * classes read and write directly, since every accessor method here is private and reachable only
 * from inside the class.
 */
package com.anythink.expressad.foundation.net.common.model;

import java.util.Map;

public final class ConfigHolder {

    public Map<String, String> extras;

    public String key;
    public String value;
    public int count;

    private String getKey() {
        return key;
    }

    private void setCount(int count) {
        this.count = count;
    }

    private void setKey(String key) {
        this.key = key;
    }

    private void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    private String getValue() {
        return value;
    }

    private void setValue(String value) {
        this.value = value;
    }

    private int getCount() {
        return count;
    }

    private Map<String, String> getExtras() {
        return extras;
    }
}
