/*
 * Collects device, network, screen and app identity values and serializes them into a JSONObject
 * for a splash request. The constructor reads the network type first and passes it to the carrier
 * lookup, then captures screen metrics, orientation, time zone, device id, OS type and an
 * authorization flag into public fields. toJsonObject writes these fields along with values it
 * reads at call time (package name, brand, MCC, MNC, device flag), and places two groups of keys
 * behind separate authority checks. The fields are public and mutable, so anything assigned
 * between construction and serialization shows up in the output.
 */
package com.mbridge.msdk.splash.info;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.mbridge.msdk.foundation.same.DomainNameUtils;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SdkInfoUtils;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityChecker;
import com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityController;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class SplashDeviceInfo {

    /**
     * Holds 1 when AuthorityChecker reports authorization and 0 otherwise; it is written only when
     * the first authority check in toJsonObject passes.
     */
    public int authorityFlag;

    public String userAgent = StringDecoder.decode("");
    /**
     * These field initializers run before the constructor body, so they hold the values read when
     * the object is created.
     */
    public String sdkVersion = DeviceInfoUtils.getSdkVersion();
    public String osVersion = DeviceInfoUtils.getOsVersion();
    public String appVersion = SdkInfoUtils.getAppVersion();
    public String networkType;
    public String carrier;
    public String language;
    public int osType;
    public String deviceId;

    public String appId;
    public String appKey;
    public String screenWidth;
    public String screenHeight;
    public String density;
    public String timeZone;
    public String orientation;

    /**
     * Each value is read once here, so a later change in network, locale or rotation is not
     * reflected until a new instance is built.
     */
    public SplashDeviceInfo(Context context) {
        // The numeric network type is kept as an int because the carrier lookup below needs it,
        // and is stored as a string only afterwards.
        int m = DeviceInfoUtils.getNetworkType(context);
        this.networkType = String.valueOf(m);
        this.carrier = DeviceInfoUtils.getCarrier(context, m);
        this.language = DeviceInfoUtils.getLanguage(context);
        this.appId = SdkController.getInstance().getAppId();
        this.appKey = SdkController.getInstance().getAppKey();
        // Screen metrics are stored as strings, so the JSON carries them as string values rather
        // than numbers.
        this.screenWidth = String.valueOf(NumberUtils.getScreenWidth(context));
        this.screenHeight = String.valueOf(NumberUtils.getScreenHeight(context));
        this.density = String.valueOf(NumberUtils.getDensity(context));
        Resources r = context.getResources();
        // Only landscape selects the first value; portrait, square and undefined orientations all
        // take the else branch.
        if (r.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.orientation = StringDecoder.decode("");
        } else {
            this.orientation = StringDecoder.decode("");
        }

        this.timeZone = DeviceInfoUtils.getTimeZone();
        this.deviceId = SdkInfoUtils.getDeviceId();
        this.osType = SdkInfoUtils.getOsType();
        this.authorityFlag = AuthorityChecker.isAuthorized() ? 1 : 0;
    }

    /**
     * Builds a fresh object on each call and never returns null; on a JSONException it logs and
     * returns whatever keys were added before the failure.
     */
    public final JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (AuthorityController.getInstance().hasAuthority(StringDecoder.decode(""))) {
                jsonObject.put(StringDecoder.decode(""), sdkVersion);
                jsonObject.put(StringDecoder.decode(""), osVersion);
                jsonObject.put(StringDecoder.decode(""), networkType);
                jsonObject.put(StringDecoder.decode(""), carrier);
                jsonObject.put(StringDecoder.decode(""), language);
                // Package name, brand, MCC and MNC come from the SDK controller's context at call
                // time, not from the context passed to the constructor.
                jsonObject.put(StringDecoder.decode(""), DeviceInfoUtils.getPackageName(SdkController.getInstance().getContext()));
                jsonObject.put(StringDecoder.decode(""), DeviceInfoUtils.getBrand());
                jsonObject.put(StringDecoder.decode(""), DeviceInfoUtils.getMcc(SdkController.getInstance().getContext()));
                jsonObject.put(StringDecoder.decode(""), DeviceInfoUtils.getMnc(SdkController.getInstance().getContext()));
                jsonObject.put(StringDecoder.decode(""), osType);
                jsonObject.put(StringDecoder.decode(""), authorityFlag);
            }
            // The user agent is written regardless of either authority check.
            jsonObject.put(StringDecoder.decode(""), userAgent);
            if (AuthorityController.getInstance().hasAuthority(StringDecoder.decode(""))) {
                jsonObject.put(StringDecoder.decode(""), appVersion);
                jsonObject.put(StringDecoder.decode(""), deviceId);
            }
            jsonObject.put(StringDecoder.decode(""), appId);
            jsonObject.put(StringDecoder.decode(""), appKey);
            jsonObject.put(StringDecoder.decode(""), screenWidth);
            jsonObject.put(StringDecoder.decode(""), screenHeight);
            jsonObject.put(StringDecoder.decode(""), orientation);
            jsonObject.put(StringDecoder.decode(""), density);
            // The device flag is omitted when it is zero; it is fetched twice, so the value
            // written comes from the second call.
            if (DeviceInfoUtils.getDeviceFlag() != 0) {
                jsonObject.put(StringDecoder.decode(""), DeviceInfoUtils.getDeviceFlag());
            }
            jsonObject.put(StringDecoder.decode(""), timeZone);
            // This constant entry is added only when the CN domain is excluded.
            if (DomainNameUtils.getInstance().isExcludeCNDomain()) {
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (JSONException e) {
            SdkLog.log(StringDecoder.decode(""), e.getMessage());
        }
        return jsonObject;
    }
}
