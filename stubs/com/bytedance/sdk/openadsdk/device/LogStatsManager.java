// Stand-in for the Pangle SDK's log stats manager (device info class): nothing but the type.
package com.bytedance.sdk.openadsdk.device;

public class LogStatsManager {
}
