// Stand-in for the Facebook SDK's crash/instrument report (not in this source).
package com.facebook.internal.instrument;

import java.io.File;

public final class InstrumentData {
    public interface rZnThwbhzn {
        InstrumentData rZnThwbhzn(File file);
    }

    public boolean HhNEnHBkMQxkvhrYHMMMcEY() {
        return false;
    }
}
