// Stand-in for the com.ig.analytics.sdk event tracker (a private analytics SDK that no registry serves).
// It sends nothing: init keeps the context and upload hosts it is given, track() builds each event's
// params (the event's own, then the params applied with applyMetricParams and the cohort) and keeps
// the event in memory, where a test can read it with getTrackedEvents().
package com.ig.analytics.sdk;

import android.content.Context;

import com.ig.analytics.sdk.model.MEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    private static Context context;
    private static final List<String> domains = new ArrayList<>();
    private static final Map<String, String> metricParams = new LinkedHashMap<>();
    private static String cohort;
    private static final List<MEvent> tracked = Collections.synchronizedList(new ArrayList<>());

    private Tracker() {
    }

    public static synchronized void init(Context context, List<String> domains, boolean debug) {
        Tracker.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Tracker.domains.clear();
        Tracker.domains.addAll(domains);
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static List<String> getDomains() {
        return Collections.unmodifiableList(domains);
    }

    public static synchronized void provideCohort(String cohort) {
        Tracker.cohort = cohort;
    }

    public static synchronized void applyMetricParams(Map<String, String> params) {
        metricParams.putAll(params);
    }

    public static synchronized void track(MEvent event) {
        Map<String, String> params = new LinkedHashMap<>(event.createParams());
        params.putAll(metricParams);
        if (cohort != null) {
            params.put("user_cohort", cohort);
        }
        params.put("query", event.getQuery());
        event.setParams(params);
        tracked.add(event);
    }

    /** The events given to track(), oldest first. */
    public static List<MEvent> getTrackedEvents() {
        synchronized (tracked) {
            return new ArrayList<>(tracked);
        }
    }
}
