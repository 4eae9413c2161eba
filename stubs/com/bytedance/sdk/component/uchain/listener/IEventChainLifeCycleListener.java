// Stand-in for the Pangle SDK's i event chain life cycle listener (event-chain actions class): nothing but the type.
package com.bytedance.sdk.component.uchain.listener;

public class IEventChainLifeCycleListener {
}
