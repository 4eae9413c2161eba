package app.queue;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import segments.LinkedSegment;

import app.bridge.Tag;

import app.strings.StringDecoder;

public final class Segment extends LinkedSegment<Segment> {
    public final AtomicReferenceArray slots;

    public Segment(long id, Segment segment, int count) {
        super(id, segment, count);
        this.slots = new AtomicReferenceArray(QueueConfig.segmentSize);
    }

    @Override
    public final int slotCount() {
        return QueueConfig.segmentSize;
    }

    @Override
    public final void markSlot(int index, CoroutineContext coroutineContext) {
        Tag marker = QueueConfig.takenSegment;
        this.slots.set(index, marker);
        onSlotMarked();
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("") + id
                + StringDecoder.decode("") + hashCode() + "]";
    }
}
