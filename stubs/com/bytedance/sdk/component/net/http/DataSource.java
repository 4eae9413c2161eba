// Stand-in for the Pangle SDK's data source (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.http;

public class DataSource {
    public static DataSource NETWORK;
}
