/*
 * Requests and releases transient audio focus for media playback. On Android O and later it uses
 * the AudioFocusRequest API, and before that the stream-based legacy API. initialize must run
 * first: it gets the AudioManager and, on O and later, builds the single focusRequest that
 * requestFocus and abandonFocus both reuse, so the release names the same request that was
 * granted. Both focus calls swallow any exception instead of passing it on.
 */
package com.anythink.basead.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import strings.StringDecoder;

/**
 *  Audio Focus util
 */
public class AudioFocusHelper {
    public static final String EMPTY = "";
    /**
     * Set only by initialize; until then each focus call throws inside its own try block and is
     * caught there.
     */
    private AudioManager audioManager;

    /**
     * Built only on API 26 and later; it stays null on older devices, where the legacy calls do
     * not use it.
     */
    private AudioFocusRequest focusRequest;

    public void initialize(Context context) {
        audioManager = (AudioManager) context.getSystemService(StringDecoder.decodeString(EMPTY));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build();

            // AUDIOFOCUS_GAIN_TRANSIENT asks for focus for a short playback, and
            // setAcceptsDelayedFocusGain(false) makes the system answer granted or failed at once,
            // never delayed.
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(playbackAttributes)
                    .setAcceptsDelayedFocusGain(false)
                    .build();
        }
    }
    
    /**
     * 请求创建输出音频流的的音频焦点。
     *
     * @return 如果可以输出音频流，返回 True ，否则返回 False。
     */
    public boolean requestFocus() {
        try {
            int res;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Passing this same focusRequest later to abandonAudioFocusRequest is how the
                // system matches the release to this request.
                res = audioManager.requestAudioFocus(focusRequest);
            } else {
                // The null listener means no focus-change callbacks arrive; the pre-O release in
                // abandonFocus also passes null, which matches this request.
                res = audioManager.requestAudioFocus(null,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            // Any other result, such as a failed request, counts as no focus.
            return res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } catch (Exception e) {

        }
        // Also reached when audioManager is null because initialize was not called, or when the
        // system call throws.
        return false;
    }

    /**
     * 丢弃音频焦点
     */
    public void abandonFocus() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            } else {
                audioManager.abandonAudioFocus(null);
            }
        } catch (Exception e) {

        }
    }
}
