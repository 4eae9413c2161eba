/*
 * Shares sensor events among registered targets and hands each event to at most one of them.
 * Targets are added and removed under lock. The first addition registers the sensor listener with
 * SensorHub, and removing the last target unregisters it. For each event the listener orders
 * targets by priority and offers the event to each target's shake handler until one accepts. After
 * that, handling stays off until enableShake is called. The class also caches the pixel size of a
 * 116 by 28 dp element and the screen size.
 */
package com.anythink.basead.ui.improveclick;

import android.content.Context;
import android.hardware.SensorEvent;

import app.strings.ReflectHelper;
import com.anythink.basead.sensor.ShakeSensorListener;
import com.anythink.basead.ui.ShakeNativeBorderThumbView;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.JsonUtils;
import com.anythink.core.express.sensor.SensorHub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ShakeManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile ShakeManager instance;

    private final String tag = "";

    /**
     * Guards targets and shakeEnabled in the listener, addTarget, removeTarget and enableShake. It
     * is a different monitor from the class lock used by getInstance.
     */
    public Object lock = new Object();

    /**
     * Turned off once a target accepts an event. Only enableShake, or addTarget on an empty list,
     * turns it back on.
     */
    private boolean shakeEnabled = true;

    private final int widthDp = 116;
    private final int heightDp = 28;
    /**
     * Sizes are computed lazily, with 0 meaning not yet computed, so a result of 0 is computed
     * again on the next call.
     */
    private int widthPx = 0;
    private int heightPx = 0;
    private int screenWidth = 0;
    private int screenHeight = 0;

    public ShakeSensorListener sensorListener = new ShakeSensorListener() {
        @Override
        public final boolean onSensorEvent(SensorEvent event) {
            synchronized (lock) {
                if (shakeEnabled) {
                    Iterator<ShakeTarget> iterator = targets.iterator();
                    // Sorting this copy leaves the registration order of targets unchanged.
                    List<ShakeCandidate> candidates = new ArrayList<>();
                    while (iterator.hasNext()) {
                        ShakeTarget target = iterator.next();
                        candidates.add(new ShakeCandidate(target.getPriority(), target));
                    }
                    // Lower priority values are offered the event first
                    Collections.sort(candidates);
                    // Collections.sort is stable, so targets with equal priority are tried in the
                    // order they were added.
                    Iterator<ShakeCandidate> candidateIterator = candidates.iterator();
                    while (candidateIterator.hasNext()) {
                        ShakeCandidate candidate = candidateIterator.next();
                        // The first handler that returns true consumes the event. Later targets
                        // are not asked, and shakeEnabled becomes false so further events are
                        // ignored until enableShake.
                        if (candidate.target.getBorderThumbView().handleShake(event)) {
                            ReflectHelper.decodeString("");
                            candidate.target.hashCode();
                            ReflectHelper.decodeString("");
                            shakeEnabled = false;
                            return true;
                        }
                    }
                }
            }
            // Returns false when handling is disabled, when no target is registered, or when every
            // handler declines.
            return false;
        }
    };

    public List<ShakeTarget> targets;

    public static ShakeManager getInstance() {
        if (instance == null) {
            synchronized (ShakeManager.class) {
                if (instance == null) {
                    instance = new ShakeManager();
                }
            }
        }
        return instance;
    }

    public ShakeManager() {
        targets = new ArrayList<>();
    }

    /**
     * Duplicates, found with contains, are ignored. SensorHub registration happens only when the
     * list goes from empty to one entry, and only then does addTarget turn handling back on.
     */
    public final void addTarget(ShakeTarget target) {
        synchronized (lock) {
            if (this.targets.contains(target)) {
                return;
            }
            this.targets.add(target);
            ReflectHelper.decodeString("");
            target.hashCode();
            ReflectHelper.decodeString("");
            this.targets.size();
            if (this.targets.size() == 1) {
                this.shakeEnabled = true;
                SensorHub.getInstance().registerListener(this.sensorListener);
            }
        }
    }

    /**
     * Removing a target that was never added still runs the size check, so an empty manager
     * unregisters the listener again.
     */
    public final void removeTarget(ShakeTarget target) {
        synchronized (lock) {
            this.targets.remove(target);
            ReflectHelper.decodeString("");
            target.hashCode();
            ReflectHelper.decodeString("");
            this.targets.size();
            if (this.targets.size() == 0) {
                SensorHub.getInstance().unregisterListener(this.sensorListener);
            }
        }
    }

    /**
     * Re-enables shake listening after a shake has been handled.
     */
    public final void enableShake() {
        synchronized (lock) {
            this.shakeEnabled = true;
        }
    }

    /**
     * The context is used only for the first computation; later calls return the cached value.
     */
    public final int getWidthPx(Context context) {
        if (this.widthPx == 0) {
            this.widthPx = JsonUtils.dip2px(context, 116.0F);
        }
        return this.widthPx;
    }

    public final int getHeightPx(Context context) {
        if (this.heightPx == 0) {
            this.heightPx = JsonUtils.dip2px(context, 28.0F);
        }
        return this.heightPx;
    }

    /**
     * Uses the SDK's application context rather than a caller's, so no context argument is needed.
     */
    public final int getScreenWidth() {
        if (screenWidth == 0) {
            screenWidth = DeviceInfo.getScreenWidth(SdkCore.getInstance().getAppContext());
        }
        return screenWidth;
    }

    public final int getScreenHeight() {
        if (screenHeight == 0) {
            screenHeight = DeviceInfo.getScreenHeight(SdkCore.getInstance().getAppContext());
        }
        return screenHeight;
    }

    public interface ShakeTarget {
        int getPriority();

        ShakeNativeBorderThumbView.ShakeHandler getBorderThumbView();
    }

    /**
     * Pairs a target with its priority, read once per event, so sorting does not call getPriority
     * repeatedly.
     */
    public final class ShakeCandidate implements Comparable {
        public int priority;
        public ShakeTarget target;

        public ShakeCandidate(int p, ShakeTarget s) {
            this.priority = p;
            this.target = s;
        }

        @Override
        public final int compareTo(Object obj) {
            if (obj instanceof ShakeCandidate) {
                return this.priority - ((ShakeCandidate) obj).priority;
            }
            return 0;
        }
    }
}
