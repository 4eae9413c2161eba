// Stand-in for the Pangle SDK's theme change listener (express-ad renderer interface): nothing but the type.
package com.bytedance.sdk.component.adexpress.theme;

public interface ThemeChangeListener {
}
