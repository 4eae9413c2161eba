// Stand-in for the crash SDK's context holder under its short name: hands on to AppHolder.
package com.ralnevan.insight;

import android.content.Context;

public final class i_2 {
    private i_2() {
    }

    public static Context g() {
        return AppHolder.getContext();
    }
}
