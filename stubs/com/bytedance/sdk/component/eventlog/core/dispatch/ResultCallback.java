// Stand-in for the Pangle SDK's result callback (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core.dispatch;

import com.bytedance.sdk.component.ymc.dispatch.queue.BatchResult;
import java.util.List;

public class ResultCallback {
    public void onResult(List<BatchResult> p0) {
    }
}
