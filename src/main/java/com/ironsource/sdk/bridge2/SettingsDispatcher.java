/*
 * Reads a stored preference string, parses it as an integer and sorts it into one of three
 * DisplayMode.Kind cases. Only the third case does any work: it fetches the BridgeController from
 * the AdsPublisher's controller manager and executes a wrapped command on it. The method returns
 * true only when that branch completes without an exception.
 */
package com.ironsource.sdk.bridge2;

import android.app.Activity;
import android.content.Context;

import com.ironsource.sdk.ads.AdsPublisher;
import com.ironsource.sdk.controller.BridgeController;
import com.ironsource.sdk.model.DisplayMode;
import com.ironsource.sdk.utils.PreferencesProvider;

import app.strings.StringDecoder;

public final class SettingsDispatcher {
    public static boolean dispatchSetting(Activity activity) {
        boolean isOrientationAccepted = false;
        String flags = PreferencesProvider.getInstance().preferences.getString(StringDecoder.decodeString(""), StringDecoder.decodeString(""));

        int orientation = DisplayMode.Kind.FIRST;
        // parseInt sits outside the try, so a stored value that is not an integer throws
        // NumberFormatException to the caller; "0" gives FIRST, "1" gives SECOND, and "7" or "-1"
        // give OTHER.
        switch (Integer.parseInt(flags)) {
            case 0:
                orientation = DisplayMode.Kind.FIRST;
                break;
            case 1:
                orientation = DisplayMode.Kind.SECOND;
                break;
            default:
                // any other stored value
                orientation = DisplayMode.Kind.OTHER;
                break;
        }
        // FIRST and SECOND do nothing here, so stored values 0 and 1 return false.
        switch (orientation) {
            case DisplayMode.Kind.FIRST:
                break;

            case DisplayMode.Kind.SECOND:
                break;

            case DisplayMode.Kind.OTHER:

                try {
                    BridgeController bridge = (BridgeController) AdsPublisher.getInstance((Context) activity).controllerManager.controller;
                    if (bridge != null) {
                        String value = StringDecoder.decodeString("");
                        String command = BridgeController.buildCommand(StringDecoder.decodeString(""), value, null, null, null, null, null, null, null, false);
                        bridge.execute(BridgeController.wrapCommand(StringDecoder.decodeString(""), command));
                    }
                    // This is reached even when the controller is null and no command runs; a
                    // failed cast or an exception while building or executing the command skips
                    // it, and the method returns false.
                    isOrientationAccepted = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return isOrientationAccepted;
    }
}
