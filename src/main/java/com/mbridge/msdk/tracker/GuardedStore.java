/*
 * Wraps a QueuedDispatcher so that a null delegate turns every call into a no-op, and fills an
 * event's extra info from its enricher before handing the event on for processing.
 */
package com.mbridge.msdk.tracker;

import app.strings.ReflectHelper;

final class GuardedStore implements EventDispatcher {
    private final QueuedDispatcher delegate;

    public GuardedStore(QueuedDispatcher queuedDispatcher) {
        this.delegate = queuedDispatcher;
    }

    @Override
    public final void enqueue(EventPayload event) {
        if (TrackerUtils.isNull(delegate)) {
            return;
        }
        delegate.enqueue(event);
    }

    @Override
    public final long[] getTimestamps() {
        if (TrackerUtils.isNull(delegate)) {
            // Returns two zeros so callers that read indexes 0 and 1, as Tracker.track does, still
            // work without a delegate.
            return new long[]{0L, 0L};
        }
        return delegate.getTimestamps();
    }

    @Override
    public final void process(EventPayload event) {
        if (TrackerUtils.isNull(delegate)) {
            return;
        }
        // An exception from the enricher or the delegate is swallowed; if the enricher throws,
        // delegate.process is not called for that event.
        try {
            EventEnricher enricher = event.getEnricher();
            if (TrackerUtils.isNotNull(enricher)) {
                // The enriched value replaces the event's extra info, including the JSON that
                // Tracker.track attached just before calling process.
                event.setExtraInfo(enricher.enrich(event));
            }
            delegate.process(event);
        } catch (Exception ex) {
            if (DebugConfig.enabled) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
            }
        }
    }
}
