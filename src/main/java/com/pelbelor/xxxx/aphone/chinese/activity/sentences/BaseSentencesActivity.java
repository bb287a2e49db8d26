/*
 * Preloads seven short effect sounds into one SoundPool when the activity is created and plays
 * them by key through public methods that subclasses call for right and wrong answers, key
 * presses, uploads, likes and results. loadSounds maps each key constant to the sample id that
 * SoundPool.load returns, and each play method looks that id up and plays it once. onDestroy
 * releases the pool and sets it to null, so any play call after that does nothing.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.sentences;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 预加载并播放练习音效的基类
 */
public abstract class BaseSentencesActivity extends BaseStatisticsActivity {

    /**
     * Null before onCreate and after onDestroy; every play method checks it before use.
     */
    private SoundPool soundPool;
    /**
     * Filled only in loadSounds, keyed by the MP_* constants below, with the sample ids returned
     * by SoundPool.load as values.
     */
    private Map<String, Integer> soundIds;
    private static final String RIGHT_SOUND_KEY = "MP_RIGHT_SOUND"; // 做对一题的音效
    private static final String WRONG_SOUND_KEY = "MP_WRONG_SOUND"; // 做错一题的音效
    private static final String UPLOAD_SOUND_KEY = "MP_UPLOAD_SOUND"; // 上传音效
    private static final String KEY_SOUND_KEY = "MP_KEY_SOUND"; // 按键音效
    private static final String AGREE_BIG_SOUND_KEY = "MP_AGREE_BIG_SOUND"; // 双掌击掌音效
    private static final String EXCHANGE_SUCCESS_SOUND_KEY = "MP_EXCHANGE_SUCCESS_SOUND"; // 兑换成功音效
    private static final String RESULT_SOUND_KEY = "MP_RESULT_SOUND"; // 习题结果了音效

    private void loadSounds() {
        soundIds = new HashMap<>();
        // At most 10 sounds play at once, on the music stream; the last argument is the
        // sample-rate conversion quality. Loading is asynchronous: load returns an id at once, and
        // playing it before decoding ends can give silence.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        soundIds.put(RIGHT_SOUND_KEY, soundPool.load(this, R.raw.math_practice_right_sound, 1));
        soundIds.put(WRONG_SOUND_KEY, soundPool.load(this, R.raw.math_practice_wrong_sound, 1));
        soundIds.put(UPLOAD_SOUND_KEY, soundPool.load(this, R.raw.upload_success_sound, 1));
        soundIds.put(KEY_SOUND_KEY, soundPool.load(this, R.raw.math_practice_key_sound, 1));
        soundIds.put(AGREE_BIG_SOUND_KEY, soundPool.load(this, R.raw.voice_agree_big, 1));
        soundIds.put(EXCHANGE_SUCCESS_SOUND_KEY, soundPool.load(this, R.raw.math_practice_exchange_success, 1));
        soundIds.put(RESULT_SOUND_KEY, soundPool.load(this, R.raw.math_practice_result_sound, 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC); // 只有调用了这个方法按键的时候，音量调节按钮才会调节media音量，否则默认调节的是响铃的音量
        // Runs once per activity instance, so subclasses that override onCreate must call super
        // before any play method can sound.
        loadSounds();
    }

    @Override
    protected void onDestroy() {
        // Setting the field to null after release turns later play calls, for example from a
        // pending callback, into no-ops.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    /**
     * 播放双掌击掌音效
     */
    public void playAgreeBigSound() {
        if (soundPool != null) {
            // Arguments: left and right volume 1, priority 0, loop 0 (play once), rate 1 (normal
            // speed); the returned stream id is not kept, so the sound cannot be stopped early.
            soundPool.play(soundIds.get(AGREE_BIG_SOUND_KEY), 1F, 1F, 0, 0, 1F);
        }
    }

    /**
     * 播放兑换成功音效
     */
    public void playExchangeSuccessSound() {
        if (soundPool != null) {
            soundPool.play(soundIds.get(EXCHANGE_SUCCESS_SOUND_KEY), 1F, 1F, 0, 0, 1F);
        }
    }
    
    /**
     * 播放按键音效
     */
    public void playKeySound() {
        if (soundPool != null) {
            soundPool.play(soundIds.get(KEY_SOUND_KEY), 1F, 1F, 0, 0, 1F);
        }
    }

    /**
     * 播放习题结果音效
     */
    public void playResultDialogSound() {
        if (soundPool != null) {
            soundPool.play(soundIds.get(RESULT_SOUND_KEY), 1F, 1F, 0, 0, 1F);
        }
    }
    
    /**
     * 播放做对一题的音效
     */
    public void playRightSound() {
        if (soundPool != null) {
            soundPool.play(soundIds.get(RIGHT_SOUND_KEY), 1F, 1F, 0, 0, 1F);
        }
    }

    /**
     * 播放上传音效
     */
    public void playUploadSound() {
        if (soundPool != null) {
            soundPool.play(soundIds.get(UPLOAD_SOUND_KEY), 1F, 1F, 0, 0, 1F);
        }
    }

    /**
     * 播放做错一题的音效
     */
    public void playWrongSound() {
        if (soundPool != null) {
            soundPool.play(soundIds.get(WRONG_SOUND_KEY), 1F, 1F, 0, 0, 1F);
        }
    }
}
