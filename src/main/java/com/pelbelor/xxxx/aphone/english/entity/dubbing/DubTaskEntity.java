/*
 * Describes one decode task: a source resource file, an output file, a time value and a total
 * time, plus the last audio URL. Equality and hashing use only the resource file name and time, so
 * two tasks with the same resource and time count as equal even when output, total time or URL
 * differ.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;

public class DubTaskEntity implements Serializable {

    public String last_audio_url;
    private String resourceFileName;   // 原始资源
    private String resultDecodeFileName;  // 输出结果
    private int time;
    private int totalTime;

    public DubTaskEntity(String resourceFileName, String resultDecodeFileName, int time, int totalTime,String last_audio_url) {
        this.resourceFileName = resourceFileName;
        this.resultDecodeFileName = resultDecodeFileName;
        this.time = time;
        this.last_audio_url=last_audio_url;
        this.totalTime = totalTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DubTaskEntity that = (DubTaskEntity) o;

        if (time != that.time) return false;
        // Null-aware name comparison: two null names are equal, while a null and a non-null name
        // are not.
        return resourceFileName != null ? resourceFileName.equals(that.resourceFileName) : that.resourceFileName == null;

    }

    @Override
    public int hashCode() {
        int result = resourceFileName != null ? resourceFileName.hashCode() : 0;
        // Uses the same two fields as equals, keeping the hash contract; for example a null name
        // and time 5 hash to 31*0+5 = 5.
        result = 31 * result + time;
        return result;
    }

    public String getResourceFileName() {
        return resourceFileName;
    }

    public String getResultDecodeFileName() {
        return resultDecodeFileName;
    }

    public int getTime() {
        return time;
    }

    public int getTotalTime() {
        return totalTime;
    }

    /**
     * Changing the name or time of an instance already used as a HashSet element or HashMap key
     * changes its hash, so later lookups would miss it.
     */
    public void setResourceFileName(String resourceFileName) {
        this.resourceFileName = resourceFileName;
    }

    public void setResultDecodeFileName(String resultDecodeFileName) {
        this.resultDecodeFileName = resultDecodeFileName;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public String toString() {
        return "DubTaskEntity{" +
                "last_audio_url='" + last_audio_url + '\'' +
                ", resourceFileName='" + resourceFileName + '\'' +
                ", resultDecodeFileName='" + resultDecodeFileName + '\'' +
                ", time=" + time +
                ", totalTime=" + totalTime +
                '}';
    }
}
