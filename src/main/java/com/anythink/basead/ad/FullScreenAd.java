/*
 * Shows a full-screen ad by starting BaseATActivity with a ShowParams bundle and relaying its
 * events through CallbackRegistry. show reads a scenario and a close-button delay from
 * extraParams, registers an AdCallback under a key made of placement id, unit id and current time,
 * and passes that key to the activity. The callback forwards each event to the VideoAdListener and
 * removes itself from the registry on markClosed.
 */
package com.anythink.basead.ad;

import android.app.Activity;
import android.content.Context;

import com.anythink.basead.support.StringPair;
import com.anythink.basead.model.StringPairFactory;
import com.anythink.basead.show.AdEventInfo;
import com.anythink.basead.show.CallbackRegistry;
import com.anythink.basead.show.VideoAdListener;
import com.anythink.basead.ui.BaseATActivity;
import com.anythink.core.basead.params.ShowParams;
import com.anythink.core.common.cache2.PlacementInfo;

import java.util.Map;

import app.strings.StringDecoder;

public class FullScreenAd extends BaseAd2 {
    public static final String TAG = "";
    /**
     * May be null; every forwarding call checks it first.
     */
    private VideoAdListener listener;

    public FullScreenAd(Context context, PlacementInfo placementInfo, String unitId, boolean allowCache) {
        super(context, placementInfo, unitId, allowCache);
    }

    public final void setListener(VideoAdListener videoAdListener) {
        this.listener = videoAdListener;
    }

    @Override
    public final void show(Activity activity, Map<String, Object> extraParams) {
        try {
            // Without a context the show fails before any callback is registered.
            if (appContext == null) {
                if (listener != null) {
                    listener.onShowFailed(StringPairFactory.of(BaseAd2.EMPTY_PREFIX, BaseAd2.EMPTY_SUFFIX));
                }
                return;
            }
            String scenario = "";
            // The scenario is optional: a missing entry leaves it empty and any error while
            // reading it is ignored.
            try {
                Object scenarioObj = extraParams.get(StringDecoder.decodeString(""));
                if (scenarioObj != null) {
                    scenario = scenarioObj.toString();
                }
            } catch (Throwable e) {
            }

            extraParams.get(StringDecoder.decodeString(""));

            // Unlike the scenario, this value is required: a missing or non-integer entry throws
            // and ends in onShowFailed through the outer catch.
            int closeButtonDelayTime = (int) extraParams.get(StringDecoder.decodeString(""));

            // The time suffix separates repeated shows of one placement and unit: ids p1 and u1 at
            // millisecond 1000 give p1u11000.
            final String key = placement.placementId + unitId + System.currentTimeMillis();

            // Built with the no-argument constructor, so no KeyEventNotifier listener or params
            // map is attached. The overriding markClosed does not call the base one, so notified
            // stays false.
            CallbackRegistry.getInstance().putCallback(key, new CallbackRegistry.AdCallback() {
                @Override
                public final void onReady() {
                }

                @Override
                public final void onVideoPlayStart() {
                    if (listener != null) {
                        listener.onVideoAdPlayStart();
                    }
                }

                @Override
                public final void onShown(AdEventInfo showInfo) {
                    if (listener != null) {
                        listener.onAdShow(showInfo);
                    }
                }

                @Override
                public final void onError(StringPair pair) {
                    StringDecoder.decodeString("");
                    pair.join();
                    if (listener != null) {
                        listener.onShowFailed(pair);
                    }
                }

                @Override
                public final void onAdClick(AdEventInfo showInfo) {
                    if (listener != null) {
                        listener.onAdClick(showInfo);
                    }
                }

                @Override
                public final void onVideoPlayEnd() {
                    if (listener != null) {
                        listener.onVideoAdPlayEnd();
                    }
                }

                @Override
                public final void onDeeplink(boolean success) {
                    if (listener != null) {
                        listener.onDeeplinkCallback(success);
                    }
                }

                @Override
                public final void markClosed() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    // Removing the entry here keeps finished shows out of the shared registry; if
                    // markClosed never runs, the entry stays.
                    CallbackRegistry.getInstance().removeCallback(key);
                }
            });

            ShowParams container = new ShowParams();
            container.offer = offer;
            container.eventKey = key;
            container.adFormat = 3;
            container.placement = placement;
            container.closeButtonDelayTime = closeButtonDelayTime;
            container.scenario = scenario;
            BaseATActivity.start(activity, container);
        } catch (Exception e) {
            // Any exception, including one from starting the activity, becomes onShowFailed with
            // its message; a callback already registered then stays in the registry.
            e.printStackTrace();
            if (listener != null) {
                listener.onShowFailed(StringPairFactory.of(BaseAd2.EMPTY_PREFIX, e.getMessage()));
            }
        }
    }
}
