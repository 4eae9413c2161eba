/*
 * Mutable record of delivery timings, counters, timestamps and flags, plus int codes callers can
 * store in it; toString renders only part of the fields.
 */
package com.anythink.basead.support;

import concat.ConcatHelper;
import strings.StringDecoder;
import textutil.AppendHelper;

public final class DeliveryStats {
    /**
     * Several codes share a value: modeA, typeA and kindA are all 1, and typeB, kindB and kindC
     * are all 2, so comparing stored ints cannot tell these apart.
     */
    public static final int modeA = 1;
    public static final int modeB = 4;
    public static final int typeA = 1;
    public static final int typeB = 2;

    public static final int kindA = 1;
    public static final int kindB = 2;

    public static final int kindZero = 0;
    public static final int kindC = 2;

    public long timeA;
    public long timeB;
    public long timeC;

    public int countA;
    public int countB;

    public long stampA;
    public long stampB;
    public long stampC;

    public int flagA;
    public int flagB;
    public int flagC;
    public int flagD;
    public int flagE;


    @Override
    public final String toString() {
        // Writes timeA, timeB, timeC, countA, countB and flagB through flagE in that order, ending
        // with '}'; stampA to stampC and flagA do not appear in the text.
        StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));
        ConcatHelper.appendLong(builder, timeA, "");
        ConcatHelper.appendLong(builder, timeB, "");
        ConcatHelper.appendLong(builder, timeC, "");
        AppendHelper.appendInt(builder, countA, "");
        AppendHelper.appendInt(builder, countB, "");
        AppendHelper.appendInt(builder, flagB, "");
        AppendHelper.appendInt(builder, flagC, "");
        AppendHelper.appendInt(builder, flagD, "");
        return AppendHelper.appendIntAndBuild(builder, flagE, '}');
    }



}
