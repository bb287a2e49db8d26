/*
 * Base activity giving subclasses audio playback through the MediaPlayerController singleton.
 * onCreate installs a listener that turns player callbacks into overridable hooks: finish calls
 * onAudioStopped then onAudioFinished, and start calls startVoiceAnimation then onAudioStarted.
 * Playback pauses in onPause and the player is released in onDestroy.
 */
package com.pelbelor.xxxx.aphone.common.activity.words;

import android.content.res.AssetFileDescriptor;
import android.os.Bundle;

import com.pelbelor.xxxx.aphone.common.base.QKBaseActivity;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.io.IOException;

public class QKBaseAudioActivity extends QKBaseActivity {
	/**
	 * 音频播放器
	 */
	protected MediaPlayerController audioPlayer;

	protected void onAudioStopped() {
	}

	private void initAudioListener() {
		audioPlayer = MediaPlayerController.getInstance();
		audioPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {
			@Override
			public void finish() {
				onAudioStopped();
				onAudioFinished();
			}

			@Override
			public void pause() {
				onAudioPaused();
			}

			@Override
			public void start() {
				startVoiceAnimation();
				onAudioStarted();
			}

			@Override
			public void stop() {
				onAudioStopped();
			}
		});
	}

	protected void onAudioFinished() {
	}

	protected void onAudioPaused() {
	}

	protected void onAudioStarted() {
	}

	protected boolean isAudioPlaying() {
		return audioPlayer.isPlaying();
	}

	protected void pauseAudio() {
		audioPlayer.pause();
	}

	protected void playAsset(String path) {
		// Current playback is stopped first. An asset that fails to open only prints its
		// IOException.
		MediaPlayerController.getInstance().stop();
		try {
			AssetFileDescriptor afd = getAssets().openFd(path);
			audioPlayer.playAsset(afd, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initAudioListener();
	}

	@Override
	protected void onDestroy() {
		// audioPlayer is set in onCreate, so the check covers a destroy that happens before it was
		// assigned.
		if (audioPlayer != null) {
			audioPlayer.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		audioPlayer.pause();
	}

	protected void resumeAudio() {
		audioPlayer.resume();
	}

	protected void playSound(String url) {
		// The current track is stopped before the new url starts playing.
		audioPlayer.stop();
		audioPlayer.playUrl(url, null, 0);
	}

	protected void startVoiceAnimation() {
	}

	protected void stopAudio() {
		audioPlayer.stop();
	}
}
