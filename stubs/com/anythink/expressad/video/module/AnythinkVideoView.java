// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.module;

public class AnythinkVideoView {
    public static class a {
        public int a;
        public int b;
    }
}
