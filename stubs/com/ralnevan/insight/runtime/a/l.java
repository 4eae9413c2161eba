// Stand-in for the crash SDK's native report assembler: the base steps only.
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;

class l extends c {
    l(Context context, b provider, d monitor) {
        super(CrashType.NATIVE, context, provider, monitor);
    }
}
