/*
 * Plays a bundled sound at the media stream's maximum volume while a 0-to-100 animator runs for
 * the given duration. When the animator ends, the supplied function is called with this player.
 * The constructor creates the MediaPlayer and the animator and records the stream's maximum and
 * current volume. playAlarm raises the volume, starts or resumes the animator, and starts
 * playback.
 */
package app.finder;

import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.R;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import app.strings.ReflectHelper;

public final class AlarmPlayer {
    public boolean isPaused;
    /**
     * When set, the next playAlarm rewinds the sound to the start; getAndSet clears the flag, so
     * each request rewinds only once.
     */
    public final AtomicBoolean restartPending;
    public final MediaPlayer mediaPlayer;
    public ValueAnimator fadeAnimator;
    public AudioManager audioManager;
    public int maxVolume;
    public int originalVolume;

    public AlarmPlayer(long fadeInMs, Function1<? super AlarmPlayer, kotlin.Unit> onMaxVolume) {
        this.restartPending = new AtomicBoolean(false);
        final PhoneCleanFinderManagerPro.Companion helper = PhoneCleanFinderManagerPro.Companion;

        this.mediaPlayer = MediaPlayer.create(helper.getApp(), R.raw.speaker);
        // Only the animator's end is used, as the moment onMaxVolume is called with this player.
        final ValueAnimator fadeIn = ValueAnimator.ofInt(0, 100);
        fadeIn.setDuration(fadeInMs);
        final AlarmAnimatorListener fadeListener = new AlarmAnimatorListener(onMaxVolume, this);
        fadeIn.addListener(fadeListener);
        this.fadeAnimator = fadeIn;
        // Any exception here is printed and swallowed, so volumes not yet assigned stay 0 and
        // playAlarm would then set the stream to 0.
        try {
            AudioManager audioManager = (AudioManager) helper.getApp().getSystemService(ReflectHelper.decodeString(""));
            this.audioManager = audioManager;
            int maxVolume = 0;
            this.maxVolume = audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
            this.originalVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : maxVolume;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void playAlarm(boolean resume) {
        this.isPaused = true;
        // The volume jumps straight to the recorded maximum before playback starts.
        this.setSystemVolume(this.maxVolume);
        // With resume true, a paused animator continues its remaining time; otherwise start runs
        // the full duration from zero.
        if (resume) {
            ValueAnimator animator = this.fadeAnimator;
            if (animator != null) {
                animator.resume();
            }
        } else {
            ValueAnimator animator = this.fadeAnimator;
            if (animator != null) {
                animator.start();
            }

        }

        if (restartPending.getAndSet(false)) {
            mediaPlayer.seekTo(0);
        }
        this.mediaPlayer.start();
    }

    public final void setSystemVolume(int volumeLevel) {
        AudioManager manager = this.audioManager;
        if (manager != null) {
            // This flag keeps any queued volume-change sound or vibration from playing.
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }

    }

}
