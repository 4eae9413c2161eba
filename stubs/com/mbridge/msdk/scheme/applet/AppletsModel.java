// Stand-in for the ad SDK's applet model (types from the callers).
package com.mbridge.msdk.scheme.applet;

public class AppletsModel {
    public void setUserClick(boolean userClick) {
    }
}
