/*
 * Static helpers that forward to the qo instance's own methods, each passing zero as the final
 * argument: one reads from a g5 input with an end-of-input flag, the other from a bh buffer.
 */
package com.applovin.impl;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class HwtnsZsw6_2 {

    public static int rZnThwbhzn(final qo extractor, final g5 input, final int bytes,
                                 final boolean allowEndOfInput) throws c1.a, li.a, np.a,
            p8.b, qa.c, s4.b, EOFException, InterruptedIOException {
        return extractor.a(input, bytes, allowEndOfInput, 0);
    }

    public static void sYMYNjZsjrNBYEcTsvs6(final qo extractor, final bh buffer,
                                            final int bytes) {
        extractor.a(buffer, bytes, 0);
    }

}
