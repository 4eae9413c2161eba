// Stand-in for the Pangle SDK's stream-closing helper.
package com.bytedance.sdk.component.request.codec;

import com.bytedance.sdk.component.net.http.Response2;
import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

public class IoCloser {
    public static void closeQuietly(Response2 response) {
    }

    public static void closeQuietly(Closeable closeable) {
    }

    public static void close(InputStream in) {
    }

    public static void close(OutputStream out) {
    }
}
