// Stand-in for the Pangle SDK's http session (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.event.core.task;

public class HttpSession {
    public void putParam(String p0, String p1) {
    }

    public void setBody(String p0) {
    }

    public HttpResponse execute() {
        return null;
    }
}
