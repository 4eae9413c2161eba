/*
 * Holds static state numbers and a timeout, and decides whether a campaign can be shown.
 */
package com.anythink.expressad.validation;

import com.anythink.expressad.foundation.model.AdCampaign;

import app.strings.ReflectHelper;

public final class AdValidator {
    private static String primaryText = ReflectHelper.decodeString("");
    private static String secondaryText = ReflectHelper.decodeString("");

    public static int STATE_READY = 1;
    public static int STATE_LOADING = 2;
    public static int TIMEOUT_MS = 5000;

    /**
     * True only for a non-null campaign whose isReady returns true; a null campaign gives false
     * without any call.
     */
    public static boolean isAvailable(AdCampaign campaign) {
        return campaign != null && campaign.isReady();
    }
}
