/*
 * Plays short raw sound resources through a single MediaPlayer, which is reused across calls and
 * released when the fragment is destroyed.
 */
package com.pelbelor.xxxx.aphone.english.dialog;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import zhl.common.base.BaseDialogFragment;

public class BasePkDialogFragment extends BaseDialogFragment {

    protected MediaPlayer mediaPlayer;

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Setting the field to null makes a later playRawSound create a fresh player instead
            // of reusing the released one.
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    protected void playRawSound(int soundId){
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset puts a reused player back into the idle state, so a new data source can be set
            // on it.
            mediaPlayer.reset();
        }

        AssetFileDescriptor soundFile = context.getResources().openRawResourceFd(soundId);

        try {
            mediaPlayer.setDataSource(soundFile.getFileDescriptor(), soundFile.getStartOffset(), soundFile.getLength());
            soundFile.close();
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }
}
