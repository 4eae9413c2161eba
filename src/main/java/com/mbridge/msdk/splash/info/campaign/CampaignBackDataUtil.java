/*
 * Builds the position JSON that travels with click back data and merges such back data into a
 * CampaignEx. buildPositionJson converts a touch point from px to dp, or writes -999 sentinels for
 * type 4, and adds the type, orientation and density under the position key. mergeBackData follows
 * one of two paths depending on whether backData contains a marker substring. Without it, the
 * position is converted back to px and appended to the click URL and the notice URL. With it,
 * every back-data key is copied over the campaign's JSON, which is then reparsed. Empty backData,
 * or a failure caught along the way, returns the original campaign.
 */
package com.mbridge.msdk.splash.info.campaign;

import android.text.TextUtils;

import com.mbridge.msdk.click.ClickUrlUtils;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.NumberUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class CampaignBackDataUtil {

	private static final String TAG = "";

	/**
	 * 合并广告数据
	 */
	public static CampaignEx mergeBackData(String backData, CampaignEx campaign) {
		// Null or empty back data returns the campaign unchanged, even when the campaign is null.
		if (TextUtils.isEmpty(backData)) {
			return campaign;
		} else {
			if (TextUtils.isEmpty(backData) && null == campaign) return null;
			if (!backData.contains(StringDecoder.decode(""))) {
				// 组装数据
				try {
					JSONObject campaignJO = CampaignEx.campaignToJsonObject(campaign);
					CampaignEx newCampaign = CampaignEx.parseCampaignWithBackData(campaignJO);
					// If reparsing yields null, the passed campaign itself is used, so the setters
					// below modify the caller's object.
					if (null == newCampaign) {
						newCampaign = campaign;
					}
					if (!TextUtils.isEmpty(backData)) {
						// The unit id read from the campaign's JSON is reapplied to the parsed
						// campaign only when it is non-empty.
						String campaignUnitId = campaignJO.optString(StringDecoder.decode(""));
						if (!TextUtils.isEmpty(campaignUnitId)) {
							newCampaign.setCampaignUnitId(campaignUnitId);
						}
						JSONObject jsonObject = new JSONObject(backData);
						JSONObject jsonPositionX = jsonObject.optJSONObject(CommonConstants.KEY_POSITION);
						String convertX = StringDecoder.decode("");
						String convertY = StringDecoder.decode("");
						if (jsonPositionX != null) {
							// getString throws when x or y is missing; the Throwable catch below
							// absorbs it, and the original campaign is returned.
							String x = jsonPositionX.getString(CommonConstants.KEY_X);
							String y = jsonPositionX.getString(CommonConstants.KEY_Y);
							// An empty coordinate falls back to a decoded default, while a
							// non-numeric one makes parseInt throw, which is also caught.
							int xInt = Integer.parseInt(TextUtils.isEmpty(x) ? StringDecoder.decode("") : x);
							int yInt = Integer.parseInt(TextUtils.isEmpty(y) ? StringDecoder.decode("") : y);
							// The -999 sentinel comes from buildPositionJson for type 4; in that
							// case the conversion is skipped and convertX keeps its decoded
							// default.
							if (xInt != -999) {
								convertX = String.valueOf(NumberUtils.dpToPx(SdkController.getInstance().getContext(), xInt));
							}
							if (yInt != -999) {
								convertY = String.valueOf(NumberUtils.dpToPx(SdkController.getInstance().getContext(), yInt));
							}
						}
						String newClickUrl = ClickUrlUtils.appendPosition(newCampaign.getClickURL(), convertX, convertY);
						newCampaign.setClickURL(newClickUrl);
						String oldNoticeUrl = newCampaign.getNoticeUrl();
						if (jsonPositionX != null) {
							// Every key of the position object is appended as separator, key,
							// separator, value. Only x and y are converted to px, and a -999
							// becomes a decoded placeholder; type, orientation and density are
							// appended as their string values.
							Iterator<String> it = jsonPositionX.keys();
							StringBuilder newNoticeUrl = new StringBuilder();
							while (it.hasNext()) {
								newNoticeUrl.append(StringDecoder.decode(""));
								String key = it.next();
								String value = jsonPositionX.optString(key);
								if (CommonConstants.KEY_X.equals(key) || CommonConstants.KEY_Y.equals(key)) {
									if (TextUtils.isEmpty(value)) {
										value = StringDecoder.decode("");
									}
									int val = Integer.parseInt(value);
									if (val != -999) {
										value = String.valueOf(NumberUtils.dpToPx(SdkController.getInstance().getContext(), val));
									} else {
										value = StringDecoder.decode("");
									}
								}
								newNoticeUrl.append(key);
								newNoticeUrl.append(StringDecoder.decode(""));
								newNoticeUrl.append(value);
							}
							newCampaign.setNoticeUrl(oldNoticeUrl + newNoticeUrl);
						}
					}
					return newCampaign;
				} catch (Throwable e) {
				}
			} else {
				// In the marker path, back data is merged key by key into the campaign JSON rather
				// than only adjusting its URLs.
				try {
					JSONObject campaignJO = CampaignEx.campaignToJsonObject(campaign);
					JSONObject backJO = new JSONObject(backData);
					try {
						// When back data lacks this key, the campaign JSON gets it set to an empty
						// string before the merge.
						if (!backJO.has(StringDecoder.decode(""))) {
							campaignJO.put(StringDecoder.decode(""), "");
						}
					} catch (Exception e) {
						SdkLog.log(TAG, e.getMessage());
					}
					// 把回传数据合并到广告的json中
					Iterator<String> ite = backJO.keys();
					// Back-data values overwrite any campaign field with the same key.
					while (ite.hasNext()) {
						String key = ite.next();
						campaignJO.put(key, backJO.getString(key));
					}
					CampaignEx mCampaign = CampaignEx.parseCampaignWithBackData(campaignJO);
					String campaignUnitId = campaignJO.optString(StringDecoder.decode(""));
					if (!TextUtils.isEmpty(campaignUnitId)) {
						mCampaign.setCampaignUnitId(campaignUnitId);
					}
					// Only a JSONException is caught on this path; other exceptions propagate to
					// the caller.
					return mCampaign;
				} catch (JSONException e) {
					SdkLog.log(TAG, e.getMessage());
				}
			}
		}
		// Reached after any exception caught in the first branch or a JSONException in the second.
		return campaign;
	}

	/**
	 * Returns the serialized object holding the position entry. If anything throws before the
	 * final put, the object stays empty and the string "{}" is returned.
	 */
	public static String buildPositionJson(int type, float x, float y) {
		JSONObject winPOs = new JSONObject();
		try {
			JSONObject devicePOs = new JSONObject();

			// Type 4 records -999 for both coordinates, the sentinel that mergeBackData skips when
			// converting back to px.
			if (type == 4) {
				devicePOs.put(CommonConstants.KEY_X, -999);
				devicePOs.put(CommonConstants.KEY_Y, -999);
			} else {
				devicePOs.put(CommonConstants.KEY_X, NumberUtils.pxToDp(SdkController.getInstance().getContext(), x));
				devicePOs.put(CommonConstants.KEY_Y, NumberUtils.pxToDp(SdkController.getInstance().getContext(), y));
			}
			devicePOs.put(CommonConstants.KEY_TYPE, type);
			//横竖屏方向
			int orientation = SdkController.getInstance().getContext().getResources().getConfiguration().orientation;
			// The orientation is the raw Configuration constant, not a label.
			devicePOs.put(CommonConstants.KEY_ORIENTATION, orientation);
			//设备dpi
			devicePOs.put(CommonConstants.KEY_DENSITY, NumberUtils.getDensity(SdkController.getInstance().getContext()));
			winPOs.put(CommonConstants.KEY_POSITION, devicePOs);
		} catch (Exception e) {
			SdkLog.log(TAG, e.getMessage());
		}

		return winPOs.toString();
	}
}
