// Stand-in for the Pangle SDK's cache service (event log class): nothing but the type.
package com.bytedance.sdk.component.event.core;

public class CacheService {
}
