// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.show;

public class AdEventInfo {
    public boolean hasEndCard;
    public int orientation;
    public java.lang.String reportValue;
    public java.lang.String showType;
    public AdEventInfo setClickInfo(int a0, int a1) {
        return this;
    }
}
