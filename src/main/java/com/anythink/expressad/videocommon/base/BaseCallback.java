/*
 * Lets a callback finish once per instance, and ends it with a failure when an outside unit event
 * comes first. The constructor registers a UnitWatcher listener for the unit id. If that id fires
 * before onResult has run, the listener tags the shared map and calls onResult(false, "", 0). Both
 * paths read the volatile finished flag, and the first onResult call sets it.
 */
package com.anythink.expressad.videocommon.base;

import android.text.TextUtils;

import java.util.Map;

import com.anythink.core.common.report2.UnitWatcher;

import strings.StringDecoder;

public abstract class BaseCallback implements Callback {
    private volatile boolean finished = false;
    private final String unitId;

    public BaseCallback(final Map<String, Object> extLocalMap, String str) {
        unitId = str;
        // With an empty unit id nothing is tagged or registered, so only a direct onResult call
        // can finish this callback.
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        if (extLocalMap != null) {
            extLocalMap.put(StringDecoder.decodeString(""), 4);
        }
        UnitWatcher.getInstance().register(unitId, new UnitWatcher.Listener() {

            @Override
            public final void onEvent(String id) {
                if (unitId.equals(id) && !finished) {
                    if (extLocalMap != null) {
                        extLocalMap.put(StringDecoder.decodeString(""), 3);
                    }
                    onResult(false, "", 0.0f);
                }
            }
        });
    }

    @Override // com.anythink.expressad.videocommon.base.Callback
    public void onResult(boolean success, String str, float progress) {
        if (finished) {
            return;
        }
        finished = true;
    }
}
