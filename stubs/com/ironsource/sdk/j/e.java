// Stand-in for the IronSource SDK's init listener type.
package com.ironsource.sdk.j;

public interface e {
}
