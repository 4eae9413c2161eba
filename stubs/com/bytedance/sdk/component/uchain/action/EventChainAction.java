// Stand-in for the Pangle SDK's event-chain action (runs a named action chain): runs nothing.
package com.bytedance.sdk.component.uchain.action;

import com.bytedance.sdk.component.uchain.listener.IEventChainLifeCycleListener;
import org.json.JSONObject;

public class EventChainAction {
    public void run() {
    }

    public static class Builder {
        public Builder(String chainName) {
        }

        public Builder setChainData(JSONObject chainData) {
            return this;
        }

        public Builder setEventChainLifeCycleListener(IEventChainLifeCycleListener listener) {
            return this;
        }

        public EventChainAction build() {
            return new EventChainAction();
        }
    }
}
