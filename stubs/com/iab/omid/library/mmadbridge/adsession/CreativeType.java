// Stand-in for the OM SDK's CreativeType (class not in the sources): the constants the SDK files name.
package com.iab.omid.library.mmadbridge.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO;
}
