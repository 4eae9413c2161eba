/*
 * A linked queue segment of segmentSize atomic slots, built on the coroutines library's internal
 * Segment, with the id, previous segment and count passed straight to the base constructor.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import app.bridge.Tag;

import app.strings.StringDecoder;

public final class Segment extends kotlinx.coroutines.internal.Segment<Segment> {
    public final AtomicReferenceArray slots;

    public Segment(long id, Segment segment, int count) {
        super(id, segment, count);
        this.slots = new AtomicReferenceArray(QueueConfig.segmentSize);
    }

    @Override
    public final int getNumberOfSlots() {
        return QueueConfig.segmentSize;
    }

    @Override
    public final void onCancellation(int index, Throwable cause, CoroutineContext coroutineContext) {
        Tag marker = QueueConfig.takenSegment;
        this.slots.set(index, marker);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("") + id
                + StringDecoder.decode("") + hashCode() + "]";
    }
}
