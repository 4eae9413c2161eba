/*
 * Gathers device, app, screen and SDK values into public string fields when constructed, then
 * writes them into a JSONObject. The constructor reads everything once from the SDK helpers and
 * the given Context. toJsonObject writes those fields, plus values it fetches from SdkCore,
 * DeviceInfo and DeviceInfo2 when it is called, such as mobile network codes, device parameters
 * and the source type. Every JSON key is produced at runtime through ReflectHelper.decodeString.
 */
package com.anythink.expressad.splash.info;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.common.cache2.DeviceParams;
import com.anythink.core.common.config.OfferClickHandler;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.CodecUtils;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.DeviceInfo2;
import com.anythink.expressad.foundation.util.DeviceStatusHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class SplashInfo {
	public String channel;
	public String deviceModel;
	public String deviceBrand;
	public String networkType;
	public String androidId;
	public String osVersionCode;
	public String userAgent;
	public String macAddress;
	public String appId;
	public String appKey;
	public String screenWidth;
	public String screenHeight;
	public String screenDensity;
	public String orientation;
	public String extraFirst;
	public String extraThird;
	public String timeZone;
	public String sessionFlag;
	
	public SplashInfo(Context context) {
		super();
		this.channel = ReflectHelper.decodeString("");        
		this.deviceModel = DeviceInfo2.buildDeviceJson();
		this.deviceBrand = DeviceInfo2.getSdkVersionString();
		this.networkType = DeviceInfo.getDeviceId(context);
        this.androidId = DeviceInfo.getLocalId();
		// One reading of DeviceInfo2.reserved() feeds both osVersionCode, as text, and the second
		// argument of getNetworkTypeName, so the two stay consistent.
		int sourceType = DeviceInfo2.reserved(); 
        this.osVersionCode = String.valueOf(sourceType);
        this.userAgent = DeviceInfo2.getNetworkTypeName(context, sourceType);
        this.macAddress = DeviceInfo.getUserAgentFull();
        this.appId = SdkInfo.getInstance().getAppKey();
        this.appKey = SdkInfo.getInstance().getAppId();
        this.screenWidth = String.valueOf(CommonUtils.getScreenWidth(context));
        this.screenHeight = String.valueOf(CommonUtils.getScreenHeight(context));
        this.screenDensity = String.valueOf(CommonUtils.getDensity(context));
        int orientation = context.getResources().getConfiguration().orientation;
        // Android's Configuration.ORIENTATION_LANDSCAPE is 2; portrait and undefined both take the
        // else branch.
        if (orientation==2) {
			this.orientation = ReflectHelper.decodeString("");
		}else{
			this.orientation = ReflectHelper.decodeString("");
		}
        
        String paramKey = ReflectHelper.decodeString("");
        OfferClickHandler handler = SdkCore.getInstance().getDebugHandler();
        String result = "";
    	// A null handler leaves result empty, which sets both extra fields to "".
    	if (handler!=null) {
			result = handler.fillCDataParam(paramKey);
		}
    	if (TextUtils.isEmpty(result)) {
    		extraFirst = "";
    		extraThird = "";
		}else{
			// Only pieces 0 and 2 are kept. Each index is guarded on its own, so a short result
			// still sets what it can: a single piece sets extraFirst and leaves extraThird null.
			String[] split = result.split(ReflectHelper.decodeString(""));
			try {
				this.extraFirst = split[0];
			} catch (Throwable e) {
			}
			try {
				this.extraThird = split[2];
			} catch (Throwable e) {
			}
		}
        this.timeZone = DeviceInfo2.getDeviceIdentifier();
        this.sessionFlag = DeviceStatusHelper.getCachedJson();
	}
	
	public final JSONObject toJsonObject() {
		JSONObject jsonObject = new JSONObject();
		// A JSONException is printed and the object is returned holding whatever keys were put
		// before the failure.
		try {
			jsonObject.put(ReflectHelper.decodeString(""), this.deviceModel);
			jsonObject.put(ReflectHelper.decodeString(""), this.deviceBrand);
			jsonObject.put(ReflectHelper.decodeString(""), this.osVersionCode);
			jsonObject.put(ReflectHelper.decodeString(""), this.userAgent);
			jsonObject.put(ReflectHelper.decodeString(""), this.macAddress);
			// Device parameters are fetched at serialization time; if they are null, their four
			// keys are omitted.
			DeviceParams deviceParams = SdkCore.getInstance().getDeviceParams();
			if (deviceParams!=null) {
				jsonObject.put(ReflectHelper.decodeString(""), deviceParams.getFirstParam());
				jsonObject.put(ReflectHelper.decodeString(""), deviceParams.getSecondParam());
				// Concatenating with "" stores the third and fourth parameters as strings.
				jsonObject.put(ReflectHelper.decodeString(""), "" + deviceParams.getThirdParam());
				jsonObject.put(ReflectHelper.decodeString(""), "" + deviceParams.getFourthParam());
			}
			jsonObject.put(ReflectHelper.decodeString(""), DeviceInfo.getMobileNetworkCode(SdkCore.getInstance().getAppContext()));
			jsonObject.put(ReflectHelper.decodeString(""), DeviceInfo.getMobileCountryCode(SdkCore.getInstance().getAppContext()));
			jsonObject.put(ReflectHelper.decodeString(""), channel);
			// Unlike the other keys, this decoded key also passes through CodecUtils.decodeKey.
			jsonObject.put(CodecUtils.decodeKey(ReflectHelper.decodeString("")), extraFirst);
			jsonObject.put(ReflectHelper.decodeString(""), this.networkType);
			jsonObject.put(ReflectHelper.decodeString(""), this.androidId);
			// If extraThird stayed null after a short split, Android's JSONObject.put with a null
			// value removes the mapping, so this key is absent.
			jsonObject.put(ReflectHelper.decodeString(""), this.extraThird);
			jsonObject.put(ReflectHelper.decodeString(""), this.sessionFlag);
			jsonObject.put(ReflectHelper.decodeString(""), this.appId);
			jsonObject.put(ReflectHelper.decodeString(""), this.appKey);
			jsonObject.put(ReflectHelper.decodeString(""), this.screenWidth);
			jsonObject.put(ReflectHelper.decodeString(""), this.screenHeight);
			jsonObject.put(ReflectHelper.decodeString(""), this.orientation);
			jsonObject.put(ReflectHelper.decodeString(""), this.screenDensity);
			// The source type is included only when it is nonzero; it is read again for the put,
			// so the two calls are not cached.
			if (DeviceInfo2.getSourceType()!=0) {
				jsonObject.put(ReflectHelper.decodeString(""), DeviceInfo2.getSourceType());
			}
			jsonObject.put(ReflectHelper.decodeString(""), this.timeZone);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

}
