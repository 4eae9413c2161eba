// Stand-in for a Facebook SDK internal dialog (not in this source) and its shared companion.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public final class wGv6BrQjzhHzT6GxnhBT_2 extends Dialog {
    public static final sYMYNjZsjrNBYEcTsvs6_2 nMhEwjnzshvHctnx = new sYMYNjZsjrNBYEcTsvs6_2();

    public wGv6BrQjzhHzT6GxnhBT_2(Context context) {
        super(context);
    }

    public static final class sYMYNjZsjrNBYEcTsvs6_2 {
    }
}
