/*
 * Empty class whose only content is the KeepForSdk annotation.
 */
package app.config;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class KeepForSdkMarker {
}
