/*
 * Builds ViewConfig descriptions for dynamically built ad views, from a single campaign or a list
 * of campaigns. Each factory method gathers a layout name, a numeric view type, a context, an
 * orientation and values taken from the campaign, fills a ViewConfig.BuilderImpl and returns the
 * built config. The methods share no mutable state and can be called in any order. Each returns
 * null when its campaign input is null, and also on any exception raised while gathering values or
 * building, so callers must check the result for null.
 */
package com.anythink.expressad.video.dynview.binding;

import android.content.Context;
import android.view.View;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.DeviceInfo2;
import com.anythink.expressad.foundation.util.ResourceUtils;
import com.anythink.expressad.video.dynview.ViewConfig;
import com.anythink.expressad.video.dynview.util.DynViewHelper;
import com.anythink.expressad.videocommon.config2.CampaignConfig;
import com.anythink.expressad.videocommon.config2.VideoSettingsManager;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public final class DynViewRequestFactory {

    private static final String placeholderText = StringDecoder.decode("");

    private static final String baseText = StringDecoder.decode("");

    /**
     * Picks the layout name from the campaign's template id and the current orientation. The
     * streaming value is read from the campaign URL's query string, with 1 passed as the fallback
     * argument. requestCode is handed on as the data source and extra passes through unchanged.
     */
    public static ViewConfig createVideoRequest(Context context, Campaign2 campaign,
                                                int requestCode, String extra) {
        if (campaign == null) return null;
        try {
            // Template id 1302 gets an orientation-specific prefix joined with the id itself, so
            // in orientation 1 the name is the first prefix followed by "1302". Any other id gets
            // one fixed name per orientation.
            long templateType = campaign.getTemplateId();
            // An orientation value of 1 selects the first alternative in each choice below, and
            // any other value selects the second. The builder call reads the orientation again
            // rather than reusing this local.
            int orientation = DeviceInfo2.getOrientation(context);
            int streaming = CommonUtils.getIntQueryParam(campaign.getUrl(), StringDecoder.decode(""), 1);
            String layoutName;
            if (templateType == 1302) {
                String prefix = (orientation == 1) ? StringDecoder.decode("") : StringDecoder.decode("");
                layoutName = prefix.concat(String.valueOf(templateType));
                new StringBuilder(baseText);
                StringDecoder.decode("");
            } else {
                layoutName = StringDecoder.decode(orientation == 1 ? "" : "");
                new StringBuilder(baseText);
            }
            // The config gets an empty prefix list and no campaign list. Viewability is the only
            // value copied from the campaign besides the template-derived layout name.
            return new ViewConfig.BuilderImpl()
                    .layoutName(layoutName)
                    .viewType(4)
                    .context(context)
                    .orientation(DeviceInfo2.getOrientation(context))
                    .prefixes(new ArrayList<>())
                    .viewability(campaign.getViewability())
                    .dataSource(requestCode)
                    .extra(extra)
                    .streaming(streaming)
                    .build();
        } catch (Exception e) {
            // Any failure, including a null context reaching the helpers, reaches the caller only
            // as a null result.
            e.getMessage();
            return null;
        }
    }

    /**
     * Unlike the batch method, an empty list still yields a config here. Screen width and height
     * come from the SDK's application context, not from the context passed in.
     */
    public static ViewConfig createListRequest(Context context, List<Campaign2> campaigns) {
        if (campaigns == null) return null;
        try {
            float widthPx = CommonUtils.getScreenWidth(SdkCore.getInstance().getAppContext());
            float heightPx = CommonUtils.getScreenHeight(SdkCore.getInstance().getAppContext());
            List<String> prefixes = new ArrayList<>();
            int headerCount;
            int viewability;
            int dataSource;
            // Header count, data source and viewability are taken only from the first campaign. An
            // empty list or a null first element gives header count 1 and zeros for the other two.
            // A first campaign without a template also gives header count 1.
            if (campaigns.size() > 0 && campaigns.get(0) != null) {
                Campaign2 firstCampaign = campaigns.get(0);
                Campaign2.CampaignTemplate template = firstCampaign.getTemplate();
                headerCount = (template != null) ? firstCampaign.getTemplate().getOrientation() : 1;
                dataSource = campaigns.get(0).getDataSource();
                campaigns.get(0).getLayoutStyle();
                viewability = campaigns.get(0).getViewability();
            }else {
                headerCount = 1;
                dataSource =0;
                viewability = 0;
            }
            int orientation;
            String layoutName;
            // Header count 1 forces orientation 1 and header count 2 forces orientation 2. Any
            // other value falls back to the device state: for example, a template orientation of 0
            // on a landscape device gives orientation 2 and the landscape layout.
            if (headerCount == 1) {
                orientation = 1;
                layoutName = StringDecoder.decode("");
            } else if (headerCount == 2) {
                orientation = 2;
                layoutName = StringDecoder.decode("");
            } else {
                boolean landscape = DynViewHelper.isLandscape(context);
                orientation = landscape ? 2 : 1;
                layoutName = landscape ? StringDecoder.decode("") : StringDecoder.decode("");
            }
            return new ViewConfig.BuilderImpl()
                    .context(context)
                    .layoutName(layoutName)
                    .viewType(1)
                    .height(heightPx)
                    .width(widthPx)
                    .campaigns(campaigns)
                    .orientation(orientation)
                    .prefixes(prefixes)
                    .viewability(viewability)
                    .dataSource(dataSource)
                    .build();
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Configures a single-campaign view attached to parentView. The template URL (held in
     * layoutName) supplies a CTA flag, with -5 as the fallback argument, along with the
     * CTA-template check and the CTA text. The template's binding type selects the layout resource
     * and is also passed on as the data source.
     */
    public static ViewConfig createViewRequest(View parentView, Campaign2 campaign) {
        if (campaign == null) return null;
        try {
            List<String> prefixes = new ArrayList<>();
            String volumeString = campaign.getUnitId();
            String layoutName = "";
            // With no template, the binding type stays 0 and the URL stays empty, so the default
            // resource path is used.
            int bindingType = 0;
            if (campaign.getTemplate() != null) {
                bindingType = campaign.getTemplate().getBindingType();
                layoutName = campaign.getTemplate().getTemplateUrl();
            }
            int ctaFlag = CommonUtils.getIntQueryParam(layoutName, StringDecoder.decode(""), -5);
            String resourcePath;
            // Binding types 0, 102 and 202 share one base resource name. Any other type has its
            // number appended: for example, 305 gives the prefix followed by "305".
            if (bindingType != 0 && bindingType != 102 && bindingType != 202) {
                resourcePath = StringDecoder.decode("").concat(String.valueOf(bindingType));
            } else {
                resourcePath = StringDecoder.decode("");
            }
            String resolvedName = resourcePath;
            // parentView must be non-null; a null view throws here and the method returns null. If
            // the lookup yields no packaged resource (id of 0 or less), a fixed fallback layout
            // name is used, so an unknown binding type still gets a layout.
            int resourceId = ResourceUtils.getResourceId(parentView.getContext(),
                    resourcePath, StringDecoder.decode(""));
            if (resourceId <= 0) {
                resolvedName = StringDecoder.decode("");
            }
            boolean ctaTemplate =  DynViewHelper.isCtaTemplate(layoutName);
            String ctaText = DynViewHelper.getQueryParam(
                    layoutName, StringDecoder.decode(""));
            // Settings are keyed by the SDK app id and the campaign's unit id. A null result
            // leaves the skip time at 0.
            CampaignConfig mgr = VideoSettingsManager.getInstance().getOrCreateSettings(
                    SdkInfo.getInstance().getAppId(), volumeString, false);
            int skipTime = (mgr != null) ? mgr.getSkipTime() : 0;
            List<Campaign2> singleList = new ArrayList<>();
            singleList.add(campaign);
            return new ViewConfig.BuilderImpl()
                    .layoutName(resolvedName)
                    .viewType(2)
                    .campaigns(singleList)
                    .context(parentView.getContext())
                    .view(parentView)
                    .skipTime(skipTime)
                    .ctaFlag(ctaFlag)
                    .orientation(DeviceInfo2.getOrientation(parentView.getContext()))
                    .dataSource(bindingType)
                    .ctaTemplate(ctaTemplate)
                    .ctaText(ctaText)
                    .prefixes(prefixes)
                    .viewability(campaign.getViewability())
                    .build();
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * A null or empty list returns null. Viewability and data source come from the first element,
     * so a null first element throws and is turned into a null result. The layout name depends
     * only on whether the orientation equals 1.
     */
    public static ViewConfig createBatchRequest(Context context, List<Campaign2> campaigns) {
        try {
            if (campaigns != null && campaigns.size() != 0) {
                float widthPx = CommonUtils.getScreenWidth(SdkCore.getInstance().getAppContext());
                float heightPx = CommonUtils.getScreenHeight(SdkCore.getInstance().getAppContext());
                List<String> prefixes = new ArrayList<>();
                int viewability = campaigns.get(0).getViewability();
                int dataSource = campaigns.get(0).getDataSource();
                campaigns.get(0).getLayoutStyle();
                int orientation = DeviceInfo2.getOrientation(context);
                String layoutName = StringDecoder.decode(orientation == 1 ? "" : "");
                return new ViewConfig.BuilderImpl()
                        .layoutName(layoutName)
                        .viewType(5)
                        .context(context)
                        .height(heightPx)
                        .width(widthPx)
                        .campaigns(campaigns)
                        .orientation(orientation)
                        .prefixes(prefixes)
                        .viewability(viewability)
                        .dataSource(dataSource)
                        .build();

            } else {
                return null;
            }
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Configures an overlay for one campaign using a single fixed layout name and the unit's skip
     * time, found the same way as in createViewRequest. Viewability, data source and prefixes are
     * left unset on the builder. A null parentView throws, and the method returns null.
     */
    public static ViewConfig createOverlayRequest(View parentView, Campaign2 campaign) {
        if (campaign == null) return null;
        try {
            String layoutName = StringDecoder.decode("");
            String volumeString = campaign.getUnitId();
            CampaignConfig mgr = VideoSettingsManager.getInstance().getOrCreateSettings(
                    SdkInfo.getInstance().getAppId(), volumeString, false);
            int skipTime = (mgr != null) ? mgr.getSkipTime() : 0;
            List<Campaign2> singleList = new ArrayList<>();
            singleList.add(campaign);
            return new ViewConfig.BuilderImpl()
                    .layoutName(layoutName)
                    .viewType(3)
                    .campaigns(singleList)
                    .context(parentView.getContext())
                    .view(parentView)
                    .skipTime(skipTime)
                    .orientation(DeviceInfo2.getOrientation(parentView.getContext()))
                    .build();
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
