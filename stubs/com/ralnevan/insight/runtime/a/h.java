// Stand-in for the crash SDK's Dart report assembler: the base steps only.
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;

class h extends c {
    h(Context context, b provider, d monitor) {
        super(CrashType.DART, context, provider, monitor);
    }
}
