/*
 * Wraps and edits MP4 and AAC media with the mp4parser library. Each public method follows the
 * same path: it reads tracks from files (AACTrackImpl for raw AAC, MovieCreator for MP4/M4A
 * containers), picks tracks by their handler type ("vide" or "soun"), then combines, crops or
 * appends them into a new Movie. DefaultMp4Builder builds that Movie and writes it to the output
 * file, and the source tracks are closed after writing. The methods share no state between calls.
 * Apart from muxAacToMp4 and muxAacWithVideo, failures surface as IOException to the caller.
 */
package com.pelbelor.xxxx.aphone.util.dubbing;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import zhl.common.utils.LogUtil;

public class Mp4Editor {
    private static final String TAG = "Mp4ParseUtil";
    /**
     * Used only by the concatDefaultVideos demo to build its input and output paths.
     */
    String basePath;

    /**
     * 将 AAC 音频封装为 Mp4 文件
     *
     * @param m4aPath     AAC 音频文件路径
     * @param outMp4Path 输出 Mp4 文件路径
     */
    public static void muxAacToMp4(String m4aPath, String outMp4Path) throws
            IOException {
        // Any exception is logged and swallowed, so the declared IOException never reaches the
        // caller and the "end" log line is written on success and on failure alike.
        try {
            // The input must be a raw AAC stream readable by AACTrackImpl, not an MP4/M4A
            // container; the result is an MP4 that holds only this single audio track.
            AACTrackImpl aacTrack = new AACTrackImpl(new FileDataSourceImpl(m4aPath));
            Movie movie = new Movie();
            movie.addTrack(aacTrack);
            Container mp4file = new DefaultMp4Builder().build(movie);
            FileOutputStream fos = new FileOutputStream(new File(outMp4Path));
            mp4file.writeContainer(fos.getChannel());
            fos.close();
            aacTrack.close();
        } catch (Exception e) {
            LogUtil.d(TAG, "muxAacMp4 error");
            e.printStackTrace();
        }
        LogUtil.d(TAG, "muxAacMp4 end");
    }


    public static void addSubtitleTrack(String mp4Path, String outMp4Path) throws IOException {
        // The input's existing tracks are kept, and a fixed English text track is added on top of
        // them.
        Movie m = MovieCreator.build(mp4Path);
        TextTrackImpl subTitleTrack = new TextTrackImpl();
        subTitleTrack.getTrackMetaData().setLanguage("eng");

        // Five one-second cues count down from 0 to 5000 ms in track time; the sixth cue holds a
        // single space and lasts 1 ms, from 5001 to 5002.
        subTitleTrack.getSubs().add(new TextTrackImpl.Line(0L, 1000L, "Five"));
        subTitleTrack.getSubs().add(new TextTrackImpl.Line(1000L, 2000L, "Four"));
        subTitleTrack.getSubs().add(new TextTrackImpl.Line(2000L, 3000L, "Three"));
        subTitleTrack.getSubs().add(new TextTrackImpl.Line(3000L, 4000L, "Two"));
        subTitleTrack.getSubs().add(new TextTrackImpl.Line(4000L, 5000L, "one"));
        subTitleTrack.getSubs().add(new TextTrackImpl.Line(5001L, 5002L, " "));

        m.addTrack(subTitleTrack);
        Container mp4file = new DefaultMp4Builder().build(m);
        FileOutputStream fos = new FileOutputStream(new File(outMp4Path));
        mp4file.writeContainer(fos.getChannel());
        fos.close();
        subTitleTrack.close();
    }

    public static void appendAacFiles(List<String> m4aPathList, String videoPath) throws
            IOException {
        // Inputs are raw AAC files, appended in list order into one audio track, so the output
        // plays file 1 and then file 2, and so on.
        List<Track> audioTrackList = new LinkedList<>();
        for (int i = 0; i < m4aPathList.size(); i++) {
            AACTrackImpl aacTrack = new AACTrackImpl(new FileDataSourceImpl(m4aPathList.get(i)));
            audioTrackList.add(aacTrack);
        }

        Movie resultMovie = new Movie();
        // With an empty list, no track is added and an MP4 with no tracks is still written.
        if (!audioTrackList.isEmpty()) {
            resultMovie.addTrack(new
                    AppendTrack(audioTrackList.toArray(new Track[audioTrackList.size()])));
        }

        Container out = new DefaultMp4Builder().build(resultMovie);
        @SuppressWarnings("resource")
        FileChannel fc = new
                RandomAccessFile(videoPath, "rw").getChannel();
        // The file is opened in "rw" mode, which keeps old bytes, so it is truncated first;
        // otherwise a shorter new container would leave stale data from the previous file at its
        // end.
        fc.truncate(0);
        out.writeContainer(fc);
        fc.close();
        // Sources are closed only after writeContainer, because the container reads sample data
        // from them while it writes.
        for (Track track : audioTrackList) {
            track.close();
        }
    }

    /**
     * 拼接视频
     *
     * @param mp4PathList 视频 mp4 文件路径
     * @param videoPath   Mp4 文件路径
     */
    public static void concatMp4Files(List<String> mp4PathList, String videoPath) throws
            IOException {
        // Every input file is parsed up front, and any unreadable file throws before output is
        // touched.
        List<Movie> mp4MoiveList = new ArrayList<>();
        for (String mp4 : mp4PathList
                ) {
            Movie mp4Movie = MovieCreator.build(mp4);
            mp4MoiveList.add(mp4Movie);
        }

        List<Track> soundTracks1List = new LinkedList<>();
        List<Track> videoTracks2List = new LinkedList<>();
        for (Movie movie : mp4MoiveList) {
            for (Track track : movie.getTracks()) {
                // Tracks are split by handler, and every sound track and every video track of
                // every movie is collected, in input order. A movie with two sound tracks
                // therefore adds both to the appended sequence.
                if ("soun".equals(track.getHandler())) {
                    soundTracks1List.add(track);
                }
                if ("vide".equals(track.getHandler())) {
                    videoTracks2List.add(track);
                }
            }
        }

        // The result has at most one audio and one video track, each a concatenation. Audio is
        // added first, and a kind absent from every input is left out.
        Movie resultMovie = new Movie();
        if (!soundTracks1List.isEmpty()) {
            resultMovie.addTrack(new
                    AppendTrack(soundTracks1List.toArray(new Track[soundTracks1List.size()])));
        }
        if (!videoTracks2List.isEmpty()) {
            resultMovie.addTrack(new
                    AppendTrack(videoTracks2List.toArray(new Track[videoTracks2List.size()])));
        }

        Container out = new DefaultMp4Builder().build(resultMovie);
        @SuppressWarnings("resource")
        FileChannel fc = new
                RandomAccessFile(videoPath, "rw").getChannel();
        fc.truncate(0);
        out.writeContainer(fc);
        fc.close();
        // The tracks are closed through the original movies, since the AppendTrack wrappers only
        // reference them.
        for (Movie movie : mp4MoiveList) {
            for (Track track : movie.getTracks()) {
                track.close();
            }
        }
    }


    /**
     * 切割视频
     *
     * @param videoPath  Mp4原文件路径
     * @param startTime  开始时间ms
     * @param endTime    结束时间ms
     * @param resultPath Mp4结果文件路径
     */
    public static void cropMp4Tracks(String videoPath, long startTime, long endTime, String
            resultPath) throws
            IOException {
        // If a file has several tracks of one kind, the last one of that kind in track order wins
        // in both loops below.
        Movie inputMovie = MovieCreator.build(videoPath);
        Track videoTrack = null;
        Track audioTrack = null;
        for (Track track : inputMovie.getTracks()) {
            if ("vide".equals(track.getHandler())) {
                videoTrack = track;
            }
        }
        for (Track track : inputMovie.getTracks()) {
            if ("soun".equals(track.getHandler())) {
                audioTrack = track;
            }
        }

        Movie resultMovie = new Movie();
        // Both tracks are cropped with the same time bounds, and video is added before audio.
        resultMovie.addTrack(new AppendTrack(new CroppedTrack(videoTrack,
                msToSample(videoTrack, startTime), msToSample(videoTrack, endTime))));
        if (audioTrack != null) {
            resultMovie.addTrack(new AppendTrack(new CroppedTrack(audioTrack,
                    msToSample(audioTrack, startTime), msToSample(audioTrack, endTime))));
        }

        // The output is written with a fresh FileOutputStream, so an existing file at resultPath
        // is replaced, not appended to.
        Container out = new DefaultMp4Builder().build(resultMovie);
        File file = new File(resultPath);
        FileOutputStream fos = new FileOutputStream(file);
        out.writeContainer(fos.getChannel());
        fos.close();
        if (videoTrack != null) {
            videoTrack.close();
        }
        if (audioTrack != null) {
            audioTrack.close();
        }
    }

    /**
     * Converts a time in ms to a sample index by summing sample durations until the running time
     * reaches the target, which is first scaled to the track's timescale. Example: with timescale
     * 1000 and samples of 40 each, 100 ms gives target 100, and time goes 40, 80, 120, so the
     * method returns 3. A time of 0 returns 0, and a time past the end returns the sample count.
     */
    private static long msToSample(Track track, long ms) {
        long[] durations = track.getSampleDurations();
        long target = ms * track.getTrackMetaData().getTimescale() / 1000;
        long time = 0;
        int i = 0;
        while (i < durations.length && time < target) {
            time += durations[i];
            i++;
        }
        return i;
    }

    // 拼接效果demo
    private void concatDefaultVideos() {
        try {
            List<String> videolist = new ArrayList<>();
            videolist.add(basePath + "/resource/video1.mp4");
            videolist.add(basePath + "/resource/video2.mp4");
            concatMp4Files(videolist, basePath + "/output/outVideo.mp4");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns false on any exception (after logging) and true otherwise, so callers check the
     * result instead of catching. The audio must be raw AAC; if the video file has no video track,
     * the output holds audio only.
     */
    public static boolean muxAacWithVideo(String aacPath, String videoPath, String outMp4) {
        System.out.println("muxAacMp4 start"+System.currentTimeMillis());
        try {
            AACTrackImpl aacTrack = new AACTrackImpl(new FileDataSourceImpl(aacPath));
            Movie inputMovie = MovieCreator.build(videoPath);
            Track videoTrack = null;
            for (Track track : inputMovie.getTracks()) {
                if ("vide".equals(track.getHandler())) {
                    videoTrack = track;
                }
            }

            Movie resultMovie = new Movie();
            if (videoTrack != null) {
                resultMovie.addTrack(videoTrack);
            }
            // The video track goes in before the audio track, and the last video track found is
            // used.
            resultMovie.addTrack(aacTrack);

            Container mp4file = new DefaultMp4Builder().build(resultMovie);
            FileOutputStream fos = new FileOutputStream(new File(outMp4));
            mp4file.writeContainer(fos.getChannel());
            fos.close();
            aacTrack.close();
            if (videoTrack != null) {
                videoTrack.close();
            }
        } catch (Exception e) {
            LogUtil.log("muxAacMp4 error"+System.currentTimeMillis());
            e.printStackTrace();
            return false;
        }
        LogUtil.log("muxAacMp4 end"+System.currentTimeMillis());
        return true;
    }


    /**
     * Unlike muxAacWithVideo, the audio here comes from a container file parsed by MovieCreator,
     * and the last "soun" track is used. Failures propagate as IOException, so the true result
     * carries no information beyond the method returning normally.
     */
    public static boolean combineAudioAndVideo(String AudioPath, String videoPath, String outMp4) throws IOException {

        Movie m = MovieCreator.build(AudioPath);
        Track track1 = null;
        for (Track track : m.getTracks()) {
            if ("soun".equals(track.getHandler())) {
                track1 = track;
            }
        }

        Movie m2 = MovieCreator.build(videoPath);
        Track track2 = null;
        for (Track track : m2.getTracks()) {
            if ("vide".equals(track.getHandler())) {
                track2 = track;
            }
        }

        Movie resultMovie = new Movie();
        resultMovie.addTrack(track2);
        resultMovie.addTrack(track1);
        Container out = new DefaultMp4Builder().build(resultMovie);
        File file = new File(outMp4);
        FileOutputStream fos = new FileOutputStream(file);
        out.writeContainer(fos.getChannel());
        fos.close();

        if (track1 != null) {
            track1.close();
        }
        if (track2 != null) {
            track2.close();
        }

        return true;
    }


    /**
     * Copies the last video track of the file into a new MP4 and drops every other track.
     */
    public static void extractVideoTrack(String mp4, String mp4Noaudio) throws IOException {
        Movie m = MovieCreator.build(mp4);

        Track track1 = null;
        for (Track track : m.getTracks()) {
            if ("vide".equals(track.getHandler())) {
                track1 = track;
            }
        }

        Movie resultMovie = new Movie();
        resultMovie.addTrack(track1);
        Container out = new DefaultMp4Builder().build(resultMovie);
        File file = new File(mp4Noaudio);
        FileOutputStream fos = new FileOutputStream(file);
        out.writeContainer(fos.getChannel());
        fos.close();

        if (track1 != null) {
            track1.close();
        }
    }

    /** Wraps a raw AAC stream into an M4A (MP4 audio) file. */
    public static void aacToM4a(String aacPath, String m4aPath) throws IOException {
        muxAacToMp4(aacPath, m4aPath);
    }

    /** The sound of an M4A file with the picture of a video, written to outMp4. */
    public static boolean muxM4aMp4(String m4aPath, String videoPath, String outMp4) throws IOException {
        return combineAudioAndVideo(m4aPath, videoPath, outMp4);
    }
}
