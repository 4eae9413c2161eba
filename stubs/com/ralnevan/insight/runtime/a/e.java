// Stand-in for the crash SDK's block report assembler: the base steps only.
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;

class e extends c {
    e(Context context, b provider, d monitor) {
        super(CrashType.BLOCK, context, provider, monitor);
    }
}
