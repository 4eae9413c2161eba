/*
 * Holds up to ten HTTP/2 setting values indexed by id, with a bitmask of which ids were set, and
 * can lay another settings object over this one.
 */
package http2.connection;

import app.io.Checks;
import app.strings.ReflectHelper;

public final class Settings2 {
    public final int[] values = new int[10];
    /**
     * Bit i is set once id i has been stored; e.g. setting ids 1 and 7 gives 0x82.
     */
    public int present;

    public final Settings2 set(int id, int value) {
        // Ids outside 0..9 are ignored without any error.
        if (id >= 0) {
            int[] iArr = this.values;
            if (id < iArr.length) {
                present = (1 << id) | present;
                iArr[id] = value;
            }
        }
        return this;
    }

    // Setting 7 holds the initial window size; 65535 when it was never set.
    public final int getInitialWindowSize() {
        return (present & 0x80) != 0 ? values[7] : 65535;
    }

    public final void merge(Settings2 other) {
        Checks.checkNotNullParameter(other, ReflectHelper.decodeString(""));
        // Only ids present in other overwrite this one; the other ids keep their current values.
        for (int i = 0; i < 10; i++) {
            if (((1 << i) & other.present) != 0) {
                set(i, other.values[i]);
            }
        }
    }
}
