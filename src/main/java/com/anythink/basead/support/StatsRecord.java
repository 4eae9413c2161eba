/*
 * Mutable stats record with eight counters, an enabled flag, a status, a time range, a level,
 * sample values and an optional parent record, plus nested int code groups. toString writes the
 * fields in declaration order and then the parent's own toString, so a parent chain renders as
 * nested text.
 */
package com.anythink.basead.support;

import concat.ConcatHelper;
import strings.StringDecoder;
import textutil.AppendHelper;

public class StatsRecord {
    public int countOne;
    public int countTwo;
    public int countThree;
    public int countFour;
    public int countFive;
    public int countSix;
    public int countSeven;
    public int countEight;

    public boolean enabled;
    /**
     * Starts at -1, which is none of the StateCodes values 0 to 4.
     */
    public int status = -1;

    public long startTime;
    public long endTime;

    public int level = 0;
    public float[] samples;

    public StatsRecord parent;

    /**
     * 是否有正数
     */
    private boolean hasPositiveCounts() {

        // Only the first four counters count; for example countFive = 3 with countOne to countFour
        // all 0 returns false.
        if (countOne > 0 || countTwo > 0 || countThree > 0 || countFour > 0) {
            return true;
        }
        return false;

    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));
        AppendHelper.appendInt(builder, countOne, "");
        AppendHelper.appendInt(builder, countTwo, "");
        AppendHelper.appendInt(builder, countThree, "");
        AppendHelper.appendInt(builder, countFour, "");
        AppendHelper.appendInt(builder, countFive, "");
        AppendHelper.appendInt(builder, countSix, "");
        AppendHelper.appendInt(builder, countSeven, "");
        AppendHelper.appendInt(builder, countEight, "");
        ConcatHelper.appendBoolean(builder, enabled, "");
        AppendHelper.appendInt(builder, status, "");
        ConcatHelper.appendLong(builder, startTime, "");
        ConcatHelper.appendLong(builder, endTime, "");
        AppendHelper.appendInt(builder, level, "");
        // Appending the float array goes through Object.toString, so the text shows the array type
        // and identity hash rather than the sample values, and a null array appends as null.
        StringBuilder builder1 = builder.append(samples)
                .append(StringDecoder.decodeString(""));
        // Each ancestor adds one nested toString call, so output length and call depth grow with
        // the chain; a chain that loops back to itself never ends.
        StatsRecord parent = this.parent;
        return ConcatHelper.appendStringAndBuild(builder1,
                parent == null ? StringDecoder.decodeString("") : parent.toString(), "");
    }

    /**
     * Plain int codes 0 to 4; nothing in this class checks status against them.
     */
    public static final class StateCodes {
        public static final int value0 = 0;
        public static final int value1 = 1;
        public static final int value2 = 2;
        public static final int value3 = 3;
        public static final int value4 = 4;
    }

    public static final class ModeCodes {
        public static final int mode1 = 1;
        public static final int mode2 = 2;
        public static final int mode3 = 3;
    }

}
