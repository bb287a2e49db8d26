/*
 * Wraps a single integer result_id.
 */
package com.pelbelor.recite_article_lib.entity;

public class SubmitSentenceResultEntity {
    public int result_id;
}
