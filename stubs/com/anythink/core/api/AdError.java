// Stand-in for the ad SDK's load/show error: code, description and the network's own code and message.
package com.anythink.core.api;

/**
 * Keeps codes and messages as given; printStackTrace and toString return getFullErrorInfo's
 * string, and putNetworkErrorMsg changes nothing.
 */
public class AdError {
    public void putNetworkErrorMsg(String networkName, String unitId, Object content, AdError error) {
    }

    protected final String code;
    protected final String desc;
    protected String platformCode;
    protected String platformMSG;

    public AdError(String code, String desc, String platformCode, String platformMSG) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMSG() {
        return platformMSG;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]platformCode:[ " + platformCode + " ]platformMSG:[ " + platformMSG + " ]";
    }

    public String printStackTrace() {
        return getFullErrorInfo();
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
