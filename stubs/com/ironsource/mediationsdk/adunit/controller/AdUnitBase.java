// Stand-in for the IronSource SDK's ad unit manager base: its state, configuration, cache, reporters and timer;
// nothing is loaded (no server).
package com.ironsource.mediationsdk.adunit.controller;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceSegment;
import com.ironsource.mediationsdk.AdInstanceStatus;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdInteractionAdapter;
import com.ironsource.mediationsdk.adunit.cache.AdUnitCache;
import com.ironsource.mediationsdk.adunit.smash.base.AdInstance;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.json.JsonConfig;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.ironsource.mediationsdk.model.Placement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AdUnitBase<Smash extends AdInstance<?>, Adapter extends BaseAdInteractionAdapter<?, ?>> {
    protected final Object lock = new Object();
    protected final AdUnitConfig config;
    protected final Set<ImpressionDataListener> listeners;
    protected final AdUnitCache<Smash> cache;
    protected final Reports reports = new Reports();
    protected final Reporter reporter;
    protected final AdUnitTimer timer = new AdUnitTimer();
    protected final ImpressionTracker impressionTracker = new ImpressionTracker();
    protected final ShowPreparer showPreparer = new ShowPreparer();
    protected final Map<String, JsonConfig> configs = new ConcurrentHashMap<>();
    protected final Map<String, AdInstanceStatus.Status> statuses = new ConcurrentHashMap<>();
    protected int impressionPriority;
    protected boolean requiresNetwork = true;
    protected Placement placement;
    protected State state = State.IDLE;

    public AdUnitBase(AdUnitConfig config, Set<ImpressionDataListener> listeners, IronSourceSegment segment) {
        this.config = config;
        this.listeners = listeners;
        this.reporter = new Reporter(config.adUnit);
        this.cache = new AdUnitCache<>(new ArrayList<>(), 0, size -> { });
    }

    public abstract boolean isAdAvailable();

    public abstract String getLoadedInstanceNames();

    protected String getInstanceKey() {
        return placement != null ? placement.getPlacementName() : "";
    }

    protected String logMessage(String message) {
        return config.adUnit + " " + message;
    }

    protected void setState(State state) {
        synchronized (lock) {
            this.state = state;
        }
    }

    // No instances to load: there is no server.
    protected void loadSmashes(boolean reload, boolean fromTimer) {
    }

    public Map<String, Object> buildResponse(NetworkSettings settings, AdapterBaseInterface adapter) {
        Map<String, Object> data = new HashMap<>();
        data.put("instance", settings != null ? settings.getProviderInstanceName() : "");
        return data;
    }

    public void finishLoad(Map responses, List names, String auctionData) {
    }

    public static final class Reporter {
        public final IronSource.AD_UNIT adUnit;

        Reporter(IronSource.AD_UNIT adUnit) {
            this.adUnit = adUnit;
        }
    }

    public static final class Reports {
        public final ShowReporter showReporter = new ShowReporter();
        public final ErrorReporter errorReporter = new ErrorReporter();
        public final LoadReporter loadReporter = new LoadReporter();
    }

    public static final class ShowReporter {
        public void start(String key) {
        }

        public void finish(String key) {
        }

        public void fail(String key, int code, String message, String details) {
        }
    }

    public static final class ErrorReporter {
        public void report(int code, String message, String key) {
        }
    }

    public static final class LoadReporter {
        public void reportFailed(String message) {
        }

        public void reportSucceeded(long time) {
        }

        public void reportInstanceSuccess(Map data, long time) {
        }

        public void reportInstanceFailure(Map data, long time, String token) {
        }

        public void reportInstanceNoResponse(Map data, long time) {
        }
    }

    public static final class ImpressionTracker {
        public void track(AdInstance<?> instance) {
        }

        public boolean shouldReport(AdInstance<?> instance) {
            return false;
        }
    }

    public static final class ShowPreparer {
        public void prepare() {
        }
    }
}
