// Stand-in for the ad SDK's request base type.
package com.bytedance.sdk.openadsdk.api;

public class PAGRequest {
}
