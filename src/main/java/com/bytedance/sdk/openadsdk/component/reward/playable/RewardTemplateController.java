/*
 * Drives the rendering and logging of two templated views for a playable reward ad: an end card
 * and a second template, both built from the ad model. load resolves the host container once.
 * loadEndCard renders the end card, and only its render success triggers loadTemplate for the
 * second template, records the end time and logs load success. showEndCard and addFallbackView
 * then attach whichever rendered views exist to the container. Timestamps from markStart,
 * markLoadStart and the listener callbacks are shared fields that feed the durations passed to
 * PlayableEventLogger, and the atomic flags hold render state and limit the duration report to
 * one.
 */
package com.bytedance.sdk.openadsdk.component.reward.playable;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.component.ComponentHost;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.ugen.listener.ClickCallback;
import com.bytedance.sdk.openadsdk.core.ugen.listener.RenderListener;
import com.bytedance.sdk.openadsdk.core.ugen.loader.TouchInteractionHandler;
import com.bytedance.sdk.openadsdk.core.ugen.model.TemplateModel;
import com.bytedance.sdk.openadsdk.stats.PlayableEventLogger;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.ViewIds;

import java.util.concurrent.atomic.AtomicBoolean;

import strings.StringDecoder;

public class RewardTemplateController {
    private final PlayableContext context; // 组件上下文数据
    private final AtomicBoolean loaded = new AtomicBoolean(false); // 落版模板是否渲染成功
    private final AtomicBoolean rendered = new AtomicBoolean(false);   // 模板是否渲染成功
    private final AtomicBoolean durationReported = new AtomicBoolean(false);  // 时长只上报一次
    public final AdModel material; // 素材数据
    private FrameLayout container; // 模板根容器
    private boolean started; // 防止重复触发
    /**
     * Set when the end card reports render start, and used as the base for both its load success
     * and load fail durations.
     */
    private volatile long loadStartTime;
    /**
     * Set in the end card's onPrepare and used as the base for its render and check failure
     * durations, so a failure that comes before onPrepare measures from zero.
     */
    private long endCardStartTime = 0L;
    /**
     * Host of the second template, set on its render success; it stays null unless the end card
     * rendered first and then this template rendered too.
     */
    private ComponentHost fallbackView;
    /**
     * Host of the rendered end card; while it is null, showEndCard adds nothing.
     */
    private ComponentHost endCardView;
    /**
     * Set in the second template's onPrepare and used as the base for that template's failure
     * durations.
     */
    private long requestTime = 0;
    private String codeId;
    /**
     * startTime and endTime both start at zero, and reportDuration skips while either is still
     * zero.
     */
    private volatile long startTime;
    private volatile long endTime;
    /**
     * Last end card failure text, sent along with the duration report.
     */
    private String errorMessage = null;
    private boolean endCardShown = false; // 模板点击回调是否已触发

    /**
     * The ad model and code id are copied from the context once here and then passed to every log
     * call.
     */
    public RewardTemplateController(PlayableContext context) {
        this.context = context;
        this.material = context.adModel;
        this.codeId = context.codeId;
    }

    /**
     * Mark the start of playable execution.
     */
    public void markStart() {
        // elapsedRealtime is monotonic, so the durations derived from it do not shift when the
        // wall clock changes.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void reportDuration() {
        // Logs endTime minus startTime at most once; for example, a start of 1000 and an end of
        // 4500 give 3500 ms. The flag is tested last, so a call made before both times are set
        // does not use up the single report.
        if (startTime > 0
                && endTime > 0
                && !durationReported.getAndSet(true)) {
            PlayableEventLogger.logDuration(
                    endTime - startTime,
                    material,
                    codeId,
                    errorMessage
            );
        }
    }

    /**
     * Called from the end card's onRenderStart, so the load start event is logged each time the
     * end card starts rendering.
     */
    public void markLoadStart() {
        loadStartTime = SystemClock.elapsedRealtime();
        PlayableEventLogger.logLoadStart(material, codeId);
    }

    public void reportShow() {
        PlayableEventLogger.logShow(
                material,
                codeId
        );
    }

    public void findContainer() {
        // The cast requires the containerId view to be a FrameLayout. Until this runs, container
        // is null, and both add methods depend on it.
        container = (FrameLayout) context.activity.findViewById(ViewIds.containerId);
    }

    public void reportClose() {
        // If markStart was never called, startTime is zero and the logged value is the whole
        // elapsedRealtime since boot.
        PlayableEventLogger.logClose(
                SystemClock.elapsedRealtime() - startTime,
                material,
                codeId);
    }

    public void setContainerVisibility(int visible) {
        DisplayUtils.setVisibility(container, visible);
    }

    public boolean isLoaded() {
        return loaded.get();
    }

    public boolean isRendered() {
        return rendered.get();
    }

    public void addFallbackView() {
        // Adds the second template's view at its own reported width and height, and does nothing
        // if that template has not rendered; load must already have found the container.
        if (fallbackView != null) {
            container.addView(
                    fallbackView.getView(),
                    new FrameLayout.LayoutParams(
                            fallbackView.getWidth(),
                            fallbackView.getHeight()
                    )
            );
        }
    }

    /**
     * Runs only from the end card's render success, so the second template is never requested if
     * the end card fails or has no model.
     */
    private void loadTemplate() {
        if (material == null) {
            return;
        }
        TemplateModel templateModel = material.getTemplateModel();
        if (templateModel == null) {
            return;
        }
        TouchInteractionHandler handler =
                new TouchInteractionHandler(
                        context.hostContext,
                        material,
                        templateModel,
                        codeId,
                        new RenderListener() {
                            @Override
                            public void onRenderSuccess(com.bytedance.adsdk.ugeno.component.ComponentHost<View> componentHost) {
                                // Kept so that addFallbackView can attach it to the container
                                // later.
                                fallbackView = componentHost;
                                rendered.set(true);
                            }

                            @Override
                            public void onRenderStart() {
                            }

                            @Override
                            public void onLoadFail(int i, String s) {
                                rendered.set(false);
                            }

                            @Override
                            public void onRenderFail(int i, String s, String s1) {
                                rendered.set(false);
                                // true marks this as a failure of the second template, while the
                                // end card's failures pass false; the duration is measured from
                                // requestTime, which onPrepare sets.
                                PlayableEventLogger.logRenderFail(
                                        material,
                                        true,
                                        codeId,
                                        StringDecoder.decode(""),
                                        SystemClock.elapsedRealtime() - requestTime,
                                        s1,
                                        StringDecoder.decode(""),
                                        i,
                                        s
                                );
                            }

                            @Override
                            public void onPrepare() {
                                requestTime = SystemClock.elapsedRealtime();
                            }

                            @Override
                            public void onCheckFail(String s) {
                                PlayableEventLogger.logRenderFail(
                                        material,
                                        true,
                                        codeId,
                                        StringDecoder.decode(""),
                                        SystemClock.elapsedRealtime() - requestTime,
                                        s,
                                        StringDecoder.decode(""),
                                        0,
                                        null
                                );
                            }
                        }
                );
        // 模板点击时转交给宿主视图处理
        handler.setCallback(new ClickCallback() {
            @Override
            public void onClick() {
                // Set before the click is forwarded to the host's action view, so isEndCardShown
                // turns true once any template click has been forwarded.
                endCardShown = true;
                context.viewHolder.getActionView().performClick();
            }

            @Override
            public String getKey() {
                return StringDecoder.decode("");
            }
        });
        // Load is started first and the host action view is set as the anchor afterwards, in the
        // same order loadEndCard uses.
        handler.load();
        handler.setAnchorView(context.viewHolder.getActionView());
    }

    /**
     * Returns quietly when there is no ad model or no end card model, which leaves loaded false
     * and endTime zero, so reportDuration never logs.
     */
    public void loadEndCard() {
        if (material == null) {
            return;
        }
        TemplateModel templateModel = material.getEndCardModel();
        if (templateModel == null) {
            return;
        }
        TouchInteractionHandler handler =
                new TouchInteractionHandler(
                        context.hostContext,
                        material,
                        templateModel,
                        codeId,
                        new RenderListener() {
                            @Override
                            public void onRenderSuccess(com.bytedance.adsdk.ugeno.component.ComponentHost<View> componentHost) {
                                endCardView = componentHost;
                                loaded.set(true);
                                // Order matters here: endTime must be set before reportDuration
                                // and the load success log read it.
                                endTime = SystemClock.elapsedRealtime();
                                // Starts the second template only now, after the end card has
                                // rendered successfully.
                                loadTemplate();
                                reportDuration();
                                PlayableEventLogger.logLoadSuccess(
                                        material,
                                        codeId,
                                        endTime - loadStartTime
                                );
                            }

                            @Override
                            public void onRenderStart() {
                                markLoadStart();
                            }

                            @Override
                            public void onRenderFail(int i, String s, String s1) {
                                // Saved so that the later duration report carries the failure
                                // text.
                                errorMessage = s1;
                                loaded.set(false);
                                PlayableEventLogger.logRenderFail(
                                        material,
                                        false,
                                        codeId,
                                        StringDecoder.decode(""),
                                        SystemClock.elapsedRealtime() - endCardStartTime,
                                        s1,
                                        StringDecoder.decode(""),
                                        i,
                                        s
                                );
                            }

                            @Override
                            public void onPrepare() {
                                endCardStartTime = SystemClock.elapsedRealtime();
                            }

                            @Override
                            public void onLoadFail(int i, String s) {
                                loaded.set(false);
                                // This local variable shadows the field, so the field endTime
                                // stays zero after a load failure and the duration report stays
                                // blocked.
                                long endTime = SystemClock.elapsedRealtime();
                                PlayableEventLogger.logLoadFail(
                                        material,
                                        codeId,
                                        (endTime - loadStartTime),
                                        i,
                                        s,
                                        null
                                );
                            }

                            @Override
                            public void onCheckFail(String s) {
                                errorMessage = s;
                                PlayableEventLogger.logRenderFail(
                                        material,
                                        false,
                                        codeId,
                                        StringDecoder.decode(""),
                                        SystemClock.elapsedRealtime() - endCardStartTime,
                                        s,
                                        StringDecoder.decode(""),
                                        0,
                                        null
                                );
                            }
                        }
                );
        // A click callback with an empty onClick is installed only when the ad model also has a
        // second template model.
        if (material.getTemplateModel() != null) {
            handler.setCallback(new ClickCallback() {
                @Override
                public void onClick() {
                }

                @Override
                public String getKey() {
                    return StringDecoder.decode("");
                }
            });
        }
        handler.load();
        handler.setAnchorView(context.viewHolder.getActionView());
    }

    public void showEndCard() {
        // Logs the show, tries the one-time duration report, then attaches the end card if it
        // rendered; load must already have found the container.
        reportShow();
        reportDuration();
        if (endCardView != null) {
            container.addView(
                    endCardView.getView(),
                    new FrameLayout.LayoutParams(
                            endCardView.getWidth(),
                            endCardView.getHeight()
                    )
            );
        }
    }

    public void load() {
        // started turns every call after the first into a no-op; this method only resolves the
        // container and starts neither render.
        if (started) {
            return;
        }
        started = true;
        findContainer();
    }

    public boolean isEndCardShown() {
        // A plain boolean written by the second template's click callback.
        return endCardShown;
    }
}
