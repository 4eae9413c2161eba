// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class ReportNotice extends CommandRequest {
    public static java.lang.String TYPE_MRAID;
    public static java.lang.String TYPE_NON_MRAID;
    public void addParam(java.lang.String a0, java.lang.String a1) {
    }
    public void setCategory(int a0) {
    }
    public void setHtmlType(java.lang.Object a0) {
    }
    public void setKey(java.lang.String a0) {
    }
    public void setReason(java.lang.String a0) {
    }
    public void setRequestIdNotice(java.lang.Object a0) {
    }
    public void setResult(int a0) {
    }
}
