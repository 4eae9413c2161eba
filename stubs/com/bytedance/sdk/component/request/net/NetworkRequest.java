// Stand-in for the Pangle SDK's network request (request pipeline class): nothing but the type.
package com.bytedance.sdk.component.request.net;

public class NetworkRequest {
}
