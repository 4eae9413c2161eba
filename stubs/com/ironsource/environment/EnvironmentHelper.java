// Stand-in for the IronSource SDK's environment helper: reads a response stream; the connection type is not known.
package com.ironsource.environment;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class EnvironmentHelper {
    private EnvironmentHelper() {
    }

    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public static String getConnectionType(Context context) {
        return "";
    }
}
