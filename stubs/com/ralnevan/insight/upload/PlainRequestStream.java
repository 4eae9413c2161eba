// Stand-in for the crash SDK's plain request body stream: writes through to the connection.
package com.ralnevan.insight.upload;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PlainRequestStream extends FilterOutputStream {
    public PlainRequestStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    public void finish() throws IOException {
        out.flush();
    }
}
