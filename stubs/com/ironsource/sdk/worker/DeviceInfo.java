// Stand-in for the IronSource SDK's file download listener: a stored file or a failure.
package com.ironsource.sdk.worker;

import com.ironsource.sdk.model.CodedMessage;
import com.ironsource.sdk.storage.FileInfo;

public interface DeviceInfo {
    void storeAndForward(FileInfo file);

    void forwardFailure(FileInfo file, CodedMessage message);
}
