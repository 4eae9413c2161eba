// Stand-in for the Pangle SDK's stats request handler (event reporting interface).
package com.bytedance.sdk.component.event.core.task;

public interface StatsHandler {
}
