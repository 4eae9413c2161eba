// Stand-in for the OM SDK's DeviceCategory (class not in the sources): the constants the SDK files name.
package com.iab.omid.library.mmadbridge.adsession;

public enum DeviceCategory {
    CTV;
}
