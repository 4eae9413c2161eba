// Stand-in for the ad SDK's view inflation listener (types from the callers).
package com.mbridge.msdk.video.dynview.listener;

import android.view.View;

import com.mbridge.msdk.video.dynview.error.ViewErrorCode;

import java.util.List;

public interface ViewInflateListener {
    void onInflateSuccess(View view, List<View> childViews);

    void onInflateFailed(ViewErrorCode code);
}
