// Stand-in for the IronSource SDK's provider settings of an ad instance.
package com.ironsource.mediationsdk;

public class ag {
}
