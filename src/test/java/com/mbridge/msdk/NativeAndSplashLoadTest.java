package com.mbridge.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.foundation.same.net.response.NetResponseInfo;
import com.mbridge.msdk.mbbanner.common.callback.LoadFinishListener;
import com.mbridge.msdk.mbbid.common.request.BidRequester;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbanner.common.data.BannerLoadRequest;
import com.mbridge.msdk.mbbanner.common.data.BannerLoadState;
import com.mbridge.msdk.mbbanner.common.loader.BannerLoader;
import com.mbridge.msdk.mbbanner.common.util.BannerCallbackDispatcher;
import com.mbridge.msdk.mbbanner.common.response.BannerLoadHandler;
import com.mbridge.msdk.mbnative.callback.NativeAdCallback;
import com.mbridge.msdk.mbnative.controller.NativeController;
import com.mbridge.msdk.mbnative.presenter.NativeAdPresenter;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.advanced.admanager.AdLoadListener;
import com.mbridge.msdk.advanced.controller.AdvancedAdLoader;
import com.mbridge.msdk.advanced.view.MBNativeAdvancedView;
import com.mbridge.msdk.config.CampaignSettings;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.splash.loader.SplashLoader;
import com.mbridge.msdk.splash.loader2.SplashLoadHandler;
import com.mbridge.msdk.splash.loader2.SplashLoadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeAndSplashLoadTest {
    private final List<String> events = new ArrayList<>();

    private NativeAdPresenter presenter(final boolean loading) {
        NativeAdPresenter presenter = new NativeAdPresenter(new NativeAdCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void onAdLoadError(String message) {
                events.add("error:" + message);
            }

            @Override
            public void reset() {
                events.add("reset");
            }
        }, null);
        presenter.initController(ApplicationProvider.getApplicationContext(), null, new HashMap<String, Object>());
        return presenter;
    }

    @Test
    public void nativeLoadEndsInTheLoadErrorCallback() {
        presenter(false).load();
        assertEquals("reset", events.get(0));
        assertEquals("error:" + NativeController.NO_FILL, events.get(1));
    }

    @Test
    public void nativeLoadWhileLoadingFailsOnTheMainThread() {
        presenter(true).load();
        assertEquals(0, events.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error:", events.get(0));
        assertEquals("reset", events.get(1));
    }

    private SplashLoadHandler splash(SplashLoadManager manager) {
        SplashLoadHandler handler = new SplashLoadHandler(manager, new MBridgeIds("placement", "unit"));
        handler.setLoadListener(new MBSplashLoadListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds ids, int type) {
                events.add("loaded");
            }

            @Override
            public void onLoadFailed(MBridgeIds ids, String message, int type) {
                events.add(ids.getUnitId() + ":" + message + ":" + type);
            }

            @Override
            public void isSupportZoomOut(MBridgeIds ids, boolean support) {
            }
        });
        return handler;
    }

    @Test
    public void splashLoadFailureReachesTheListenerOnceAndEndsTheLoad() {
        SplashLoadManager manager = new SplashLoadManager();
        manager.setLoading(true);
        SplashLoadHandler handler = splash(manager);
        handler.notifyLoadFailed(new ErrorInfo(880003, "no fill"), 1);
        handler.notifyLoadFailed(new ErrorInfo(880003, "again"), 1);
        assertEquals(1, events.size());
        assertEquals("unit:no fill:1", events.get(0));
        assertEquals(false, manager.isLoading());
    }

    @Test
    public void bannerRequestErrorEndsInLoadFailedWithTheHttpStatus() {
        BannerLoadHandler handler = new BannerLoadHandler() {
            @Override
            public void onLoadFailed(int code, String message) {
                events.add(code + ":" + message);
            }

            @Override
            public void onUnitLoaded(CampaignUnit unit) {
                events.add("loaded");
            }
        };
        handler.onError(new NetErrorInfo(6, new NetResponseInfo(404, null, null), "server"));
        handler.onError(new NetErrorInfo(6, null, "server"));
        assertEquals("6:404", events.get(0));
        assertEquals("6:", events.get(1));
    }

    @Test
    public void bannerLoadEndsInLoadFailedAndFinishesTheUnit() {
        BannerLoader loader = new BannerLoader(ApplicationProvider.getApplicationContext(), new BannerLoadState(), null,
                new BannerCallbackDispatcher() {
                    @Override
                    public void notifyLoadFailed(com.mbridge.msdk.mbbanner.common.callback.BannerAdListener listener, ErrorInfo error) {
                        events.add(error.getCode() + ":" + error.getIds().getUnitId());
                    }
                });
        loader.loadBanner("placement", "unit", new BannerLoadRequest(), new LoadFinishListener() {
            @Override
            public void onLoadFinished(String unitId) {
                events.add("finished:" + unitId);
            }
        });
        assertEquals("880003:unit", events.get(0));
        assertEquals("finished:unit", events.get(1));
    }

    @Test
    public void splashLoaderRequestEndsInTheListenersLoadFailed() {
        SdkController.getInstance().setContext(ApplicationProvider.getApplicationContext());
        SplashLoadManager manager = new SplashLoadManager();
        manager.setLoading(true);
        SplashLoader loader = new SplashLoader("placement", "unit", 0);
        loader.setSetting(new CampaignSettings());
        loader.setSplashListener(splash(manager));
        loader.load("", 0);
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("unit:"));
        assertEquals(false, manager.isLoading());
    }

    @Test
    public void bidRequestEndsInTheBidListenersOnFailed() {
        SdkController.getInstance().setContext(ApplicationProvider.getApplicationContext());
        BidRequester requester = new BidRequester("placement", "unit", "token");
        requester.setListener(new BidListennning() {
            @Override
            public void onFailed(String message) {
                events.add("bidFailed");
            }
        });
        requester.sendRequest(false);
        assertEquals("bidFailed", events.get(0));
        assertEquals(1, events.size());
    }

    @Test
    public void advancedNativeLoadEndsInOnAdLoadFailed() {
        SdkController.getInstance().setContext(ApplicationProvider.getApplicationContext());
        AdvancedAdLoader loader = new AdvancedAdLoader("placement", "unit", 0);
        loader.setNativeView(new MBNativeAdvancedView());
        loader.setListener(new AdLoadListener() {
            @Override
            public void onAdLoadFailed(ErrorInfo error, int requestType) {
                events.add(error.getCode() + ":" + requestType);
            }
        });
        loader.load("", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("880002:1", events.get(0));
        assertEquals(1, events.size());
    }
}
