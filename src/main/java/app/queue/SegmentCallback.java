package app.queue;

import coroutine.Continuation2;

public interface SegmentCallback {
    Object resolve(Continuation2 continuation);

    void complete(Object value);
}
