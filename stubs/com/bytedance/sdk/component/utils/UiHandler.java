// Stand-in for the Pangle SDK's ui handler (utilities class): nothing but the type.
package com.bytedance.sdk.component.utils;

public class UiHandler {
}
