/*
 * Fetches template data for an ad, renders it with a ComponentLoader, and turns the rendered
 * components' touches and results into ad actions and event logs. load() must run first: it checks
 * the ad and material, creates the renderer, copies the template id, url and request id, and
 * renders the fetched JSON once the fetch succeeds. Rendering registers this object as both the
 * loader callback and the touch listener. onTouch stores raw down and up positions and times, and
 * clears isClick when movement reaches clickSlop. onResult reads that stored gesture when a click
 * result arrives, then dispatches the ad action and logs it.
 */
package com.bytedance.sdk.openadsdk.core.ugen.loader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.adsdk.ugeno.component.ComponentHost;
import com.bytedance.adsdk.ugeno.core.ChainRequest;
import com.bytedance.adsdk.ugeno.core.ComponentTouchListener;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.core.LandingPageHelper;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.ugen.cache.EventUploader;
import com.bytedance.sdk.openadsdk.core.ugen.listener.RenderListener;
import com.bytedance.sdk.openadsdk.core.ugen.listener.UgenActionCallback;
import com.bytedance.sdk.openadsdk.core.ugen.listener.UgenAdListener;
import com.bytedance.sdk.openadsdk.core.ugen.model.MaterialInfo;
import com.bytedance.sdk.openadsdk.core.video.callback.AdClickObserver;
import com.bytedance.sdk.openadsdk.deeplink.click.handler.ClickActionHandler;
import com.bytedance.sdk.openadsdk.deeplink.DeepLinkHandler;
import com.bytedance.sdk.openadsdk.stats.PlayableEventLogger;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;

import app.strings.ReflectHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组件交互处理器，统一处理组件的点击、上报等交互
 */
public class TouchInteractionHandler implements ComponentTouchListener, ComponentLoader.Callback {

    private final Activity activity;
    /**
     * Raw screen coordinates and time of the last ACTION_DOWN, read later by sendTouchReport.
     */
    private float downX;
    private float downY;
    private long downTime;
    /**
     * Set on ACTION_UP; they stay at their default zero until the first up event.
     */
    private float upX;
    private float upY;
    private long upTime;
    private String codeId;
    private final AdModel ad;
    /**
     * Optional; both sendTouchReport and onResult skip it when null.
     */
    private UgenActionCallback callback;
    private final UgenAdListener adListener;
    /**
     * Starts true on every down and turns false once movement reaches clickSlop; it is reported as
     * 1 for a click and 2 otherwise.
     */
    private boolean isClick = true;
    /**
     * Null until load() passes its checks; render() uses it directly, so render only runs from
     * load's success callback.
     */
    private ComponentLoader renderer;
    /**
     * When null, the anchor's position and size are left out of the touch report.
     */
    private View anchorView;
    private JSONObject extraJson;
    private final MaterialInfo materialInfo;
    /**
     * templateId, url and requestId are copied from materialInfo in load(); url is also written
     * into every touch report.
     */
    private String templateId;
    private String url;
    private String requestId;

    /**
     * Only stores references; nothing is fetched until load() is called, and adListener is used
     * without a null check in load() and at render start.
     */
    public TouchInteractionHandler(Activity activity, AdModel ad, MaterialInfo materialInfo, String codeId, UgenAdListener listener) {
        this.activity = activity;
        this.codeId = codeId;
        this.ad = ad;
        this.adListener = listener;
        this.materialInfo = materialInfo;
    }

    /**
     * Builds one JSON report from the last gesture, the component's view bounds, the anchor and
     * content views, the component id and name, the url, a constant 2, the click flag and the
     * optional action state, then logs it with the ad and codeId. A JSONException drops the whole
     * report silently.
     */
    private void sendTouchReport(ChainRequest chainRequest, AdModel ad) {
        JSONObject touchInfo = new JSONObject();
        try {
            touchInfo.put(ReflectHelper.decodeString(""), downX);
            touchInfo.put(ReflectHelper.decodeString(""), downY);
            touchInfo.put(ReflectHelper.decodeString(""), downTime);
            touchInfo.put(ReflectHelper.decodeString(""), upX);
            touchInfo.put(ReflectHelper.decodeString(""), upY);
            touchInfo.put(ReflectHelper.decodeString(""), upTime);
            // 获取子视图在屏幕上的位置
            View view = chainRequest.getComponent().getView();
            // A component without a view gets no nested size and position object.
            if (view != null) {
                JSONObject jSONObject = new JSONObject();
                int[] location = new int[2];
                float width = view.getWidth();
                float height = view.getHeight();
                // Fills location with the view's top-left corner in screen pixels, e.g. a 1080x200
                // view at (0, 300) stores width 1080, height 200, x 0, y 300.
                view.getLocationOnScreen(location);
                float x = location[0];
                float y = location[1];
                jSONObject.put(ReflectHelper.decodeString(""), width);
                jSONObject.put(ReflectHelper.decodeString(""), height);
                jSONObject.put(ReflectHelper.decodeString(""), x);
                jSONObject.put(ReflectHelper.decodeString(""), y);
                touchInfo.put(ReflectHelper.decodeString(""), jSONObject);
            }
            if (anchorView != null) {
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
                touchInfo.put(ReflectHelper.decodeString(""), location[0]);
                touchInfo.put(ReflectHelper.decodeString(""), location[1]);
                touchInfo.put(ReflectHelper.decodeString(""), anchorView.getWidth());
                touchInfo.put(ReflectHelper.decodeString(""), anchorView.getHeight());
            }

            // The activity's content root gives the report a reference frame for the other
            // coordinates.
            View contentView = activity.findViewById(android.R.id.content);
            if (contentView != null) {
                int[] location = new int[2];
                contentView.getLocationOnScreen(location);
                touchInfo.put(ReflectHelper.decodeString(""), location[0]);
                touchInfo.put(ReflectHelper.decodeString(""), location[1]);
                touchInfo.put(ReflectHelper.decodeString(""), contentView.getWidth());
                touchInfo.put(ReflectHelper.decodeString(""), contentView.getHeight());
            }

            touchInfo.put(ReflectHelper.decodeString(""), chainRequest.getComponent().getId());
            touchInfo.put(ReflectHelper.decodeString(""), chainRequest.getComponent().getName());
            touchInfo.put(ReflectHelper.decodeString(""), url);
            touchInfo.put(ReflectHelper.decodeString(""), 2);
            // For example, a finger that moved 10 px from the down point reports 2.
            touchInfo.put(ReflectHelper.decodeString(""), isClick ? 1 : 2);
            if (callback != null) {
                touchInfo.put(ReflectHelper.decodeString(""), callback.getActionState());
            }

            PlayableEventLogger.logEvent(ad, codeId, ReflectHelper.decodeString(""), touchInfo);
        } catch (JSONException e) {
        }

    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * 渲染
     */
    private void render(final JSONObject baseModule, JSONObject extraJson) {
        // Registered before load so that touches and results from the rendered tree reach this
        // object.
        renderer.setCallback((ComponentLoader.Callback) this);
        renderer.setTouchListener((ComponentTouchListener) this);
        // This is sent immediately, while failure and success arrive through the RenderListener
        // below.
        adListener.onRenderStart();
        renderer.load(baseModule, extraJson, new RenderListener() {
            @Override
            public void onRenderFailed(int code, String msg) {
                if (adListener != null) {
                    adListener.onRenderFailed(code, msg);
                }
            }

            @Override
            public void onRenderSuccess(ComponentHost<View> componentHost) {
                if (adListener != null) {
                    adListener.onRenderSuccess(componentHost);
                }
            }
        });
    }

    /**
     * 开始加载
     */
    public void load() {
        // A missing ad or missing material ends the load with code 1 before any renderer is
        // created.
        if (ad == null) {//判空
            adListener.onLoadFailed(1, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            return;
        }
        if (materialInfo == null) {//判空
            adListener.onLoadFailed(1, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            return;
        }
        // Each call creates a fresh loader, replacing any earlier renderer.
        renderer = new ComponentLoader(activity);
        templateId = materialInfo.getTemplateId();
        url = materialInfo.getUrl();
        requestId = materialInfo.getRequestId();
        // Read at load time and handed to render together with the fetched module.
        extraJson = ad.getExtraJson();


        adListener.onLoadStart();
        EventUploader.getInstance().fetch(ReflectHelper.decodeString(""), templateId, url, requestId, "", new EventUploader.Callback() {

            @Override
            public void onFailure(int errorCode, String errorMsg, String requestId) {
                adListener.onLoadFailed(errorCode, errorMsg, requestId);
            }

            @Override
            public void onSuccess(JSONObject data, String requestId) {
                // render() fires onRenderStart synchronously, so the listener sees it before
                // onLoadSuccess.
                render(data, extraJson);
                adListener.onLoadSuccess(requestId);
            }
        });
    }

    @Override
    public void onTouch(ComponentHost view, MotionEvent event) {
        // Only down, move and up are handled; any other action, such as cancel, leaves the stored
        // gesture unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = event.getRawX();
                downY = event.getRawY();
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // With clickSlop 8, a down at (100,100) followed by a move to (105,109) gives dy
                // 9, so the gesture is no longer a click until the next down.
                if (Math.abs(event.getRawX() - downX) >= clickSlop
                        || Math.abs(event.getRawY() - downY) >= clickSlop) {
                    isClick = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getRawX();
                upY = event.getRawY();
                // Checked again on up because a gesture may deliver no move events at all.
                if (Math.abs(upX - downX) >= clickSlop
                        || Math.abs(upY - downY) >= clickSlop) {
                    isClick = false;
                }
                upTime = System.currentTimeMillis();
                break;
        }
    }

    @Override
    public void onResult(final ChainRequest request) {
        // optString never returns null, so the equals comparisons below cannot throw.
        final String triggerEvent = request.getParams().optString(ReflectHelper.decodeString(""));

        // 按事件类型分发处理
        if (triggerEvent.equals(ReflectHelper.decodeString(""))) {
            if (activity != null) {
                // The website page only opens when a non-empty website url is configured globally.
                if (TextUtils.isEmpty(AppContextHolder.get().getWebsiteUrl())) {
                    return;
                }
                TTWebsiteActivity.start(activity, ad, codeId);
            }
        } else if (triggerEvent.equals(ReflectHelper.decodeString(""))) {
            if (activity != null) {
                if (ad == null) {
                    return;
                }
                // The ad action runs first, then the activity is notified if it observes clicks,
                // and the report last captures the gesture that led here.
                dispatchAction();
                if (activity instanceof AdClickObserver) {
                    ((AdClickObserver) activity).onAdClicked();
                }
                sendTouchReport(request, ad);
            }
        } else if (triggerEvent.equals(ReflectHelper.decodeString(""))) {
            // This branch only forwards to the optional action callback.
            if (callback != null) {
                callback.onAction();
            }
        }
    }


    /**
     * Its action state is added to touch reports, and it receives onAction results.
     */
    public void setCallback(UgenActionCallback callback) {
        this.callback = callback;
    }

    // 按广告交互类型执行对应动作
    private void dispatchAction() {
        // Types 2 and 3 open the landing page, with type 3 first trying a deep link; type 4 runs
        // the click handler; type 5 opens the target; any other type does nothing.
        switch (ad.getInteractionType()) {
            case 2:
            case 3:
                if (ad.getInteractionType() == 3) {
                    String tagUrl = ad.getTagUrl();
                    // The sub-url starts four characters after the marker's first occurrence; if
                    // the link or package opens, the landing page is skipped, otherwise execution
                    // falls back to it.
                    if (!TextUtils.isEmpty(tagUrl) && tagUrl.contains(ReflectHelper.decodeString(""))) {
                        String subUrl = tagUrl.substring(tagUrl.indexOf(ReflectHelper.decodeString("")) + 4);
                        if (DeepLinkHandler.openLinkOrPackage(activity, tagUrl, subUrl, codeId, ad)) {
                            return;
                        }
                    }
                }
                // Passes the ad source derived from codeId and a new click handler for the same ad
                // and code id.
                LandingPageHelper.open(activity, ad, AdStatsUtils.getAdSource(codeId), null, null, codeId, ClickActionHandler.create(activity, ad, codeId), true, 0);
                break;
            case 4:
                ClickActionHandler.create(activity, ad, codeId).execute();
                break;
            case 5:
                AdStatsUtils.openTarget(activity, ad.getOpenTarget());
                break;
        }
    }


    // 交互容错
    public static int clickSlop = 8;
}
