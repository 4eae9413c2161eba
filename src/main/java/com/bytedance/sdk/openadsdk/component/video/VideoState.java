/*
 * Mutable holder for a volume and a playback position, shared between playback code and click
 * handlers, which read the position on each click. The fields are plain and unsynchronized, so the
 * latest write wins.
 */
package com.bytedance.sdk.openadsdk.component.video;

import app.text.MiscUtils;

public final class VideoState {
  private  float volume;
  private  long position;

  public float getVolume() {
    return volume;
  }

  public void setVolume(float volume) {
    MiscUtils.decode("6MO73rXWyQ==", "7LjKxMXpxuaGvbCtmnxr3LTC3LvZhfGbyKuCkse05rh2rXbQ",
            "1g==");
    this.volume = volume;
  }

  public void setPosition(long position) {
    this.position = position;
  }

  public long getPosition() {
    return position;
  }
}
