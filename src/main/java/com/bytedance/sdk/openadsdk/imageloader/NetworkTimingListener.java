/*
 * Listens to stage events of image requests and times each stage. Each instance gets an id built
 * from a static counter that is bumped on every construction. onStageStart reads the request's
 * URL, cache key and retry count on its first call only, then stamps the start time. onStageEnd
 * adds the time since that stamp to a running total. Both pass the event through formatLog, which
 * maps known event names to fixed text and adds request state or error details for two of them.
 */
package com.bytedance.sdk.openadsdk.imageloader;

import com.bytedance.sdk.component.image.CacheRequest;
import com.bytedance.sdk.component.image.ImageRequestListener;
import com.bytedance.sdk.component.image.impl.ErrorInfo;
import com.bytedance.sdk.component.image.impl.FailedRequest;

import strings.StringDecoder;

public class NetworkTimingListener implements ImageRequestListener {
    /**
     * Shared by all instances and never reset, so ids keep growing for the life of the process.
     */
    private static int instanceCount = 0;
    private final String id;
    private long startTime = 0L;
    /**
     * Sum of every stage duration this instance has seen; it only grows.
     */
    private long totalElapsed;
    /**
     * Set on the first onStageStart, so the request details are read once per listener.
     */
    private boolean started;
    public NetworkTimingListener(){
        instanceCount++;
        id = new StringBuilder(StringDecoder.decodeString("")).
                append( instanceCount ).toString();
    }

    /**
     * Matches the event in two steps: a switch on its hashCode picks a candidate and equals
     * confirms it, because different strings can share a hash. A null event is returned as is, and
     * an unknown event keeps caseIndex at -1 and is returned unchanged.
     */
    private String formatLog(String event, CacheRequest request) {
        if( null == event ) {
            return event;
        }
        int caseIndex = -1;
        switch (event.hashCode()) {
            case -1867169789:
                if (event.equals(StringDecoder.decodeString(""))) {
                    caseIndex = 8;
                }
                break;
            case -1584526165:
                if (event.equals(StringDecoder.decodeString(""))) {
                    caseIndex = 4;
                }
                break;
            case -1442758754:
                if (event.equals(StringDecoder.decodeString(""))) {
                    caseIndex = 10;
                }
                break;
            case -1428113824:
                if (event.equals(StringDecoder.decodeString(""))) {
                    caseIndex = 5;
                }
                break;
            case -1335717394:
                if (event.equals(StringDecoder.decodeString(""))) {
                    caseIndex = 1;
                }
                break;
            case -1281977283:
                if (event.equals(StringDecoder.decodeString(""))) {
                    caseIndex = 9;
                }
                break;
            case -1076854124:
                if (event.equals(StringDecoder.decodeString(""))) {
                    caseIndex = 2;
                }
                break;
            case 1017400004:
                if (event.equals(StringDecoder.decodeString(""))) {
                    caseIndex = 3;
                }
                break;
            case 1478448621:
                if (event.equals(StringDecoder.decodeString(""))) {
                    caseIndex = 7;
                }
                break;
            case 1718821013:
                if (event.equals(StringDecoder.decodeString(""))) {
                    caseIndex = 6;
                }
                break;
            case 2067979407:
                if (event.equals(StringDecoder.decodeString(""))) {
                    caseIndex = 0;
                }
                break;
            default:
                break;
        }
        // Most matches return fixed text at once; case 0 only replaces event and falls through to
        // the final return.
        switch ( caseIndex ) {
            case 0:
                event = StringDecoder.decodeString("");
                break;
            case 1:
                return StringDecoder.decodeString("");
            case 2:
                return StringDecoder.decodeString("");
            case 3:
                return StringDecoder.decodeString("");
            case 4:
                return StringDecoder.decodeString("");
            case 5:
                return StringDecoder.decodeString("");
            case 6:
                // Appends the request's current state to a fixed prefix; this case and case 9 are
                // the only ones that read request.
                return new StringBuilder(StringDecoder.decodeString("")).
                        append(request.getState()).toString();
            case 7:
                return StringDecoder.decodeString("");
            case 8:
                return StringDecoder.decodeString("");
            case 9:
                // Error details are added only for a FailedRequest with non-null ErrorInfo; any
                // other request falls back to fixed text.
                if (request instanceof FailedRequest) {
                    ErrorInfo details =
                            ((FailedRequest) request).getErrorInfo();
                    if (null != details) {
                        Throwable t = details.getThrowable();
                        // Joins the code, the message and the throwable's message with separators;
                        // when there is no throwable, a fixed text stands in for its message.
                        StringBuilder sb = new StringBuilder(StringDecoder.decodeString(""))
                                .append(details.getCode())
                                .append(StringDecoder.decodeString(""))
                                .append(details.getMessage())
                                .append(StringDecoder.decodeString(""))
                                .append(null == t ? StringDecoder.decodeString("")
                                        :t.getMessage());
                        return sb.toString();
                    }

                }
                return StringDecoder.decodeString("");
            case 10:
                return StringDecoder.decodeString("");
            default:
                break;
        }

        return event;
    }

    @Override
    public void onStageStart(String event, CacheRequest request) {
        // Request details are read on the first start event only; later stages on the same
        // listener skip them.
        if (!started) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            request.getUrl();
            StringDecoder.decodeString("");
            request.getCacheKey();
            StringDecoder.decodeString("");
            request.getRetryCount();
            started = true;
        }
        // A single startTime means stages are timed one at a time: a second start before the
        // matching end replaces the earlier stamp.
        startTime = System.currentTimeMillis();
        StringDecoder.decodeString("");
        formatLog(event, request);
    }

    @Override
    public void onStageEnd(String event, CacheRequest request) {
        // Example: a start at 1000 ms and an end at 1250 ms add 250 to totalElapsed.
        long costTime = System.currentTimeMillis() - startTime;
        totalElapsed += costTime;
        StringDecoder.decodeString("");
        formatLog(event, request);
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
    }
}
