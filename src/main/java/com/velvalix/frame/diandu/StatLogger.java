/*
 * Static wrappers that pass each analytics call to UmsAgent unchanged, with the same event id and
 * arguments. This lets callers log plain events, events with three or eight extra strings, or
 * custom events without touching UmsAgent directly, and it keeps no state.
 */
package com.velvalix.frame.diandu;

import com.velvalix.frame.bigdata.ums.UmsAgent;

public class StatLogger {
    public static void onEvent(String eventId, String label) {
        UmsAgent.onEvent(eventId, label);
    }

    public static void onEventWithParams(String eventId, String param1, String param2, String param3) {
        UmsAgent.onEventWithParams(eventId, param1, param2, param3);
    }

    public static void onEventWithExtras(String eventId, String param1, String param2, String param3,
                                         String param4, String param5, String param6, String param7, String param8) {
        UmsAgent.onEventWithExtras(eventId, param1, param2, param3
                , param4, param5, param6, param7, param8);
    }

    public static void onCustomEvent(String eventId) {
        UmsAgent.onCustomEvent(eventId);
    }
}
