/*
 * Mutes and restores stream type 3 (the music stream). savedVolume keeps the level from before
 * mute, and -1 means nothing is saved. volumeChanged records that a change was applied, and
 * consumeVolumeChange reads and resets it.
 */
package com.bytedance.sdk.openadsdk.volume;

import android.content.Context;
import android.media.AudioManager;

import com.bytedance.sdk.openadsdk.utils.DeviceUtils;

import app.strings.ReflectHelper;

public class VolumeController {
	private final AudioManager audioManager;
	/**
	 * Reset to -1 after each restore.
	 */
	private int savedVolume = -1;
	private boolean volumeChanged = false;

	public VolumeController(Context context) {
		audioManager = (AudioManager) context.getApplicationContext().getSystemService(ReflectHelper.decodeString(""));
	}

	private void setStreamVolume(int streamType, int index, int flags) {
		try {
			audioManager.setStreamVolume(streamType, index, flags);
		} catch (Throwable e) {
		}
	}

	public int getSavedVolume() {
		return savedVolume;
	}

	public void setSavedVolume(int volume) {
		savedVolume = volume;
	}

	public void switchMute(boolean fromUser) {
		applyMute(fromUser, false);
	}

	public void applyMute(boolean fromUser, boolean force) {
		if (audioManager == null) {
			return;
		}
		if (fromUser) {
			// Mute: remember the current volume, then silence the music stream
			int target = DeviceUtils.getCurrentVolume();
			// A current volume of 0 leaves nothing to mute unless force is set. With force, the
			// stream is still zeroed and the older savedVolume is kept.
			if (target != 0) {
				savedVolume = target;
			} else if (!force) {
				return;
			}
			setStreamVolume(3, 0, 0);
			volumeChanged = true;
		} else {
			// Unmute: restore the saved volume, or fall back to a low default
			int target = savedVolume;
			int flags = 0;
			if (savedVolume == 0) {
				// The fallback uses integer division: a maximum of 15 gives 1, while a maximum
				// below 15 gives 0.
				target = DeviceUtils.getMaxVolume() / 15;
				flags = AudioManager.FLAG_SHOW_UI;
			} else if (savedVolume == -1) {
				if (!force) {
					return;
				}
				target = DeviceUtils.getMaxVolume() / 15;
				flags = AudioManager.FLAG_SHOW_UI;
			}
			ReflectHelper.decodeString("");
			ReflectHelper.decodeString("");
			// Clearing the saved level first makes a later unforced unmute return early.
			savedVolume = -1;
			setStreamVolume(3, target, flags);
			volumeChanged = true;
		}
	}

	/**
	 * Returns true once per applied change and then resets the flag.
	 */
	public boolean consumeVolumeChange() {
		if (volumeChanged) {
			volumeChanged = false;
			return true;
		}
		return false;
	}
}
