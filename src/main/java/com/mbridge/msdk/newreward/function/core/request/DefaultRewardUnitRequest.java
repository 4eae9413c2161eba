/*
 * Creates a RewardUnitRequest that fills one constructor argument with the SdkController app id
 * and the tag with a decoded constant, and passes the other arguments through unchanged.
 */
package com.mbridge.msdk.newreward.function.core.request;

import com.mbridge.msdk.foundation.controller.SdkController;

import app.strings.ReflectHelper;

public final class DefaultRewardUnitRequest extends RewardUnitRequest {

    public DefaultRewardUnitRequest(int adType, String userId, String format, long timeout, String url) {
        super(adType, SdkController.getInstance().getAppId(), userId, format, timeout, url,
                ReflectHelper.decodeString(""));
    }
}
