// Stand-in for the com.ig.analytics.sdk tracker's permission-tracker state (private SDK, not served):
// only the name the app reads.
package com.ig.analytics.sdk.model;

public interface PermissionTrackerState {
    String getNameState();
}
