// Stand-in for the IronSource SDK's product event listener type.
package com.ironsource.sdk.j.a;

public interface d {
}
