// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.network.core.util;

import java.nio.charset.Charset;

public class TemplateHelper {
    public static Charset DEFAULT_CHARSET;
}
