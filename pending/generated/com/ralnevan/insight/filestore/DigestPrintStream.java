// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.filestore;

public class DigestPrintStream {
    public DigestPrintStream(java.io.PrintStream a0, java.security.MessageDigest a1, com.ralnevan.insight.filestore.DigestPrintStream.DigestListener a2) {
    }
    public DigestPrintStream() {
    }
    public void close() {
    }
    public static class DigestListener {
        public boolean acceptLine(java.lang.String a0) {
            return false;
        }
    }
}
