/*
 * Gives subclasses one shared key-press sound. loadSounds creates a SoundPool and loads a single
 * clip under a fixed key, playSound plays it at full volume once it is registered, and
 * releaseSound frees the pool.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.media.AudioManager;
import android.media.SoundPool;

import com.pelbelor.xxxx.aphone.R;

import java.util.HashMap;
import java.util.Map;

import zhl.common.base.BaseDialogFragment;

public class MathBaseDialog extends BaseDialogFragment {

    private static final String SOUND_KEY = "MP_KEY_SOUND";
    private SoundPool soundPool;
    private Map<String, Integer> soundIds;

    protected void releaseSound() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    protected void loadSounds() {
        soundIds = new HashMap<>();
        // Allows up to 10 simultaneous streams on the music audio stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        soundIds.put(SOUND_KEY, soundPool.load(getContext(), R.raw.math_practice_key_sound, 1));
    }

    protected void playSound() {
        if (soundPool != null && soundIds != null && soundIds.containsKey(SOUND_KEY)) {
            soundPool.play(soundIds.get(SOUND_KEY), 1, 1, 0, 0, 1);
        }

    }
}
