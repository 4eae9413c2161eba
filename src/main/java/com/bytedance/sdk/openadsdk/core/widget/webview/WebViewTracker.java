/*
 * Tracks how a user interacts with a page shown in a WebView and reports it through
 * PlayableEventLogger. The owner feeds it page starts, visibility, URL changes, scroll offsets and
 * raw touch events. registerFocusListener() and the StateListener add window focus changes and
 * state changes. Per-page data (focus start, visible start, scroll depth) is keyed by navIndex,
 * the back/forward position plus one. Touch reports are posted as delayed messages to a handler on
 * the host thread, so a fling or a URL change that happens in between can still alter them in
 * handleMessage(). Every report first passes isLimitReached(), which caps the total number of
 * reports and filters on pageId.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import app.text.MiscUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.Host;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.event.PlayableEventLogger;
import com.bytedance.sdk.openadsdk.stats.MaterialMeta;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import strings.StringDecoder;

public class WebViewTracker implements MessageHandler.Callback {

    public Context context;
    public String url;
    /**
     * Deepest scroll fraction seen per navIndex. saveScrollDepth() only fills a missing entry,
     * while recordScroll() only raises an existing one.
     */
    public Map<Integer, Float> scrollDepths;
    public Map<Integer, Long> focusStartTimes;
    public List<Integer> reportedSteps;
    public Map<Integer, Long> visibleStartTimes;
    private long lastFocusLostTime;
    public int navIndex;
    /**
     * Set when a touch report is queued; turned into pendingReport if the URL changes before the
     * queued message is handled.
     */
    public boolean reported;
    public boolean pendingReport;
    private final Handler handler;
    public AdModel adModel = null;
    public float downX;
    public float downY;
    public long downTime;
    public long touchDuration;
    public float lastX;
    public float lastY;
    public float deltaY;
    public boolean flinging;
    public String pageId = StringDecoder.decodeString("");
    public boolean skipFocusReport;
    private boolean hasHitTest;
    public WebView webView;

    /**
     * Upper bound on report attempts, read once from settings; stepCount counts every attempt,
     * including those that are later filtered out.
     */
    public int maxSteps;
    public int stepCount = 0;

    private final String urlRegex = StringDecoder.decodeString("");
    private final String urlRegexAlt = StringDecoder.decodeString("");

    public WebViewTracker(WebView webView, AdModel model, Context context) {
        // Messages are handled on the looper of the host's handler thread, not on the thread that
        // delivers touch events.
        handler = new MessageHandler(Host.getHandlerThread().getLooper(), this);
        adModel = model;
        this.webView = webView;
        this.context = context;
        maxSteps = AppContextHolder.getSettings().getMaxSteps();
        focusStartTimes = new HashMap<>();
        scrollDepths = new HashMap<>();
        visibleStartTimes = new HashMap<>();
        reportedSteps = new ArrayList<>();
    }

    /**
     * Increments stepCount on every call, so even rejected attempts use up the budget. With
     * maxSteps 5, the sixth call and every later one return true.
     */
    private boolean isLimitReached() {
        stepCount++;
        if (stepCount > maxSteps) {
            return true;
        }

        // Past the cap, a report is still blocked unless pageId equals one of four decoded values.
        return !StringDecoder.decodeString("").equals(pageId)
                && !StringDecoder.decodeString("").equals(pageId)
                && !StringDecoder.decodeString("").equals(pageId)
                && !StringDecoder.decodeString("").equals(pageId);
    }

    /**
     * Only the second and third pages in the back/forward history are checked. A throw from
     * Pattern.matches, for instance on a null url, is logged and treated as no match.
     */
    private boolean matchesUrlPattern() {
        try {
            return (this.navIndex == 2 || this.navIndex == 3)
                    ? (Pattern.matches(this.urlRegex, this.url) || Pattern.matches(this.urlRegexAlt, this.url))
                    : false;
        } catch (Throwable t) {
            Logger2.error(StringDecoder.decodeString(""), t.toString());
        }
        return false;
    }

    private void updateNavIndex() {
        WebBackForwardList list = webView.copyBackForwardList();
        if (list != null) {
            // Index 0 becomes navIndex 1, so navIndex 1 always means the first page. If the
            // history list is null, the previous value is kept.
            navIndex = list.getCurrentIndex() + 1;
        }
        StringDecoder.decodeString("");
    }

    /**
     * Reports how long the page at index has had focus and how far it was scrolled. A missing
     * focus start yields a duration of 0, and a missing depth yields 0.
     */
    private void sendEvent(int clickType, String url, int index) {
        if (isLimitReached()) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        Long focusStart = focusStartTimes.get(index);
        long base = (focusStart != null) ? focusStart : now;

        Float scrollDepth = scrollDepths.get(index);
        float scroll = (scrollDepth != null) ? scrollDepth : 0f;

        // The builder's bidPrice carries the stay duration in milliseconds, and scaleFactor
        // carries the scroll fraction.
        MaterialMeta meta = new MaterialMeta.MaterialMetaBuilder()
                .url(url)
                .count(index)
                .bidPrice(now - base)
                .scaleFactor(scroll)
                .clickType(clickType)
                .build();
        PlayableEventLogger.reportPageStay(adModel, meta, pageId);
    }

    /**
     * Each navIndex is reported at most once, thanks to reportedSteps. The value is the time since
     * onPageStart recorded its visible start, or 0 if there was none.
     */
    private void reportVisibleTime(int count) {
        if (isLimitReached()) {
            return;
        }
        if (reportedSteps.contains(count)) {
            return;
        }
        reportedSteps.add(count);
        long now = SystemClock.elapsedRealtime();
        Long visibleStart = visibleStartTimes.get(count);
        long base = (visibleStart != null) ? visibleStart : now;
        MaterialMeta meta = new MaterialMeta.MaterialMetaBuilder()
                .url(url)
                .count(navIndex)
                .maxValue(now - base)
                .build();
        PlayableEventLogger.reportPageVisible(adModel, meta, pageId);
    }

    /**
     * Records a missing scroll depth first and flags the touch as reported. The message is then
     * delayed by 100 ms so that a URL change caused by the tap can be noticed before handleMessage
     * sends it.
     */
    private void sendTouchEvent(int count) {
        if (isLimitReached()) {
            return;
        }
        saveScrollDepth();
        reported = true;
        MaterialMeta meta = new MaterialMeta.MaterialMetaBuilder()
                .url(url)
                .count(navIndex)
                .volume(downX)
                .duration(downY)
                .aspectRatio(touchDuration)
                .sourceId(count)
                .build();
        try {
            // Hit test data is only attached for pages that matched the URL patterns in
            // onPageStart; any failure while reading it is ignored.
            if (hasHitTest) {
                WebView.HitTestResult result = webView.getHitTestResult();
                meta.setTag(result.getExtra());
                meta.setSortOrder(result.getType());
            }
        } catch (Throwable t) {
        }
        android.os.Message msg = android.os.Message.obtain();
        msg.what = 200;
        msg.obj = meta;
        handler.sendMessageDelayed(msg, 100L);
    }

    /**
     * A release with vertical movement is reported as a slide after 20 ms, leaving the gesture
     * detector time to flag a fling.
     */
    private void sendTouchClick() {
        if (isLimitReached()) {
            return;
        }
        MaterialMeta meta = new MaterialMeta.MaterialMetaBuilder()
                .url(url)
                .count(navIndex)
                .height(downX)
                .opacity(downY)
                .width(deltaY)
                .startOffset(touchDuration)
                .build();
        android.os.Message msg = android.os.Message.obtain();
        msg.what = 100;
        msg.obj = meta;
        handler.sendMessageDelayed(msg, 20L);
    }

    /**
     * Only vertical movement counts: a release at a different x but the same y returns false and
     * is treated as a tap.
     */
    private boolean updateDeltaY(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        if (lastY - downY != 0) {
            deltaY = lastY - downY;
            return true;
        }
        return false;
    }

    /**
     * Only fills a missing entry, using the visible fraction of the content. Example: a view 800
     * px tall over content 2000 px tall gives 0.4. A ratio outside 0 to 1 is stored as 0.
     */
    private void saveScrollDepth() {
        Float existingDepth = scrollDepths.get(navIndex);
        if (existingDepth != null) {
            return; // 保存过滚动深度
        }
        // getContentHeight() is in dp, so it is converted to px before being compared with the
        // view height.
        float contentHeight = DisplayUtils.dpToPx(context, webView.getContentHeight());
        float depth = webView.getHeight() / contentHeight;
        if (depth < 0 || depth > 1) {
            depth = 0;
        }
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        scrollDepths.put(navIndex, depth);
    }

    private void reportUrlClick(String url) {
        if (isLimitReached()) {
            return;
        }
        String decodedTitle = Uri.decode(url);
        MaterialMeta meta = new MaterialMeta.MaterialMetaBuilder()
                .url(this.url)
                .title(decodedTitle)
                .build();
        PlayableEventLogger.reportTitle(adModel, meta, pageId);
    }

    /**
     * On a state change, skipFocusReport is set so that the following focus loss is not reported a
     * second time. The change itself is reported as event type 2.
     */
    public StateListener stateListener = new StateListener() {
        @Override
        public void onStateChanged() {
            skipFocusReport = true;
            recordDepth(WebViewTracker.this);
            reportPageEvent(WebViewTracker.this, 2, url, navIndex);
        }
    };

    /**
     * 注册焦点变化代理
     */
    public void registerFocusListener() {
        ViewTreeObserver.OnWindowFocusChangeListener listener = new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                StringDecoder.decodeString("");
                if (!hasFocus) {
                    // A focus loss is reported as event type 3, at most once per 50 ms. When the
                    // loss follows a state change, it is swallowed instead and the flag is
                    // cleared.
                    if (!skipFocusReport) {
                        recordDepth(WebViewTracker.this);
                        long nowTime = SystemClock.elapsedRealtime();
                        if (nowTime - getLastFocusTime(WebViewTracker.this) >= 50) {
                            reportPageEvent(WebViewTracker.this, 3, url, navIndex);
                            setLastFocusTime(WebViewTracker.this, nowTime);
                        }
                        return;
                    } else {
                        // 跳转不走焦点变化事件
                        skipFocusReport = false;
                    }
                }
                // On regaining focus, navIndex is re-read because the user may have navigated, and
                // the focus timer for that page is restarted.
                if (hasFocus) {
                    refreshNavIndex(WebViewTracker.this);
                    focusStartTimes.put(navIndex,
                            SystemClock.elapsedRealtime());
                }
            }
        };
        webView.getViewTreeObserver().addOnWindowFocusChangeListener(
                listener);
    }

    /**
     * A fling only sets a flag; it is consumed and cleared when the pending slide message is
     * handled.
     */
    public GestureDetector gestureDetector = new GestureDetector(AppContextHolder.getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    flinging = true;
                    return false;
                }
            });

    /**
     * Depth here is the bottom edge of the viewport over the content height. Example: offset 1200,
     * height 800 and content 4000 px give 0.5. It is stored only when deeper than the current
     * entry and, unlike saveScrollDepth, it is not clamped.
     */
    public void recordScroll(int currentY) {
        float contentHeight = DisplayUtils.dpToPx(context, webView.getContentHeight());
        float scrollDepth = (float) (currentY + webView.getHeight()) / contentHeight;
        Float curDepth = scrollDepths.get(navIndex);
        float compareDepth = (curDepth != null) ? curDepth : 0f;
        MiscUtils.log("",
                "", "");
        if (scrollDepth > compareDepth) {
            scrollDepths.put(navIndex, scrollDepth);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        int type = msg.what;
        MaterialMeta meta = (MaterialMeta) msg.obj;
        switch (type) {
            case 100:
                // Layout type 2 marks a slide that the gesture detector saw as a fling; 1 marks a
                // plain drag.
                meta.setLayoutType(flinging ? 2 : 1);
                PlayableEventLogger.reportSlide(adModel, meta, pageId);
                flinging = false;
                break;

            case 200:
                // When the URL changed during the 100 ms delay, the tap is taken to have
                // navigated. A stay event of type 1 is sent for the page in the queued meta, and
                // the touch is marked with priority 1.
                if (pendingReport) {
                    sendEvent(1, meta.getUrl(), meta.getCount());
                }
                meta.setPriority(pendingReport ? 1 : 0);
                PlayableEventLogger.reportTouch(adModel, meta, pageId);
                // Both flags are cleared so the next touch starts fresh.
                reported = false;
                pendingReport = false;
                break;

            default:
                break;
        }

    }

    public static void recordDepth(WebViewTracker source) {
        source.saveScrollDepth();
    }

    public static void reportPageEvent(WebViewTracker source, int eventType, String url, int count) {
        source.sendEvent(eventType, url, count);
    }

    public static void refreshNavIndex(WebViewTracker source) {
        source.updateNavIndex();
    }

    public static long getLastFocusTime(WebViewTracker source) {
        return source.lastFocusLostTime;
    }

    public static long setLastFocusTime(WebViewTracker source, long newTime) {
        source.lastFocusLostTime = newTime;
        return newTime;
    }

    /**
     * Actions 0, 1 and 3 are the MotionEvent down, up and cancel codes. Other actions such as move
     * are only passed to the gesture detector.
     */
    public void onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case 0:
                downX = event.getX();
                downY = event.getY();
                downTime = SystemClock.elapsedRealtime();
                break;

            // An up event with vertical movement becomes a slide. Without it, the event becomes a
            // touch with source 1, while a cancel is sent as source 2.
            case 1:
                touchDuration = SystemClock.elapsedRealtime() - downTime;
                if (updateDeltaY(event)) {
                    sendTouchClick();
                    break;
                }

                sendTouchEvent(1);
                break;

            case 3:
                sendTouchEvent(2);
                break;

            default:
                break;
        }
    }

    /**
     * Called when a page starts loading. Both timers for the new navIndex restart, and hasHitTest
     * is decided once per page.
     */
    public void onPageStart(String url) {
        this.url = url;
        updateNavIndex();
        focusStartTimes.put(navIndex, SystemClock.elapsedRealtime());
        visibleStartTimes.put(navIndex, SystemClock.elapsedRealtime());
        hasHitTest = matchesUrlPattern();
    }

    public void onPageVisible() {
        reportVisibleTime(navIndex);
    }

    /**
     * Only on the first page, a value is cut from the URL. It starts 6 characters after a decoded
     * marker and runs up to the next decoded delimiter. If no delimiter follows, indexOf returns
     * -1 and the endIndex check rejects the URL.
     */
    public void handleUrlChange(String url) {
        if (reported) {
            pendingReport = true;
        }

        if (navIndex == 1 && !TextUtils.isEmpty(url) && url.contains(StringDecoder.decodeString(""))) {
            int startIndex = url.indexOf(StringDecoder.decodeString("")) + 6;
            int endIndex = url.indexOf(StringDecoder.decodeString(""), startIndex);
            if (startIndex >= 0 && endIndex < url.length() && endIndex > startIndex) {
                reportUrlClick(url.substring(startIndex, endIndex));
            }
        }
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public StateListener getStateListener() {
        return stateListener;
    }

    public interface StateListener {
        public void onStateChanged();
    }

}
