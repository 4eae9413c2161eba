// Stand-in for the Vungle SDK's protobuf messages: the error and metric builders the analytics client queues.
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKError {
        public static final class Builder {
        }
    }

    public static final class SDKMetric {
        public static final class Builder {
        }
    }
}
