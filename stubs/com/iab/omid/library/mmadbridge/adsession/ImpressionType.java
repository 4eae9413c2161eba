// Stand-in for the OM SDK's ImpressionType (class not in the sources): the constants the SDK files name.
package com.iab.omid.library.mmadbridge.adsession;

public enum ImpressionType {
    BEGIN_TO_RENDER, DEFINED_BY_JAVASCRIPT;
}
