// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.controller;

public class DynViewController {
    public void end() {
    }
    public void onPause() {
    }
    public void onResume() {
    }
    public void onStop() {
    }
    public void start() {
    }
    public void stop() {
    }
}
