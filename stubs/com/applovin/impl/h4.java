// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

import android.content.DialogInterface;
import android.net.Uri;

public class h4 {
    public static void sYMYNjZsjrNBYEcTsvs6(Uri uri, DialogInterface dialog, int which) {
    }
}
