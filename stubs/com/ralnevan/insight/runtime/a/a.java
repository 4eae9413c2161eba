// Stand-in for the crash SDK's ANR report assembler: the base steps only.
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;

class a extends c {
    a(Context context, b provider, d monitor) {
        super(CrashType.ANR, context, provider, monitor);
    }
}
