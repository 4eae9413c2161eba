// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.splash.signal;

public class SplashSignalCommunicationImpl {
    public SplashSignalCommunicationImpl(java.lang.Object a0, java.lang.String a1, java.lang.String a2) {
    }
    public SplashSignalCommunicationImpl() {
    }
    public void setCampaigns(java.util.ArrayList a0) {
    }
    public void setShowType(int a0) {
    }
    public void setTemplateFlag(int a0) {
    }
}
