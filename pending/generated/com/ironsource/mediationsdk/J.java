// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk;

public class J {
    public java.lang.String rZnThwbhzn_4;
    public boolean s6YcMnxnnQ;
    public int zZkHnHnB6YBrNnB;
}
