package com.pelbelor.xxxx.aphone.util;

/** The usage reports of {@link AnalyticsEvents}, under the name the course screens use. */
public class StatisticsUtil extends AnalyticsEvents {
}
