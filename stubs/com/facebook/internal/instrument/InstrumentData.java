// Stand-in for the Facebook SDK's instrument report (not in this source): a report made from a crash; none is read
// from or written to disk here.
package com.facebook.internal.instrument;

import java.io.File;

public final class InstrumentData {
    public final Throwable throwable;
    public final Type type;

    public InstrumentData(Throwable throwable, Type type) {
        this.throwable = throwable;
        this.type = type;
    }

    public enum Type {
        kxnNrBtEwGkjkhx
    }

    public static final class rZnThwbhzn {
        public static InstrumentData rZnThwbhzn(File file) {
            return new InstrumentData(null, null);
        }
    }

    public boolean HhNEnHBkMQxkvhrYHMMMcEY() {
        return throwable != null && type != null;
    }

    public void rnYMwrGh() {
    }
}
