/*
 * Serializable holder of one scoring result: its lines, a double score, an integer standard score,
 * the evaluation type, a version and the voice speed.
 */
package com.pelbelor.xxxx.aphone.summer.entity2;

import java.io.Serializable;
import java.util.List;

public class ScoreEntity implements Serializable {

    public List<Object> lines;
    public double score;
    public int standardScore;
    public String EvalType;
    public String version;
    public double voiceSpeed;

}
