// Stand-in for the Pangle SDK's stats handler (event log class): nothing but the type.
package com.bytedance.sdk.component.event.core.task;

public class StatsHandler {
}
