package app.stats.ids;

import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Event statistics: records each event id (ids in {@link TrackingIds}) in the log and an in-memory count.
 */
public class Analytics {

    public static final Analytics INSTANCE = new Analytics();

    private static final Map<String, Integer> COUNTS = new HashMap<>();

    public static synchronized void onEvent(String eventId) {
        Integer n = COUNTS.get(eventId);
        COUNTS.put(eventId, n == null ? 1 : n + 1);
        KLog.d("Analytics", eventId);
    }

    public static synchronized int getCount(String eventId) {
        Integer n = COUNTS.get(eventId);
        return n == null ? 0 : n;
    }
}
