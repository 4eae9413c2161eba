// Stand-in for the Pangle SDK's template helper (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.http.util;

import java.nio.charset.Charset;

public class TemplateHelper {
    public static Charset DEFAULT_CHARSET;
}
