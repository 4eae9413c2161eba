// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload.cache;

public class AdCacheInfo extends com.anythink.basead.preload.controller.MaterialInfo {
}
