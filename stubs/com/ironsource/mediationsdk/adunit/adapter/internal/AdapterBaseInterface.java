// Stand-in for the IronSource SDK's network adapter interface.
package com.ironsource.mediationsdk.adunit.adapter.internal;

public interface AdapterBaseInterface {
}
