// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.worker;

public interface DeviceInfo {
    void forwardFailure(com.ironsource.sdk.storage.FileInfo a0, com.ironsource.sdk.model.CodedMessage a1);
    void storeAndForward(com.ironsource.sdk.storage.FileInfo a0);
}
