// Stand-in for the Pangle SDK's navigation handler (JS bridge class): nothing but the type.
package com.bytedance.sdk.component.bridge;

public class NavigationHandler {
}
