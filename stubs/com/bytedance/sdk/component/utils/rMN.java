// Stand-in for an obfuscated class of the Pangle SDK's utilities (a view's activity lookup): finds none.
package com.bytedance.sdk.component.utils;

import android.app.Activity;
import android.view.View;

public class rMN {
    public static Activity cfe(View p0) {
        return null;
    }
}
