// Stand-in for the ad SDK's dynamic-template ad types (types from the callers).
package com.mbridge.msdk.dycreator.wrapper;

public enum DyAdType {
    REWARD
}
