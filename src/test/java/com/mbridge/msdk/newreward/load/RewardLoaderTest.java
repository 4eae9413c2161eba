package com.mbridge.msdk.newreward.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.newout.RewardVideoListener;
import com.mbridge.msdk.newreward.function.command.CommandExecutor;
import com.mbridge.msdk.newreward.function.reward.RewardVideoLoader;
import com.mbridge.msdk.newreward.request.RequestCallback;
import com.mbridge.msdk.newreward.queue.RewardContext;
import com.mbridge.msdk.out.MBridgeIds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RewardLoaderTest {
    private final List<String> events = new ArrayList<>();
    private final List<MBridgeIds> ids = new ArrayList<>();

    private RewardContext unit() {
        RewardContext context = new RewardContext();
        context.setListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds id) {
                events.add("loaded");
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds id) {
                events.add("video");
            }

            @Override
            public void onVideoLoadFail(MBridgeIds id, String message) {
                events.add("fail");
                ids.add(id);
            }

            @Override
            public void onShowFail(MBridgeIds id, String message) {
                events.add("showFail");
            }
        });
        return context;
    }

    private AbstractRewardLoader loader() {
        return new DefaultRewardLoader(new CommandExecutor());
    }

    @Test
    public void loadOfABoundUnitEndsInTheVideoLoadFailCallback() {
        AbstractRewardLoader loader = loader();
        loader.bindUnit(unit());
        assertEquals(1, events.size());
        assertEquals("fail", events.get(0));
        assertNotNull(ids.get(0));
        assertEquals(loader.mbridgeIds, ids.get(0));
    }

    @Test
    public void retriedRequestAndVideoResultReachTheListener() {
        AbstractRewardLoader loader = loader();
        loader.bindUnit(unit());
        loader.reqFailed(new ErrorInfo(CommandExecutor.NO_FILL));
        loader.handleResult(2, null);
        assertEquals("fail", events.get(1));
        assertEquals("video", events.get(2));
    }

    @Test
    public void configStepWithNothingStoredAnswersTheDefaultVideoSettings() {
        List<Object> results = new ArrayList<>();
        new RewardVideoLoader().load(null, new RequestCallback() {
            @Override
            public void reqSuccessful(Object result) {
                results.add(result);
            }

            @Override
            public void reqFailed(ErrorInfo error) {
                results.add(error);
            }
        });
        RewardVideoLoader loaded = (RewardVideoLoader) results.get(0);
        assertNotNull(loaded.getCachedOffer());
        assertEquals(2, loaded.getCurrentCache().getMaxRetry());
    }
}
