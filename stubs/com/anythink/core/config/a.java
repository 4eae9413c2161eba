// Stand-in for the AnyThink SDK's placement settings (obfuscated internal class, not in this source).
package com.anythink.core.config;

public class a {
}
