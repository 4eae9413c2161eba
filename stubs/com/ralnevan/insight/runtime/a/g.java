// Stand-in for the crash SDK's custom Java report assembler: the base steps only.
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;

class g extends c {
    g(Context context, b provider, d monitor) {
        super(CrashType.CUSTOM_JAVA, context, provider, monitor);
    }
}
