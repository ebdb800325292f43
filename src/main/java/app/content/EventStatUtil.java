/*
 * Records an event id by writing it to the Android log at info level.
 */
package app.content;

import android.util.Log;

/**
 * Stand-in for the analytics service: events are logged under the tag "EventStat".
 */
public class EventStatUtil {

    public static void onEvent(String id) {
        Log.i("EventStat", id);
    }
}
