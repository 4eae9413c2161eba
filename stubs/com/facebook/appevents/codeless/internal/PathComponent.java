// Stand-in for the Facebook SDK's view-path component (not in this source).
package com.facebook.appevents.codeless.internal;

import org.json.JSONObject;

public final class PathComponent {
    public final JSONObject component;

    public PathComponent(JSONObject component) {
        this.component = component;
    }
}
