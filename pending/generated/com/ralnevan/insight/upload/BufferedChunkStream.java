// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.upload;

public class BufferedChunkStream {
    public BufferedChunkStream(java.io.OutputStream a0) {
    }
    public BufferedChunkStream() {
    }
    public void finish() {
    }
    public void flushBuffer() {
    }
    public void write(byte[] a0) {
    }
    public void write(byte[] a0, int a1, int a2) {
    }
}
