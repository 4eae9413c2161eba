// Stand-in for the Vungle SDK's ad loader (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.load;

public class BaseAdLoader {
}
