package com.pelbelor.tsdvideo.entity;

import java.util.List;

/**
 * What the board plays: the pen points, the audio, the question and answer images, the
 * template (2: audio full screen or not), the printed content size and its calibration, and the
 * watermark.
 */
public class TsdVideoEntity {
    public List<TsdBezierPointEntity> points;
    public String audioPath;
    public List<String> subjectList;
    public List<String> answerList;
    public int template;
    public boolean audioFullScreen;
    public int print_content_width;
    public int print_content_height;
    public int calibrate_coor_x;
    public int calibrate_coor_y;
    public String waterMarkPath;
}
