// Stand-in for the Pangle SDK's i custom router (event-chain actions interface): nothing but the type.
package com.bytedance.sdk.component.uchain.listener;

public interface ICustomRouter {
}
