/*
 * Builds ViewConfig objects for the dynamic-view renderer from ad campaign data, with one factory
 * method per screen kind, each tagging its result with its own view type number. Every method
 * rejects null input, then reads a template id and URL from the campaign, picks a template name,
 * and passes everything into ViewConfig.Builder. All but createViewConfig also fetch cached
 * template files through CommandCallback.getCachePath and FileIOUtils.getFiles when a URL is
 * present. Orientation, screen size and per-unit cache limits come from device utilities and the
 * VideoCacheManager singleton. Any exception is logged and becomes a null return, so callers must
 * handle null.
 */
package com.mbridge.msdk.video.dynview.style;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.CommandCallback;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.FileIOUtils;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.video.dynview.ViewConfig;
import com.mbridge.msdk.video.dynview.reward.RewardTemplateUtils;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;
import com.mbridge.msdk.videocommon.setting.VideoConfig;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

/**
 * 构建ViewConfig的工厂类
 */
public final class ViewConfigBuilder {

	/**
	 * 构建结束卡片的模板
	 *
	 * @param unitId 广告位id
	 */
	public final ViewConfig createEndCardConfig(Context context, CampaignEx campaignEx, int orientation, String unitId) {
		// A null campaign yields null before any device or file lookup.
		if (campaignEx == null) {
			return null;
		}

		try {
			long ecTplId = campaignEx.getEcTemplateId();
			int screen = DeviceInfoUtils.getOrientation(context);
			// The end-card view id is an int query parameter read from the end-card URL, with 1 as
			// the default passed to NumberUtils.getIntParam.
			int tplViewId = NumberUtils.getIntParam(campaignEx.getendcard_url(), ReflectHelper.decodeString(""), 1);
			String tplName;
			String srcName;
			// Template id 1302 gets a name and file-source key that include the id; any other id
			// uses fixed names and a key built only from unit id and screen. Unit id and screen
			// are joined with no separator, so unitId "u1" with screen 2 contributes "u12" to the
			// key.
			if (ecTplId == 1302) {
				if (screen == 1) {
					tplName = ReflectHelper.decodeString("") + ecTplId;
				} else {
					tplName = ReflectHelper.decodeString("") + ecTplId;
				}
				srcName = ReflectHelper.decodeString("") + unitId + screen + ReflectHelper.decodeString("") + ecTplId;
			} else {
				if (screen == 1) {
					tplName = ReflectHelper.decodeString("");
				} else {
					tplName = ReflectHelper.decodeString("");
				}
				srcName = ReflectHelper.decodeString("") + unitId + screen;
			}
			// Starts as an empty list so the builder still receives a non-null file list when the
			// end-card URL is empty.
			List fileBeans = new ArrayList();
			if (!TextUtils.isEmpty(campaignEx.getendcard_url())) {
				// The caller's orientation argument, not the measured screen value, selects the
				// cache location together with the end-card URL; srcName then picks the matching
				// files.
				fileBeans = FileIOUtils.getFiles(CommandCallback.getCachePath(2, orientation + "", campaignEx.getendcard_url()), srcName);
			}
			// Orientation given to the builder is measured again from the context, while the
			// caller's orientation argument is stored as the template id.
			return new ViewConfig.Builder()
					.setTemplateName(tplName)
					.setViewType(4)
					.setContext(context)
					.setOrientation(DeviceInfoUtils.getOrientation(context))
					.setTemplateFiles(fileBeans)
					.setDynamicTempCode(campaignEx.getDynamicTempCode())
					.setTemplateId(orientation)
					.setUnitId(unitId)
					.setEndCardViewId(tplViewId)
					.build();
		} catch (Exception e) {
			// Only the exception message is logged; the stack trace is not kept.
			SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
			return null;
		}
	}

	/**
	 * 构建结束页模板列表数据
	 *
	 * @param dataList list数据
	 */
	public final ViewConfig createRewardListConfig(Context context, List<CampaignEx> dataList) {
		// Only null is rejected here; an empty list still produces a config with the default ids
		// and no files.
		if (dataList == null) {
			return null;
		}

		try {
			// Screen size comes from the SDK-wide context held by SdkController, not from the
			// context parameter.
			float screenW = NumberUtils.getScreenWidth(SdkController.getInstance().getContext());
			float screenH = NumberUtils.getScreenHeight(SdkController.getInstance().getContext());

			List fileBeans = new ArrayList();
			// Defaults used when the list is empty or its first element is null: template id 0,
			// view id 1, orientation 1, and an empty template URL.
			int tplId = 0;
			int mVideoEndTplViewID = 1;
			int orientation = 1;
			int tmpCode = 0;
			String tplUrl = "";

			// Only the first campaign drives template choice; the whole list is still handed to
			// setCampaigns.
			if (dataList.size() > 0 && dataList.get(0) != null) {

				CampaignEx ex = dataList.get(0);
				if (ex != null && ex.getRewardTemplateMode() != null) {
					// The reward template mode's orientation value becomes the view id that
					// selects the name below and ends the file key.
					mVideoEndTplViewID = ex.getRewardTemplateMode().getOrientation();
				}

				tplId = dataList.get(0).getMof_tplid();
				tplUrl = dataList.get(0).getMof_template_url();
				tmpCode = dataList.get(0).getDynamicTempCode();
			}

			// Files are fetched only when there is both a non-zero template id and a non-empty
			// URL, keyed by the template id.
			if (tplId != 0 && !TextUtils.isEmpty(tplUrl)) {
				fileBeans = FileIOUtils.getFiles(CommandCallback.getCachePath(0, tplId + "", tplUrl), ReflectHelper.decodeString("") + tplId + ReflectHelper.decodeString("") + mVideoEndTplViewID);
			}

			String tplName = "";
			// View ids 1 and 2 choose fixed names, and 2 also sets orientation 2. Any other value
			// falls back to the current resource configuration, mapping landscape to 2 and
			// everything else to 1. Example: view id 3 on a landscape device gives orientation 2.
			switch (mVideoEndTplViewID) {
				case 1:
					tplName = ReflectHelper.decodeString("");
					break;
				case 2:
					orientation = mVideoEndTplViewID;
					tplName = ReflectHelper.decodeString("");
					break;
				default:
					// Reads the context parameter, so a null context throws here and the catch
					// turns it into a null result.
					boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
					if (isLandscape) {
						orientation = 2;
						tplName = ReflectHelper.decodeString("");
					} else {
						orientation = 1;
						tplName = ReflectHelper.decodeString("");
					}
					break;
			}

			return new ViewConfig.Builder()
					.setContext(context)
					.setTemplateName(tplName)
					.setViewType(1)
					.setScreenHeight(screenH)
					.setScreenWidth(screenW)
					.setCampaigns(dataList)
					.setOrientation(orientation)
					.setTemplateFiles(fileBeans)
					.setDynamicTempCode(tmpCode)
					.setTemplateId(tplId)
					.build();
		} catch (Exception e) {
			SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
			return null;
		}
	}

	public final ViewConfig createNormalConfig(View view, CampaignEx campaignEx) {
		if (campaignEx == null) {
			return null;
		}

		try {
			List fileBeans = new ArrayList();
			String unitId = campaignEx.getCampaignUnitId();
			int tplId = 0;
			String tplUrl = "";
			// Without a reward template mode, the id stays 0 and the URL stays empty. That selects
			// the shared name below and skips file lookup.
			if (campaignEx.getRewardTemplateMode() != null) {
				tplId = campaignEx.getRewardTemplateMode().getTemplateId();
				tplUrl = campaignEx.getRewardTemplateMode().getTemplateUrl();
			}
			// The template view id is an int query parameter of the template URL, with -5 as the
			// default.
			int tplViewId = NumberUtils.getIntParam(tplUrl, ReflectHelper.decodeString(""), -5);
			String tplName = "";
			// Ids 0, 102 and 202 share one name; every other id gets a name that ends in the id,
			// so id 305 yields the decoded prefix followed by "305".
			switch (tplId) {
				case 0:
				case 102:
				case 202:
					tplName = ReflectHelper.decodeString("");
					break;
				default:
					tplName = ReflectHelper.decodeString("") + tplId;
					break;
			}
			if (!TextUtils.isEmpty(tplUrl)) {
				fileBeans = FileIOUtils.getFiles(CommandCallback.getCachePath(1, tplId + "", tplUrl), ReflectHelper.decodeString("") + tplId);
			}
			// Both the query flag and the query parameter are derived from the same template URL
			// and passed straight to the builder.
			boolean hasQuery = RewardTemplateUtils.isQueryFlagSet(tplUrl);
			String queryParamsWithCapitalI = RewardTemplateUtils.getQueryParam(tplUrl, ReflectHelper.decodeString(""));

			// The cache limit comes from the video setting for this app and unit; a null entry
			// leaves it at 0.
			VideoConfig videoConfig = VideoCacheManager.getInstance().getCacheEntryOrDefault(SdkController.getInstance().getAppId(), unitId, false);
			int cacheLimit = 0;
			if (videoConfig != null) {
				cacheLimit = videoConfig.getCacheLimit();
			}
			// The builder takes a campaign list, so the single campaign is wrapped in a new
			// one-element list.
			List<CampaignEx> dataList = new ArrayList();
			dataList.add(campaignEx);
			// The View supplies the context, so a null view throws here and ends in a null result.
			return new ViewConfig.Builder()
					.setTemplateName(tplName)
					.setViewType(2)
					.setCampaigns(dataList)
					.setContext(view.getContext())
					.setView(view)
					.setCacheLimit(cacheLimit)
					.setTemplateViewId(tplViewId)
					.setOrientation(DeviceInfoUtils.getOrientation(view.getContext()))
					.setTemplateId(tplId)
					.setQueryFlag(hasQuery)
					.setQueryParam(queryParamsWithCapitalI)
					.setTemplateFiles(fileBeans)
					.setDynamicTempCode(campaignEx.getDynamicTempCode())
					.build();
		} catch (Exception e) {
			SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
			return null;
		}
	}

	/**
	 * Works like createNormalConfig except for the template name. When overwriting is true, the
	 * id-based naming applies; when it is false, one fixed name is used whatever the id.
	 */
	public final ViewConfig createConfigWithFlag(View view, CampaignEx campaignEx, boolean overwriting) {
		if (campaignEx == null) {
			return null;
		}

		try {
			List fileBeans = new ArrayList();
			String unitId = campaignEx.getCampaignUnitId();
			int tplId = 0;
			String tplUrl = "";
			if (campaignEx.getRewardTemplateMode() != null) {
				tplId = campaignEx.getRewardTemplateMode().getTemplateId();
				tplUrl = campaignEx.getRewardTemplateMode().getTemplateUrl();
			}
			int tplViewId = NumberUtils.getIntParam(tplUrl, ReflectHelper.decodeString(""), -5);
			String tplName = "";
			if (overwriting) {
				switch (tplId) {
					case 0:
					case 102:
					case 202:
						tplName = ReflectHelper.decodeString("");
						break;
					default:
						tplName = ReflectHelper.decodeString("") + tplId;
						break;
				}
			} else {
				tplName = ReflectHelper.decodeString("");
			}

			// File lookup does not depend on overwriting; it runs whenever the template URL is
			// non-empty.
			if (!TextUtils.isEmpty(tplUrl)) {
				fileBeans = FileIOUtils.getFiles(CommandCallback.getCachePath(1, tplId + "", tplUrl), ReflectHelper.decodeString("") + tplId);
			}
			boolean hasQuery = RewardTemplateUtils.isQueryFlagSet(tplUrl);
			String queryParamsWithCapitalI = RewardTemplateUtils.getQueryParam(tplUrl, ReflectHelper.decodeString(""));

			VideoConfig videoConfig = VideoCacheManager.getInstance().getCacheEntryOrDefault(SdkController.getInstance().getAppId(), unitId, false);
			int cacheLimit = 0;
			if (videoConfig != null) {
				cacheLimit = videoConfig.getCacheLimit();
			}
			List<CampaignEx> dataList = new ArrayList();
			dataList.add(campaignEx);
			return new ViewConfig.Builder()
					.setTemplateName(tplName)
					.setViewType(2)
					.setCampaigns(dataList)
					.setContext(view.getContext())
					.setView(view)
					.setCacheLimit(cacheLimit)
					.setTemplateViewId(tplViewId)
					.setOrientation(DeviceInfoUtils.getOrientation(view.getContext()))
					.setTemplateId(tplId)
					.setQueryFlag(hasQuery)
					.setQueryParam(queryParamsWithCapitalI)
					.setTemplateFiles(fileBeans)
					.setDynamicTempCode(campaignEx.getDynamicTempCode())
					.build();
		} catch (Exception e) {
			SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
			return null;
		}
	}

	/**
	 * 构建结束卡片的模板
	 *
	 * @param unitId 广告位id
	 */
	public final ViewConfig createSimpleEndCardConfig(Context context, CampaignEx campaignEx, int orientation, String unitId) {
		if (campaignEx == null) {
			return null;
		}

		try {
			// Unlike createEndCardConfig, the template id only feeds the file key here. The name
			// depends on screen orientation alone, and the key always joins unit id, screen,
			// template id and a trailing decoded suffix.
			long ecTplId = campaignEx.getEcTemplateId();
			int screen = DeviceInfoUtils.getOrientation(context);
			int tplViewId = NumberUtils.getIntParam(campaignEx.getendcard_url(), ReflectHelper.decodeString(""), 1);
			String tplName;
			String srcName;
			if (screen == 1) {
				tplName = ReflectHelper.decodeString("");
			} else {
				tplName = ReflectHelper.decodeString("");
			}
			srcName = ReflectHelper.decodeString("") + unitId + screen + ReflectHelper.decodeString("") + ecTplId + ReflectHelper.decodeString("");

			List fileBeans = new ArrayList();
			if (!TextUtils.isEmpty(campaignEx.getendcard_url())) {
				fileBeans = FileIOUtils.getFiles(CommandCallback.getCachePath(2, orientation + "", campaignEx.getendcard_url()), srcName);
			}
			return new ViewConfig.Builder()
					.setTemplateName(tplName)
					.setViewType(4)
					.setContext(context)
					.setOrientation(DeviceInfoUtils.getOrientation(context))
					.setTemplateFiles(fileBeans)
					.setDynamicTempCode(campaignEx.getDynamicTempCode())
					.setTemplateId(orientation)
					.setUnitId(unitId)
					.setEndCardViewId(tplViewId)
					.build();
		} catch (Exception e) {
			SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
			return null;
		}
	}

	/**
	 * 构建结束页模板列表数据
	 *
	 * @param dataList list数据
	 */
	public final ViewConfig createListConfig(Context context, List<CampaignEx> dataList) {
		// Null and empty lists are both rejected, so get(0) below cannot fail on size; a null
		// first element still throws and is caught.
		if (dataList == null || dataList.size() == 0) {
			return null;
		}
		try {
			float screenW = NumberUtils.getScreenWidth(SdkController.getInstance().getContext());
			float screenH = NumberUtils.getScreenHeight(SdkController.getInstance().getContext());

			List fileBeans = new ArrayList();
			String tplName = "";
			int tmpCode = dataList.get(0).getDynamicTempCode();
			int tplId = dataList.get(0).getMof_tplid();
			String tplUrl = dataList.get(0).getMof_template_url();
			// The measured device orientation drives both the file key suffix and the template
			// name, while createRewardListConfig takes it from the template mode.
			int orientation = DeviceInfoUtils.getOrientation(context);
			if (tplId != 0 && !TextUtils.isEmpty(tplUrl)) {
				fileBeans = FileIOUtils.getFiles(CommandCallback.getCachePath(0, tplId + "", tplUrl), ReflectHelper.decodeString("") + tplId + ReflectHelper.decodeString("") + orientation);
			}
			if (orientation == 1) {
				tplName = ReflectHelper.decodeString("");
			} else {
				tplName = ReflectHelper.decodeString("");
			}
			return new ViewConfig.Builder()
					.setTemplateName(tplName)
					.setViewType(5)
					.setContext(context)
					.setScreenHeight(screenH)
					.setScreenWidth(screenW)
					.setCampaigns(dataList)
					.setOrientation(orientation)
					.setTemplateFiles(fileBeans)
					.setDynamicTempCode(tmpCode)
					.setTemplateId(tplId)
					.build();
		} catch (Exception e) {
			// Here the catch does not return; it falls through to the shared null return below.
			SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
		}

		return null;
	}

	public final ViewConfig createViewConfig(View view, CampaignEx campaignEx) {

		if (campaignEx == null) {
			return null;
		}

		try {
			// Uses one fixed template name and sets no template files or template id; only the
			// campaign, view, cache limit and orientation reach the builder.
			String tplName = ReflectHelper.decodeString("");
			String unitId = campaignEx.getCampaignUnitId();
			// Same per-unit cache-limit lookup as createNormalConfig, giving 0 when no entry is
			// returned.
			VideoConfig videoConfig = VideoCacheManager.getInstance().getCacheEntryOrDefault(SdkController.getInstance().getAppId(), unitId, false);
			int cacheLimit = 0;
			if (videoConfig != null) {
				cacheLimit = videoConfig.getCacheLimit();
			}
			List<CampaignEx> dataList = new ArrayList();
			dataList.add(campaignEx);
			return new ViewConfig.Builder()
					.setTemplateName(tplName)
					.setViewType(3)
					.setCampaigns(dataList)
					.setContext(view.getContext())
					.setView(view)
					.setCacheLimit(cacheLimit)
					.setOrientation(DeviceInfoUtils.getOrientation(view.getContext()))
					.build();
		} catch (Exception e) {
			SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
			return null;
		}
	}

}
