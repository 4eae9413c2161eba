// Stand-in for the Facebook SDK's instrument report upload callback (not in this source).
package core;

import com.facebook.internal.instrument.InstrumentData;

public final class ReportCallback {
    public ReportCallback(InstrumentData data, int kind) {
    }
}
