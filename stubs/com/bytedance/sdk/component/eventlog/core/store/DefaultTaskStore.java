// Stand-in for the Pangle SDK's default task store (event log class): nothing but the type.
package com.bytedance.sdk.component.eventlog.core.store;

public class DefaultTaskStore extends TaskStore {
}
