/*
 * Holds shared constants for the segment queue: two int settings read through systemProp with
 * defaults 100 and 16, each bounded to at least 1, and four Tag markers.
 */
package app.queue;

import app.bridge.Tag;

import app.strings.StringDecoder;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class QueueConfig {

    public static final int maxSpins = SystemPropsKt.systemProp(
            StringDecoder.decode(""),
            100,
            1, Integer.MAX_VALUE
    );

    public static final Tag closedSegment = new Tag(
            StringDecoder.decode(""),
            1
    );

    public static final Tag bufferedSegment = new Tag(
            StringDecoder.decode(""),
            1
    );

    public static final Tag droppedSegment = new Tag(
            StringDecoder.decode(""),
            1
    );

    public static final Tag takenSegment = new Tag(
            StringDecoder.decode(""),
            1
    );

    /**
     * Sets both the length of each Segment's slots array and the value Segment reports from
     * getNumberOfSlots, so the two always agree.
     */
    public static final int segmentSize = SystemPropsKt.systemProp(
            StringDecoder.decode(""),
            16,
            1, Integer.MAX_VALUE
    );
}
