/*
 * Holds a span object with its start and end indices and a flag string, and orders such entries
 * for sorting.
 */
package com.pelbelor.courseware.diyhtml;

/**
 * html动态解析实体
 */
public class SpanEntity implements Comparable<SpanEntity>{

    public Object span;
    public int startIndex;
    public int endIndex;
    public String flagStr;

    public SpanEntity(Object span, int startIndex,int endIndex,String flagStr){
        this.span = span;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.flagStr = flagStr;
    }

    @Override
    public String toString() {
        return "SpanEntity{" +
                "span=" + span +
                ", startIndex=" + startIndex +
                ", endIndex=" + endIndex +
                '}';
    }

    /**
     * Sorts by start index in ascending order. On equal starts, the entry ending later comes
     * first, so (2,10) sorts before (2,5) and an enclosing span precedes the spans it contains.
     */
    @Override
    public int compareTo(SpanEntity another) {

        if(another.startIndex <startIndex){
            return 1;
        }
        else if(another.startIndex == startIndex){
            // 根据结束前后在比较
            if(another.endIndex <= endIndex){
                return -1;
            }

            else return 1;
        }
        else {
            return -1;
        }
    }
}
