// Stand-in for the ad SDK's file-extension to MIME type table (types from the callers); no entries.
package com.anythink.core.express.bridge2;

public enum MimeType {
    ;

    public String getExtension() {
        return null;
    }

    public String getMimeType() {
        return null;
    }
}
