// Stand-in for the crash SDK's digesting writer: writes each line and adds the lines its listener accepts to the digest.
package com.ralnevan.insight.filestore;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.security.MessageDigest;

public class DigestPrintStream extends PrintWriter {
    private final MessageDigest digest;
    private final DigestListener listener;

    public DigestPrintStream(PrintStream out, MessageDigest digest, DigestListener listener) {
        super(out);
        this.digest = digest;
        this.listener = listener;
    }

    @Override
    public void println(Object value) {
        println(String.valueOf(value));
    }

    @Override
    public void println(String line) {
        super.println(line);
        if (digest != null && (listener == null || listener.acceptLine(line))) {
            digest.update(line.getBytes());
        }
    }

    public static class DigestListener {
        public boolean acceptLine(String line) {
            return true;
        }
    }
}
