// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class UnitStat {
    public static long endTime;
    public static long fifthStat;
    public static long firstStat;
    public static long fourthStat;
    public static long imageSizeEnd;
    public static long imageSizeStart;
    public static long secondStat;
    public static long seventhStat;
    public static long sixthStat;
    public static long thirdStat;
    public static long videoInfoEnd;
    public static long videoInfoStart;
    public void reportImageSize() {
    }
    public void reportVideoInfo() {
    }
}
