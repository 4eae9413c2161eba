// Stand-in for the Pangle SDK's call (network layer class): nothing but the type.
package com.bytedance.sdk.component.http.client;

public class Call {
}
