// Stand-in for the Pangle SDK's cache entry (event log class): nothing but the type.
package com.bytedance.sdk.component.event.core.model;

public class CacheEntry {
}
