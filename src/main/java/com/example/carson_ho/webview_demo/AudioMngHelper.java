/*
 * Converts between the music stream's device volume steps and a 0 to 100 scale. Reads and writes
 * go through the system AudioManager for STREAM_MUSIC, and each result is scaled by the stream's
 * maximum step count.
 */
package com.example.carson_ho.webview_demo;

import android.content.Context;
import android.media.AudioManager;

/**
 * 音乐音量，按 0-100 计
 */
public class AudioMngHelper {

    private AudioManager audioManager;

    public AudioMngHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    // 当前音量减一档
    public int subVoice100() {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Computes the percentage one step down but does not change the volume. The step is
        // clamped at 0. For example, with a maximum of 15 and a current step of 7, it returns
        // 6*100/15 = 40 after integer division.
        return Math.max(volume - 1, 0) * 100 / getMaxVolume();
    }

    // 当前音量加一档
    public int addVoice100() {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return Math.min(volume + 1, getMaxVolume()) * 100 / getMaxVolume();
    }

    public void setVoice100(int voice100) {
        // Converts the percentage back to a step and rounds it: 40 with a maximum of 15 gives
        // round(6.0) = 6. FLAG_SHOW_UI shows the system volume panel.
        int volume = Math.round(voice100 * getMaxVolume() / 100f);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
    }
}
