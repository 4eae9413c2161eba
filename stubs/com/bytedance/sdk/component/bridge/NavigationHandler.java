// Stand-in for the Pangle JS bridge's navigation handler (a bridge handler kind).
package com.bytedance.sdk.component.bridge;

public abstract class NavigationHandler<P, R> extends BridgeBase<P, R> {
}
