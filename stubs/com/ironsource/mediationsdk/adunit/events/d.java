// Stand-in for the IronSource SDK's ad unit event table (obfuscated internal class): its entry holds two numbers.
package com.ironsource.mediationsdk.adunit.events;

public class d {
    public class rZnThwbhzn {
        public final int first;
        public final int second;

        public rZnThwbhzn(int first, int second) {
            this.first = first;
            this.second = second;
        }
    }
}
