// Stand-in for the IronSource SDK's adapter interaction listener type.
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdInteractionListener {
}
