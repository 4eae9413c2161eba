// Stand-in for the Facebook SDK's model-manager callbacks (not in this source).
package com.facebook.appevents;

public final class rnYMwrGh_2 implements Runnable {
    public static final rnYMwrGh_2 kxnNrBtEwGkjkhx = new rnYMwrGh_2();

    @Override
    public void run() {
    }
}
