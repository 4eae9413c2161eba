// Stand-in for the IronSource SDK's product event listener type.
package com.ironsource.sdk.j.a;

import com.ironsource.sdk.model.d;

public interface a {
    default void a(d.e product, String payload) {
    }
}
