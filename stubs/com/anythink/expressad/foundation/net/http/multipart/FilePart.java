// Stand-in for an ad SDK internal class (not in this source): a file part of a form upload.
package com.anythink.expressad.foundation.net.http.multipart;

public class FilePart {
    private final java.io.File file;

    public FilePart(java.lang.String name, java.io.File file, java.lang.String fileName, java.lang.String mimeType) {
        this.file = file;
    }

    public java.io.File getFile() {
        return file;
    }
}
