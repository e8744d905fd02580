// Stand-in for the com.ig.analytics.sdk tracker's event base class (that SDK is not served):
// an event's name and time and the parameters it reports.
package com.ig.analytics.sdk.model;

import java.util.HashMap;
import java.util.Map;

public abstract class MEvent {
    private final String name;
    private final long time;

    public MEvent(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    /** The base parameters: event name and time; subclasses add their own. */
    public Map<String, String> createParams() {
        Map<String, String> params = new HashMap<>();
        params.put("event", name);
        params.put("time", String.valueOf(time));
        return params;
    }

    /** The metric query the event counts under; by default its own name, counted once. */
    public String getQuery() {
        return "metric=" + name + "&value=1";
    }

    public int getProject() {
        return 0;
    }

    public String getLogString() {
        return name + " " + createParams();
    }
}
