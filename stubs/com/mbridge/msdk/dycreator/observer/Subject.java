// Stand-in for the ad SDK's dynamic-template observer subject (types from the callers).
package com.mbridge.msdk.dycreator.observer;

public interface Subject {
    void clear();
}
