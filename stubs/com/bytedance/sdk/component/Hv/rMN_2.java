// Stand-in for an obfuscated class of the Pangle SDK's download client (its response): holds what it is given.
package com.bytedance.sdk.component.Hv;

import java.io.File;
import java.util.Map;

public class rMN_2 {
    public rMN_2(boolean success, int code, String message, Map<String, String> headers, String body, long startTime, long endTime) {
    }

    public void cfe(File file) {
    }
}
