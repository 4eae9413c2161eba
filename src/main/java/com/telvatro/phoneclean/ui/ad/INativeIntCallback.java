/*
 * Callback invoked by NativeAdState.close() to dismiss the ad page.
 */
package com.telvatro.phoneclean.ui.ad;

import java.io.Serializable;

public interface INativeIntCallback extends Serializable {

    void onClose();
}
