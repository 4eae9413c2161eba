// Stand-in for an ad SDK internal class (not in this source): the keys of the SDK's cache folders and files.
package com.anythink.expressad.foundation.storage;

public enum PathKeys {
    CACHE, CACHE_DIR, CONTENT_DIR, HTML_CACHE, KEY_B, KEY_C, KEY_D, KEY_E, KEY_G, KEY_H, KEY_I, KEY_J, KEY_K, KEY_L,
    KEY_M, KEY_N, RESOURCE_CACHE, RESOURCE_DIR, TEMP_FILES, URL_FILE_DIR
}
