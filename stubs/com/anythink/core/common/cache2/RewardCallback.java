// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class RewardCallback {
    public java.lang.String extra;
    public java.lang.String type;
    public java.lang.String value;
}
