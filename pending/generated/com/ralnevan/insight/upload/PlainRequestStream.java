// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.upload;

public class PlainRequestStream {
    public PlainRequestStream(java.io.OutputStream a0) {
    }
    public PlainRequestStream() {
    }
    public void finish() {
    }
    public void flush() {
    }
    public void write(byte[] a0) {
    }
    public void write(byte[] a0, int a1, int a2) {
    }
}
