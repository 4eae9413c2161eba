// Stand-in for the ad SDK's error model handed to show-failure callbacks.
package com.bytedance.sdk.openadsdk.api.model;

public class PAGErrorModel {
}
