/*
 * Renders a template-driven ad view holding a video component and turns its touches and template
 * actions into ad click reports. render() stores the status listener and runs renderTask off the
 * main thread; that task reads the template data and any error reason from the parent express
 * view, then posts updateTask to the main handler so doRender can inflate the component tree, bind
 * the template config, size the container and report success or a failure code. Once rendered, the
 * class is the tree's event handler and touch listener: onTouchEvent records gesture coordinates,
 * times and per-action touch info, and handle routes chain requests to dispatchAction, which packs
 * that recorded state into a ClickInfo for the click listener. Timer updates and mute changes edit
 * components of the rendered tree found by id, and the SwiperController built in the constructor
 * handles page turns and interaction actions.
 */
package com.bytedance.sdk.openadsdk.core.ugen.swiper;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.component.ComponentHost;
import com.bytedance.adsdk.ugeno.component.image.ImageComponent;
import com.bytedance.adsdk.ugeno.core.BridgeConfig;
import com.bytedance.adsdk.ugeno.core.ChainHandler;
import com.bytedance.adsdk.ugeno.core.ChainRequest;
import com.bytedance.adsdk.ugeno.core.TouchEventListener;
import com.bytedance.sdk.component.adexpress.ExpressContextHolder;
import com.bytedance.sdk.component.adexpress.dynamic.ExpressConfig;
import com.bytedance.sdk.component.adexpress.flow.ExpressClickListener;
import com.bytedance.sdk.component.adexpress.flow.ExpressRenderInfo;
import com.bytedance.sdk.component.adexpress.flow.ExpressRenderable;
import com.bytedance.sdk.component.adexpress.flow.ExpressStatusListener;
import com.bytedance.sdk.component.adexpress.util.ValueMatcher;
import com.bytedance.sdk.component.thread.PriorityRunnable;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.HandlerHolder;
import com.bytedance.sdk.openadsdk.core.click.TouchInfo;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.ClickInfo;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.touch.TouchRecorder;
import com.bytedance.sdk.openadsdk.core.ugen.component.video.VideoComponent;
import com.bytedance.sdk.openadsdk.core.widget.InteractionWidget;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class TemplateVideoView implements TouchEventListener, ChainHandler,
        ExpressConfig, ExpressRenderable<View> {

    /**
     * 广告点击的监听器
     */
    private ExpressClickListener renderListener;
    public BridgeConfig ugenContext;

    /**
     * Mute state applied once through setSoundMute while doRender builds the tree.
     */
    private final boolean initialMute;
    /**
     * 创意 json 文件
     */
    private JSONObject templateData;

    /**
     * 渲染完成回调使用
     */
    private ExpressStatusListener renderCallback;
    public AdModel material;

    public FrameLayout container;
    public TemplateConfig config;
    public Context context;
    /**
     * Atomic so it can be set from another thread through setRenderFailed; doRender checks it only
     * after the view is built and sized, reporting code 137 instead of success when it is set.
     */
    public AtomicBoolean renderFailed;

    public ComponentHost videoComponent;
    public ComponentHost<View> rootComponent;
    public ExpressRenderInfo sizeController;
    private NativeExpressView expressView;
    /**
     * Filled by renderTask from the parent express view; doRender appends it to the code 133
     * failure message when no template data was loaded.
     */
    private String errorReason = "";

    /**
     * 广告的点击热区
     */
    public WeakReference<View> innerViewRef;
    /**
     * Reset to true on each ACTION_DOWN and cleared once the finger strays touchSlop or more
     * pixels from the down point on either axis.
     */
    public boolean clickValid = true;
    /**
     * Keyed by masked action, so only the latest TouchInfo for each action kind (down, move, up)
     * is kept and each new event of that kind replaces it.
     */
    public SparseArray<TouchInfo> touchEvents = new SparseArray<>();
    private String templateName;
    private JSONObject templateConfig;



    /**
     * Static, so one value serves every instance; it is read when the class loads and compared
     * against both raw-pixel displacement and accumulated local movement.
     */
    public static int touchSlop;

    // 触摸移动阈值，默认 24，可由全局配置覆盖
    static {
        touchSlop = 24;
        // Falls back to the default of 24 when no application context exists yet at class-load
        // time.
        if (AppContextHolder.getContext() != null) {
            touchSlop = AppContextHolder.getTouchSlop();
        }
    }

    /**
     * Runs on a background thread via ThreadUtils.runAsync; it only gathers data and never touches
     * views, leaving view work to updateTask on the main thread.
     */
    private final PriorityRunnable renderTask = new PriorityRunnable(ReflectHelper.decodeString("")) {
        @Override
        public void run() {

            // Template data is fetched here at render time, while the template name and config
            // were captured once in the constructor.
            templateData = config.getTemplateData();
            if (expressView != null) {
                errorReason = expressView.getUgenTemplateErrorReason();
            } else {
                errorReason = ReflectHelper.decodeString("");
            }
            // Hands control back to the main thread, where views may be created and attached.
            HandlerHolder.getMainHandler().post(updateTask);
        }
    };
    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            // Renders only if render() stored a listener before this task ran.
            if (renderCallback != null) {
                doRender(renderCallback);
            }
        }
    };

    public TemplateVideoView(Context context, AdModel materialMeta, boolean initialMute,
                             TemplateConfig config, ViewGroup parent) {
        this.context = context;
        this.initialMute = initialMute;
        this.ugenContext = new BridgeConfig(context);
        this.material = materialMeta;
        this.config = config;
        container = new FrameLayout(context);
        renderFailed = new AtomicBoolean(false);
        // The parent is kept only when it is a NativeExpressView, because renderTask asks it for
        // the template error reason; with any other parent the error reason comes from a fixed
        // decoded string.
        if (parent instanceof NativeExpressView) {
            this.expressView = (NativeExpressView) parent;
        }
        this.templateName = config.getTemplateName();
        this.templateConfig = config.getTemplateConfig();
        interactionHelper = new SwiperController(
                this.context,
                this.material,
                this.templateName,
                this.templateConfig
        );
    }

    /**
     * These gesture accumulators are static, so every instance of this class shares them and a
     * down on any instance resets them.
     */
    private static float moveDistanceX;
    private static float moveDistanceY;
    private static float lastTouchX;
    private static float lastTouchY;
    private static long lastDownTime;
    /**
     * Per-instance gesture snapshot, written by onTouchEvent and read by dispatchAction when it
     * builds the ClickInfo.
     */
    private long downTime;
    private long lastMoveTime;
    private float downRawX;
    private float downRawY;
    private float currentRawX;
    private float currentRawY;
    /**
     * Sticky flag: once updateTimerText hides the timer text for a custom countdown, it stays
     * hidden for every later tick.
     */
    private boolean textHidden = false;

    private SwiperController interactionHelper;

    @Override
    public View getRenderView() {
        return container;
    }

    @Override
    public void handle(ChainRequest request, ChainHandler.Callback chainCallback, ChainHandler.NativeCaller nativeCaller) {
        if (request == null) return;
        // Types 1 and 4 are actions that may become clicks or page turns; type 10 changes a
        // component's visibility.
        if (request.getType() == 1 || request.getType() == 4) {
            dispatchAction(request);
        }
        if (request.getType() == 10) {
            setVisibilityFromJson(request.getData());
        }
        // The next request in the chain is forwarded after this one is handled, whatever its type.
        if (chainCallback != null && request.getNext() != null) {
            chainCallback.onNext(request.getNext());
        }
    }

    private void dispatchAction(ChainRequest request) {
        // Without a click listener nothing happens, including the page turns handled below.
        if (renderListener == null) return;
        JSONObject actionJson = request.getData();
        String type = actionJson.optString(ReflectHelper.decodeString(""));
        int clickType = 0;
        // Two action names turn the swiper back or forward and return at once, so no click is
        // reported for them.
        if (ReflectHelper.decodeString("").equals(type) && interactionHelper != null) {
            interactionHelper.previousPage();
            return;
        }
        if (ReflectHelper.decodeString("").equals(type) && interactionHelper != null) {
            interactionHelper.nextPage();
            return;
        }
        JSONObject resultJson = null;
        boolean success = false;

        // This action runs the controller's interaction first so its success flag and result JSON
        // travel with the click; clickType 2 set here is replaced if the chain below also matches
        // the type.
        if (ReflectHelper.decodeString("").equals(type) && interactionHelper != null) {
            success = interactionHelper.handleAction(request);
            resultJson = interactionHelper.getResultJson();
            clickType = 2;
        }

        // Maps the remaining action names to click types; an unmatched name keeps the value set
        // above, 0 by default.
        if (ReflectHelper.decodeString("").equals(type)) {
            clickType = 5;
        } else if (ReflectHelper.decodeString("").equals(type)) {
            clickType = 3;
        } else if (ReflectHelper.decodeString("").equals(type)) {
            clickType = 4;
        } else if (ReflectHelper.decodeString("").equals(type)) {
            clickType = 6;
        } else if (ReflectHelper.decodeString("").equals(type)) {
            clickType = 2;
        } else if (ReflectHelper.decodeString("").equals(type)) {
            clickType = 7;
        }

        ComponentHost source = request.getComponent();
        int[] sourcePos = new int[]{0, 0};
        int[] sourceSize = new int[]{0, 0};
        // The button position and size come from the view stored in innerViewRef during doRender;
        // when that reference or the measurement is missing, both stay at {0, 0}.
        if (innerViewRef != null) {
            sourcePos = DisplayUtils.getLocationOnScreen(innerViewRef.get());
            if (sourcePos == null) sourcePos = new int[]{0, 0};
            sourceSize = DisplayUtils.getViewSize(innerViewRef.get());
            if (sourceSize == null) sourceSize = new int[]{0, 0};
        }

        ClickInfo uxConfig = new ClickInfo.Builder()
                .setDownX(downRawX)
                .setDownY(downRawY)
                .setUpX(currentRawX)
                .setUpY(currentRawY)
                .setDownTime(downTime)
                .setUpTime(lastMoveTime)
                .setButtonX(sourcePos[0])
                .setButtonY(sourcePos[1])
                .setButtonWidth(sourceSize[0])
                .setButtonHeight(sourceSize[1])
                .setTouchEvents(touchEvents)
                .setClickValid(clickValid)
                .setComponentInfo(source == null ? "" : source.getId() + ReflectHelper.decodeString("") + source.getType())
                .setInteractionResult(success)
                .setInteractionExtra(resultJson)
                .build();

        renderListener.onClick(source == null ? null : source.getView(), clickType, uxConfig);
    }


    @Override
    public void onTouchEvent(ComponentHost componentHost, MotionEvent motionEvent) {
        // getAction is used without masking, so only single-pointer down, move and up reach the
        // cases below; the direction for other actions stays -1.
        int action = motionEvent.getAction();
        int direction = -1;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downRawX = motionEvent.getRawX();
                downRawY = motionEvent.getRawY();
                this.clickValid = true;
                // Both the instance down time and the shared static down time are set; the static
                // one drives the 200 ms check during moves.
                lastDownTime = System.currentTimeMillis();
                moveDistanceX = 0;
                moveDistanceY = 0;
                lastTouchX = motionEvent.getX();
                lastTouchY = motionEvent.getY();
                TouchRecorder.record(motionEvent);
                direction = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances add up the absolute step between consecutive move events in local
                // coordinates, so back-and-forth motion still accumulates.
                moveDistanceX += Math.abs(motionEvent.getX() - lastTouchX);
                moveDistanceY += Math.abs(motionEvent.getY() - lastTouchY);
                lastTouchX = motionEvent.getX();
                lastTouchY = motionEvent.getY();

                // A move counts as direction 2 when it comes within 200 ms of the down or neither
                // axis has moved more than touchSlop in total; otherwise 1. Example: with
                // touchSlop 24, 30 px of X travel 300 ms after the down gives 1, while the same
                // travel after 150 ms gives 2.
                if (System.currentTimeMillis() - lastDownTime <= 200 || (moveDistanceX <= touchSlop && moveDistanceY <= touchSlop)) {
                    direction = 2;
                } else {
                    direction = 1;
                }
                if (Math.abs(motionEvent.getRawX() - downRawX) >= touchSlop || Math.abs(motionEvent.getRawY() - downRawY) >= touchSlop) {
                    this.clickValid = false;
                }
                // 移动事件同样记录当前坐标和时间
            case MotionEvent.ACTION_UP:
                float currentRawX = motionEvent.getRawX();
                float currentRawY = motionEvent.getRawY();
                this.currentRawX = currentRawX;
                this.currentRawY = currentRawY;
                // Example: with touchSlop 24, a down at raw x 100 and a current raw x of 130
                // differ by 30, so the gesture no longer counts as a valid click.
                if (Math.abs(currentRawX - downRawX) >= touchSlop || Math.abs(currentRawY - downRawY) >= touchSlop) {
                    this.clickValid = false;
                }
                this.lastMoveTime = System.currentTimeMillis();
                break;
        }
        // Up events are recorded with direction -1, since the up case never assigns one.
        touchEvents.put(motionEvent.getActionMasked(), new TouchInfo(
                direction,
                motionEvent.getSize(),
                motionEvent.getPressure(),
                System.currentTimeMillis()));
    }

    /**
     * Only acts when the component found by a decoded id has a TextView; the text is expected to
     * hold the remaining seconds as a decimal string.
     */
    private void updateTimerText(CharSequence text, boolean isCountdown, int totalTime, boolean shouldHide) {
        ComponentHost<View> widget = rootComponent.findComponentById(ReflectHelper.decodeString(""));
        if (widget == null) {
            return;
        }
        View view = widget.getView();
        if (!(view instanceof TextView)) {
            return;
        }

        int remaining = 0;
        try {
            // A non-numeric text, or a CharSequence that is not a String, lands in the catch below
            // and leaves remaining at 0, which hides the view.
            remaining = Integer.parseInt((String) text);
        } catch (Exception e) {
            Logger2.error(ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""),
                    text);
        }

        // Hidden when the caller asks, when time has run out, or when an earlier tick hid it
        // permanently.
        if (shouldHide || remaining <= 0 || textHidden) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);

        // Plain display applies for countdown ticks, for non-custom countdowns, or when the
        // template name is not enabled by ValueMatcher; only a custom, enabled, non-countdown tick
        // shows the formatted total time.
        if (isCountdown || !this.config.isCustomCountdown() || !ValueMatcher.isMatchEnabled(this.config.getTemplateName())) {
            // For a custom countdown on a template other than one decoded name, the text is hidden
            // and textHidden keeps it hidden from then on.
            if (!ReflectHelper.decodeString("").equals(this.config.getTemplateName()) && this.config.isCustomCountdown()) {
                textHidden = true;
                view.setVisibility(View.GONE);
            } else {
                ((TextView) view).setText(text + ReflectHelper.decodeString(""));
            }
        } else {
            String format = ContextUtils.getString(ExpressContextHolder.getContext(),
                    ReflectHelper.decodeString("")
            );
            // The resource string is used as a format pattern taking the total time as its only
            // argument.
            CharSequence textContent = String.format(format, totalTime);
            ((TextView) view).setText(textContent);
        }
    }

    private void setVisibilityFromJson(JSONObject actionJson) {
        if (actionJson == null) return;
        // The JSON supplies a target state and a component id; a missing id ends the call, and a
        // state matching neither name below leaves visibility unchanged.
        String targetState = actionJson.optString(ReflectHelper.decodeString(""));
        String componentId = actionJson.optString(ReflectHelper.decodeString(""));
        if (TextUtils.isEmpty(componentId)) return;
        ComponentHost<View> target = rootComponent.findComponentById(componentId);
        if (target == null) return;

        if (TextUtils.equals(targetState, ReflectHelper.decodeString(""))) {
            target.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(targetState, ReflectHelper.decodeString(""))) {
            target.setVisibility(View.GONE);
        }
    }

    @Override
    public void render(ExpressStatusListener expressStatusListener) {
        this.renderCallback = expressStatusListener;
        // Rendering continues asynchronously in renderTask and then updateTask, so the result
        // reaches the listener later on the main thread, never within this call.
        ThreadUtils.runAsync(renderTask);
    }

    @Override
    public int getRenderType() {
        return 7;
    }

    /**
     * 执行渲染
     */
    private void doRender(ExpressStatusListener expressStatusListener) {
        // Failure codes used here: 133 for missing template data or config, 138 when inflation
        // yields no root, 137 when renderFailed was set.
        config.getRenderTracker().onRenderStart();
        if (templateData == null) {
            expressStatusListener.onRenderFail(133, ReflectHelper.decodeString("") + errorReason);
            return;
        }
        if (templateConfig == null) {
            expressStatusListener.onRenderFail(133, ReflectHelper.decodeString(""));
            return;
        }
        // The event handler and touch listener must be set before inflating so the new components
        // route actions to handle and touches to onTouchEvent.
        ugenContext.setEventHandler(this);
        ugenContext.setTouchListener((TouchEventListener) this);
        rootComponent = ugenContext.inflate(templateData);
        if (interactionHelper != null && rootComponent != null) {
            interactionHelper.bindComponent(rootComponent);
        }
        config.getRenderTracker().onInflateEnd();
        config.getRenderTracker().onBindStart();
        // Template config is bound only after inflation, since binding fills data into the
        // inflated tree.
        ugenContext.bindData(templateConfig);
        if (rootComponent != null) {
            sizeController = new VideoRenderInfo();
            sizeController.setSuccess(true);
            sizeController.setRenderType(getRenderType());
            // Applied only now because setSoundMute needs rootComponent to find the mute
            // component.
            setSoundMute(initialMute);
            videoComponent = rootComponent.findComponentById(ReflectHelper.decodeString(""));
            // Only a VideoComponent exposes the video view that the render info carries back to
            // the caller.
            if (videoComponent != null && videoComponent instanceof VideoComponent) {
                ((VideoRenderInfo) sizeController).setVideoView(((VideoComponent) videoComponent).getVideoView());
            }
            ComponentHost skipCountdown = rootComponent.findComponentById(ReflectHelper.decodeString(""));
            if (interactionHelper != null) {
                interactionHelper.refreshAlpha();
            }
            if (skipCountdown != null && skipCountdown.getView() != null) {
                // Weakly held so this object does not keep the view alive; dispatchAction measures
                // it for the click's button position and size.
                innerViewRef = new WeakReference<View>(skipCountdown.getView());
            }
            int width = rootComponent.getWidth();
            int height = rootComponent.getHeight();
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");

            // The root view gets the pixel size reported by the root component, while the
            // container's own size comes from the config below.
            container.addView(rootComponent.getView(), new FrameLayout.LayoutParams(width, height));

            float materialWidth = config.getWidth();
            float materialHeight = config.getHeight();
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            // Config sizes are in dp; the container is laid out in pixels, while sizeController is
            // given dp values.
            float pxWidth = DisplayUtils.dpToPx(context, materialWidth);
            float pxHeight = DisplayUtils.dpToPx(context, materialHeight);
            // A height of zero or less lets the container wrap its content.
            if (materialHeight <= 0) {
                container.setLayoutParams(new FrameLayout.LayoutParams(
                        (int) pxWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                container.setLayoutParams(new FrameLayout.LayoutParams(
                        (int) pxWidth, (int) pxHeight));
            }
            // If either configured side is zero or less, the container is measured unconstrained
            // and the result converted back to dp. Example: config 360 x 0 at density 3 gives a
            // container 1080 px wide; a measured 1080 x 540 px reports 360 x 180 dp.
            if (materialHeight <= 0 || materialWidth <= 0) {
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                container.measure(widthSpec, heightSpec);
                int dpWidth = DisplayUtils.pxToDp(context, container.getMeasuredWidth());
                int dpHeight = DisplayUtils.pxToDp(context, container.getMeasuredHeight());
                sizeController.setWidth(dpWidth);
                sizeController.setHeight(dpHeight);
            } else {
                sizeController.setWidth(materialWidth);
                sizeController.setHeight(materialHeight);
            }

            // Checked after the view is fully built, so a failure flagged during rendering still
            // replaces the success report.
            if (renderFailed.get()) {
                expressStatusListener.onRenderFail(137,
                        ReflectHelper.decodeString(""));
                return;
            }

            expressStatusListener.onRenderSuccess(container, sizeController);
        } else {
            expressStatusListener.onRenderFail(138,
                    ReflectHelper.decodeString(""));
        }
    }

    /**
     * 设置静音
     */
    @Override
    public void setSoundMute(boolean mute) {
        // Does nothing before doRender has built the tree; doRender calls this itself with the
        // initial mute state.
        if (rootComponent == null) return;
        // The component under this decoded id is cast to ImageComponent, and the mute state picks
        // which of two decoded image sources it shows.
        ComponentHost<View> video = rootComponent.findComponentById(ReflectHelper.decodeString(""));
        if (video != null) {
            if (mute) {
                ((ImageComponent) (Object) video).setSrc(ReflectHelper.decodeString(""));
            } else {
                ((ImageComponent) (Object) video).setSrc(ReflectHelper.decodeString(""));
            }
            // refresh makes the component apply the new source.
            video.refresh();
        }
    }

    @Override
    public void onTimeChanged(CharSequence text, int countdown, int totalTime, boolean shouldHide) {
        if (rootComponent == null) return;
        // Only a countdown value of 1 counts as counting down; any other value is treated as not
        // counting down.
        boolean isCountdown = countdown == 1;
        updateTimerText(text, isCountdown, totalTime, shouldHide);
        // The timer text and this second widget are updated from the same tick, one after the
        // other.
        updateViewVisibility(text, isCountdown, totalTime, shouldHide);
    }

    @Override
    public void setTimeUpdate(int timeUpdate) {

    }

    /**
     * The widget found by a decoded id shows while counting down or when hiding is requested, and
     * is gone otherwise.
     */
    private void updateViewVisibility(CharSequence text, boolean isCountdown, int totalTime, boolean shouldHide) {
        ComponentHost<View> widget = rootComponent.findComponentById(ReflectHelper.decodeString(""));
        if (widget == null) {
            return;
        }
        View view = widget.getView();
        if (view == null) {
            return;
        }

        if (isCountdown || shouldHide) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    @Override
    public void release() {

    }

    public void setRenderListener(ExpressClickListener listener) {
        this.renderListener = listener;
    }

    /**
     * Passed straight to the controller created in the constructor, which is never null after
     * construction.
     */
    public void setInteractionWidget(InteractionWidget widget) {
        if (this.interactionHelper != null) {
            this.interactionHelper.setWidget(widget);
        }
    }

    public void setRenderFailed(boolean failed) {
        this.renderFailed.set(failed);
    }

}
