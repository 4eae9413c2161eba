// Stand-in for the Pangle SDK's engine config (network layer class): nothing but the type.
package com.bytedance.sdk.component.net.http.urlconnection;

public class EngineConfig {
}
