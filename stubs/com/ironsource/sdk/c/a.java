// Stand-in for the IronSource SDK's banner ad view.
package com.ironsource.sdk.c;

public class a {
}
