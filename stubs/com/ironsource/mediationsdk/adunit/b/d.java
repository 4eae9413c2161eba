// Stand-in for the IronSource SDK's ad unit event dispatcher: receives each event with its data and time.
package com.ironsource.mediationsdk.adunit.b;

import java.util.Map;

public interface d {
    void dispatch(b event, Map<String, Object> data, long time);
}
