// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.request.codec;

import com.bytedance.sdk.component.net.http.Response2;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class IoCloser {
    public static void closeQuietly(Response2 p0) {
    }

    public static void closeQuietly(OutputStream p0) {
    }

    public static void closeQuietly(InputStream p0) {
    }

    public static void closeQuietly(ByteArrayOutputStream p0) {
    }

    public static void close(InputStream p0) {
    }

    public static void close(ByteArrayOutputStream p0) {
    }
}
