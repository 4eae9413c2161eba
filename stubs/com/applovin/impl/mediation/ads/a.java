// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.mediation.ads;

public class a {
    public static class a_2 {
    }
}
