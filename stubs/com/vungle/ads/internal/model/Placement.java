// Stand-in for the Vungle SDK's placement (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.model;

public class Placement {
}
