// Stand-in for the Facebook SDK's app event (not in this source): its name and parameters.
package com.facebook.appevents;

import android.os.Bundle;

public final class AppEvent {
    public final String kxnNrBtEwGkjkhx;
    public final Double valueToSum;
    public final Bundle parameters;

    public AppEvent(String eventName, Double valueToSum, Bundle parameters) {
        this.kxnNrBtEwGkjkhx = eventName;
        this.valueToSum = valueToSum;
        this.parameters = parameters;
    }
}
