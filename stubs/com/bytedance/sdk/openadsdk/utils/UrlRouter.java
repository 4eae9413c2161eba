// Stand-in for the Pangle SDK's url router (web views class): nothing but the type.
package com.bytedance.sdk.openadsdk.utils;

public class UrlRouter {
}
