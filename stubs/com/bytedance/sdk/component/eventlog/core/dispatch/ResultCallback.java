// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.eventlog.core.dispatch;

import com.bytedance.sdk.component.ymc.dispatch.queue.BatchResult;
import java.util.List;

public class ResultCallback {
    public void onResult(List<BatchResult> p0) {
    }
}
