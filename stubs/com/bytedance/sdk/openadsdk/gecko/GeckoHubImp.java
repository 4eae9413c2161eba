// Stand-in for the Pangle SDK's gecko hub imp (ad core class): nothing but the type.
package com.bytedance.sdk.openadsdk.gecko;

public class GeckoHubImp {
}
