/*
 * Wraps a SimpleExoPlayer built for one URI and turns its state changes into two callbacks,
 * onPrepared and onCompletion, on an IFilterVideoListener. The constructor builds the media source
 * and the player and registers this object as the player's event listener. prepare must be called
 * to load the source. reSetUri swaps in a new source and re-arms the prepared callback, which
 * takes effect on the next prepare. The remaining public methods mostly forward to the player.
 */
package com.pelbelor.courseware.filtervideo;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;

public class FilterVideoPlayer implements Player.EventListener {

	public FilterVideoPlayer(Context context, Uri uri, String urlInfo) {
		// Keeping the application context means the player does not hold a reference to the
		// caller's Activity; the user-agent for HTTP requests is built from it.
		mAppContext = context.getApplicationContext();
		DefaultDataSourceFactory traceInfoDataSourceFactory = new DefaultDataSourceFactory(mAppContext, Util.getUserAgent(mAppContext, "yourApplicationName"));
		videoSource = new ExtractorMediaSource.Factory(traceInfoDataSourceFactory).createMediaSource(uri);
		player = ExoPlayerFactory.newSimpleInstance(mAppContext);
		//exoPlayer注册监听
		player.addListener(this);
	}

	private void intMediaPlayer(String urlInfo) {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.reset();
			final File testFile = new File(urlInfo);
			if (testFile.exists()) {
				mediaPlayer.setDataSource(urlInfo);
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				retriever.setDataSource(urlInfo);
				retriever.release();
			}
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					isMediaPlayerPrepared = true;
					if (videoListener != null) {
						videoListener.onPrepared();
					}
				}
			});
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					if (videoListener != null) {
						videoListener.onCompletion();
					}
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected Context mAppContext;
	protected MediaSource videoSource;
	protected SimpleExoPlayer player;
	protected IFilterVideoListener videoListener;

	protected boolean isPreparing = true;
	protected boolean isBuffering = false;

	protected boolean isMediaPlayerPrepared;
	protected MediaPlayer mediaPlayer;

	/**
	 * This pair records the last reported (playWhenReady, state) so that repeated identical
	 * reports trigger nothing; the initial values are false and 0.
	 */
	protected boolean isLastReportedPlayWhenReady;
	protected int lastReportedPlaybackState;

	@Override
	public void onPlayerStateChanged(boolean playWhenReady,
	                                 int playbackState) {
		// A change in either value passes. For example, after (true, ENDED) has fired
		// onCompletion, a later (false, ENDED) report passes this check and reaches the ENDED case
		// again.
		if (isLastReportedPlayWhenReady != playWhenReady
				|| lastReportedPlaybackState != playbackState) {
			// Buffering ends only on READY or ENDED; an IDLE report leaves the flag set.
			if (isBuffering && (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED)) {
				isBuffering = false;
			}
			// isPreparing starts true and is set again by reSetUri, so onPrepared fires once per
			// source, on its first READY. Later READY states after buffering do not fire it again.
			if (isPreparing && playbackState == Player.STATE_READY) {
				if (videoListener != null) {
					videoListener.onPrepared();
				}
				isPreparing = false;
			}
			switch (playbackState) {
				case Player.STATE_BUFFERING:
					isBuffering = true;
					break;
				case Player.STATE_READY:
					break;
				case Player.STATE_IDLE:
					break;
				case Player.STATE_ENDED:
					if (videoListener != null) {
						videoListener.onCompletion();
					}
					break;
			}
		}
		// Stored on every call, so the next comparison is always against the most recent report.
		isLastReportedPlayWhenReady = playWhenReady;
		lastReportedPlaybackState = playbackState;
	}

	/**
	 * 注册异步准备好
	 */
	public void setVideoListener(IFilterVideoListener listener) {
		videoListener = listener;
	}

	/**
	 * The new source is not loaded here; the caller must call prepare() for it to play.
	 */
	public void reSetUri(Uri uri) {
		DefaultDataSourceFactory traceInfoDataSourceFactory = new DefaultDataSourceFactory(mAppContext, Util.getUserAgent(mAppContext, "yourApplicationName"));
		videoSource = new ExtractorMediaSource.Factory(traceInfoDataSourceFactory).createMediaSource(uri);
		isPreparing = true;
	}

	public long getCurrentPosition() {
		return player.getCurrentPosition();
	}

	public void seekTo(long position) {
		player.seekTo(position);
	}

	public void setPlayWhenReady(boolean playWhenReady) {
		player.setPlayWhenReady(playWhenReady);
	}

	public void prepare() {
		player.prepare(videoSource);
	}

	public void stop() {
		player.stop();
	}

	/**
	 * After release the field is null; isPlaying checks for this and returns false.
	 */
	public void release() {
		player.release();
		player = null;
	}

	/**
	 * ExoPlayer reports C.TIME_UNSET while the duration is still unknown.
	 */
	public long getDuration() {
		return player.getDuration();
	}

	public SimpleExoPlayer getSimpleExoPlayer() {
		return player;
	}

	public MediaPlayer geMediaPlayer() {
		return mediaPlayer;
	}

	/**
	 * Returns true only while the player is buffering or ready and playWhenReady is set. For
	 * example, a paused player in READY gives false, and ENDED gives false even when playWhenReady
	 * is true.
	 */
	public boolean isPlaying() {
		if (player == null)
			return false;
		int playbackState = player.getPlaybackState();
		if (playbackState == Player.STATE_BUFFERING ||
				playbackState == Player.STATE_READY) {
			return player.getPlayWhenReady();
		} else {
			return false;
		}
	}
}
