// Stand-in for AdRequest2's timeout task (an anonymous class of the SDK, not in this source): a request still open when it fires fails with no fill.
package com.anythink.core.common.load;

import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.schedule.DelayedTask;

public class AdRequestTimeout extends DelayedTask {
    private final AdRequest2 request;

    public AdRequestTimeout(AdRequest2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        AdRequest2.dispatchFail(request, ErrorCode.getErrorCode(ErrorCode.noADError, "", ""));
    }
}
