// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.signal;

public class SignalCommunicator {
    public SignalCommunicator(java.lang.Object a0, java.lang.String a1, java.lang.String a2) {
    }
    public SignalCommunicator() {
    }
    public void setCampaigns(java.util.ArrayList a0) {
    }
    public void setSignalLevel(int a0) {
    }
    public void setTemplateType(int a0) {
    }
}
