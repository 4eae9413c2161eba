package app.queue;

import app.bridge.Tag;

import app.strings.StringDecoder;

import props.SystemProps;

public final class QueueConfig {

    public static final int maxSpins = SystemProps.intProperty(
            StringDecoder.decode(""),
            100,
            0, 0, 12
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

    public static final int segmentSize = SystemProps.intProperty(
            StringDecoder.decode(""),
            16,
            0, 0, 12
    );
}
