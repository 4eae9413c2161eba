// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class FastKV {
    public <T> T getAll() {
        return null;
    }
    public <T> T getInt(java.lang.String a0, int a1) {
        return null;
    }
    public <T> T getLong(java.lang.String a0, long a1) {
        return null;
    }
    public <T> T getString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public void putInt(java.lang.String a0, int a1) {
    }
    public void putLong(java.lang.String a0, long a1) {
    }
    public void putString(java.lang.String a0, java.lang.String a1) {
    }
    public void remove(java.lang.String a0) {
    }
    public static class Builder {
        public Builder(java.lang.String a0, java.lang.String a1) {
        }
        public Builder() {
        }
        public <T> T build() {
            return null;
        }
    }
}
