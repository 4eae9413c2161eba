// Stand-in for the Vungle SDK's error (not in this source): the members its callers use, no logic.
package com.vungle.ads;

public class VungleError {
}
