/*
 * Wraps the one slide shape that an AI interactive lesson is currently explaining.
 */
package com.pelbelor.courseware.entity;

/**
 * AI 互动课当前讲解的组件。
 */
public class AICurrentEntity {
    public Presentation.Slide.Shape currentShape;
}
