// Stand-in for the Pangle SDK's response metrics (event log class): nothing but the type.
package com.bytedance.sdk.component.event.core;

public class ResponseMetrics {
}
