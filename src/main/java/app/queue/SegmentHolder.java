/*
 * Holds one shared Tag, emptySegment, created when the class loads, plus a static initializer that
 * only calls StringDecoder.decode.
 */
package app.queue;

import app.bridge.Tag;

import app.strings.StringDecoder;

public final class SegmentHolder {
    public static final Tag emptySegment = new Tag(
            StringDecoder.decode(""),
            1
    );

    static {
        StringDecoder.decode("");
    }
}
