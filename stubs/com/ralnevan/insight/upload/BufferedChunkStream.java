// Stand-in for the crash SDK's buffered request body stream: writes through to the connection.
package com.ralnevan.insight.upload;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BufferedChunkStream extends FilterOutputStream {
    public BufferedChunkStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    public void flushBuffer() throws IOException {
        out.flush();
    }

    public void finish() throws IOException {
        out.flush();
    }
}
