package com.pelbelor.xxxx.aphone.common.service;

import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.util.audio.ExoAudioPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Playback operations of the audio service. Progress callbacks reach the caller through the
 * PlaybackControl given to setPlaybackControl.
 */
public interface AudioPlayer {

    /**
     * 播放
     */
    void play();

    /**
     * 播放下一曲
     */
    void playNext();

    /**
     * 播放上一曲
     */
    void playPrevious();

    /**
     * 停止播放
     */
    void stopPlayback();

    /**
     * 恢复播放（暂停后）
     */
    void resume();

    /**
     * 暂停播放
     */
    void pausePlayback();

    /**
     * 设置服务数据源
     *
     * @param url 音乐链接url
     */
    void setDataSource(String url);

    /**
     * 播放url
     *
     * @param url 音乐链接url
     */
    void playUrl(String url, int type);

    /**
     * 返回当前播放歌曲的播放位置
     *
     * @return 播放位置
     */
    int getCurrentPosition();

    /**
     * 准备播放
     */
    void prepare();

    /**
     * 播放当前音乐
     */
    void playCurrent();

    /**
     * 歌曲在歌曲数据源中的位置
     *
     * @param index 位置
     */
    void setPlayIndex(int index);

    /**
     * 返回歌曲列表
     * @return 歌曲列表
     */
    ArrayList<AudioListEntity> getPlayList();

    /**
     * 设置歌曲列表
     *
     * @param songList 歌曲列表
     */
    void setPlayList(List<AudioListEntity> songList);

    /**
     * 设置歌曲列表，并立即播放
     *
     * @param songList 歌曲列表
     * @param isPlay   是否是立即播放
     */
    void setPlayListAndPlay(List<AudioListEntity> songList, boolean isPlay);

    /**
     * 设置播放模式
     *
     * @param model 播放模式
     */
    void setPlayMode(int model);

    /**
     * 释放播放器
     */
    void release();

    /**
     * 返回当前歌曲音乐名
     * @return 当前音乐名
     */
    String getCurrentTitle();

    /**
     * 设置播放位置
     * @param postion 播放位置
     */
    void seekTo(int postion);

    /**
     * Exposes the underlying ExoAudioPlayer, so callers can act on it outside the methods of this
     * interface.
     */
    ExoAudioPlayer getMediaPlayer();

    /**
     * 设置声音大小
     *  @param volume 音量大小
     */
    void setVolume(int volume);

    /**
     * 设置播放控制
     *  @param playbackControl 播放控制
     */
    void setPlaybackControl(PlaybackControl playbackControl);

    /**
     * Reports whether audio is currently playing.
     */
    boolean isPlaying();

}
