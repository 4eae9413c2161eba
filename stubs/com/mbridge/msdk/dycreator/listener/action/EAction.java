// Stand-in for the ad SDK's dynamic-template actions (types from the callers).
package com.mbridge.msdk.dycreator.listener.action;

public enum EAction {
    DOWNLOAD
}
