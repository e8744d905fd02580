// Stand-in for the event base class of the com.ig.analytics.sdk tracker (a private SDK that no registry
// serves). Only the members the app calls: a typed, timestamped event whose params are built by
// createParams(); subclasses add their own keys, project and metric query.
package com.ig.analytics.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class MEvent {
    private final String type;
    private final String eventID = UUID.randomUUID().toString();
    private final long date;
    private Map<String, String> params = new LinkedHashMap<>();

    public MEvent(String type, long date) {
        this.type = type;
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public String getEventID() {
        return eventID;
    }

    public long getDate() {
        return date;
    }

    /** Project the event is counted in; 0 when the event names none. */
    public int getProject() {
        return 0;
    }

    public String getQuery() {
        return "metric=" + type + "&value=1";
    }

    /** A fresh map each call with the base keys; subclasses put theirs after these. */
    public Map<String, String> createParams() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("eventId", eventID);
        map.put("type", type);
        return map;
    }

    public String getLogString() {
        StringBuilder sb = new StringBuilder("Event: ").append(type).append('\n');
        for (Map.Entry<String, String> e : createParams().entrySet()) {
            sb.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
        }
        return sb.toString();
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
