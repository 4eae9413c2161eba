// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class SourceStrategy {
    public int count;
    public java.lang.String extra;
    public int interval;
    public int mode;
    public int priority;
}
