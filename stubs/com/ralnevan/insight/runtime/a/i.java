// Stand-in for the crash SDK's ensure report assembler: the base steps only.
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;

class i extends c {
    i(Context context, b provider, d monitor) {
        super(CrashType.ENSURE, context, provider, monitor);
    }
}
