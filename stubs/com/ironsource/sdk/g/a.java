// Stand-in for the IronSource SDK's product init result.
package com.ironsource.sdk.g;

public class a {
}
