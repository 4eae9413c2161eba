// Stand-in for the Pangle SDK's app context holder (event log class): nothing but the type.
package com.bytedance.sdk.component.event.core;

public class AppContextHolder {
}
