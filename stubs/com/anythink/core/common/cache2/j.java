// Stand-in for the AnyThink SDK's ad request info (obfuscated internal class, not in this source).
package com.anythink.core.common.cache2;

public class j extends bl {
}
