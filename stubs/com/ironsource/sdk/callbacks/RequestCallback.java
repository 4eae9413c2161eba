// Stand-in for the IronSource SDK's ad request callback type.
package com.ironsource.sdk.callbacks;

public interface RequestCallback {
}
