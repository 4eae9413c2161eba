// Stand-in for the ad SDK's view inflation error codes (types from the callers).
package com.mbridge.msdk.video.dynview.error;

public enum ViewErrorCode {
    EMPTY_LAYOUT_NAME, INFLATE_EXCEPTION, NULL_CONFIG, NULL_CONTEXT
}
