// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.signal;

public class AdvancedSignalCommunication {
    public AdvancedSignalCommunication(java.lang.Object a0, java.lang.String a1, java.lang.String a2) {
    }
    public AdvancedSignalCommunication() {
    }
    public void setCampaigns(java.util.ArrayList a0) {
    }
    public void setReadyState(int a0) {
    }
    public void setSignalCallback(com.mbridge.msdk.advanced.listener.AdvancedSignalCallback a0) {
    }
}
