/*
 * Static accessors that return the SDK version from `SDKUtils`, the core version from
 * `OmidManager.omidVersion`, and a decoded default string.
 */
package com.ironsource.sdkinfo;

import com.ironsource.sdk.omid.OmidManager;
import com.ironsource.sdk.utils.SDKUtils;

import app.strings.ReflectHelper;

public final class SdkVersion {

    /**
     * Returns the SDK version.
     *
     * @return SDK version String
     */
    public static String getSdkVersion() {
        return SDKUtils.getSDKVersion();
    }

    public static String getCoreVersion() {
        return OmidManager.omidVersion;
    }

    public static String getDefaultValue() {
        return ReflectHelper.decodeString("");
    }

}
