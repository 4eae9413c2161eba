// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.network.http.model;

public class FormPart {
    public java.lang.String getContentType() {
        return null;
    }
    public byte[] getData() {
        return new byte[0];
    }
    public java.lang.String getFileName() {
        return null;
    }
    public long getId() {
        return 0L;
    }
    public java.io.InputStream getInputStream() {
        return null;
    }
    public java.lang.String getName() {
        return null;
    }
}
