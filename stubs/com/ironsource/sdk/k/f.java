// Stand-in for the IronSource SDK's file download listener under its short name.
package com.ironsource.sdk.k;

import com.ironsource.sdk.h.c;
import com.ironsource.sdk.model.e;

public interface f {
    void a(c file);

    void a(c file, e message);
}
