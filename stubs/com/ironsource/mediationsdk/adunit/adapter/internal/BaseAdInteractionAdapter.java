// Stand-in for the IronSource SDK's ad interaction adapter type.
package com.ironsource.mediationsdk.adunit.adapter.internal;

public abstract class BaseAdInteractionAdapter<Params, Listener> {
}
