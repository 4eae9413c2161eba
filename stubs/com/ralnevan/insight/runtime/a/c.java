// Stand-in for the crash SDK's per-kind report assembler base: runs the report's steps on the data.
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;

public class c {
    private static final int STEPS = 6;
    protected final CrashType a_4;
    protected final Context b_3;

    public interface a {
    }

    public c(CrashType type, Context context, b provider, d monitor) {
        this.a_4 = type;
        this.b_3 = context;
    }

    public com.ralnevan.insight.entity.a a(int step, com.ralnevan.insight.entity.a data) {
        return data;
    }

    public com.ralnevan.insight.entity.a a(com.ralnevan.insight.entity.a data, a callback, boolean sync) {
        if (data == null) {
            data = new com.ralnevan.insight.entity.a();
        }
        for (int step = 0; step < STEPS; step++) {
            data = a(step, data);
        }
        return data;
    }

    protected void g(com.ralnevan.insight.entity.a data) {
    }
}
