// Stand-in for the Pangle SDK's log stats manager (stats reporting class): nothing but the type.
package com.bytedance.sdk.openadsdk.logstats;

public class LogStatsManager {
}
